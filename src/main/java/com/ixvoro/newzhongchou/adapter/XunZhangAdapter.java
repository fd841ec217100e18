/*
 * Feeds a RecyclerView with GuangGaoBean.FinancesBean records, one row per record, using the
 * item_xunzhang layout. Callers either replace the whole list with setRefreshBean or append a page
 * with setUpdateBean, and both redraw every row. Each bound row shows the record's type, mome,
 * formatted time, money and optional tip. The money colour depends on whether its text contains a
 * minus sign.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class XunZhangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter owns this list. The setters copy callers' elements into it and never keep the
     * caller's list, so later changes to that list do not reach the adapter.
     */
    private List<GuangGaoBean.FinancesBean> list;
    private OnNoticeListener onNoticeListener;

    public XunZhangAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces all rows, and an empty list empties the view. A null list throws from addAll after
     * the old rows are already cleared.
     */
    public void setRefreshBean(List<GuangGaoBean.FinancesBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so 10 rows plus a page of 10 gives 20. notifyDataSetChanged
     * rebinds every row, not just the new ones.
     */
    public void setUpdateBean(List<GuangGaoBean.FinancesBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHolder(View.inflate(context, R.layout.item_xunzhang, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        GuangGaoBean.FinancesBean bean = list.get(position);
        myHolder.type.setText(bean.getType());
        myHolder.mome.setText(bean.getMome());
        myHolder.time.setText("时间：" + AllUtils.settimeNYRSFNM(bean.getTime()));

        myHolder.money.setText(bean.getMoney());
        // Any '-' anywhere in the money text selects color_FD6023, so "-5.00" gets color_FD6023
        // and "5.00" gets color_27BA37. getMoney must not return null, or indexOf throws.
        if (bean.getMoney().indexOf("-") == -1) {
            myHolder.money.setTextColor(context.getResources().getColor(R.color.color_27BA37));
        } else {
            myHolder.money.setTextColor(context.getResources().getColor(R.color.color_FD6023));
        }
        // A null or empty tip hides the view with GONE so it takes no space. The else branch must
        // set VISIBLE again because a recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(bean.getTip()))
            myHolder.tip.setVisibility(View.GONE);
        else {
            myHolder.tip.setVisibility(View.VISIBLE);
            myHolder.tip.setText(bean.getTip());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five TextViews once per inflated row, so binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView type;
        private TextView time;
        private TextView mome;
        private TextView money;
        private TextView tip;

        public MyHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.type);
            time = (TextView) view.findViewById(R.id.time);
            mome = (TextView) view.findViewById(R.id.mome);
            money = (TextView) view.findViewById(R.id.money);
            tip = (TextView) view.findViewById(R.id.tip);
        }
    }
}
