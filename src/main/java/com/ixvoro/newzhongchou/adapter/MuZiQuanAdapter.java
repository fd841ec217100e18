/*
 * Shows GuangGaoBean.FinancesBean records in a RecyclerView. Each row has a type, a memo, a
 * formatted time, an amount coloured by its sign, and a tip that appears only when present.
 * setRefreshBean replaces the data and setUpdateBean appends to it, and both call
 * notifyDataSetChanged. onCreateViewHolder builds a MyHolder that caches the five TextViews.
 * onBindViewHolder fills them from the record at the bound position.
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

public class MuZiQuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter, starts empty, and changes only through the two setters below.
     */
    private List<GuangGaoBean.FinancesBean> list;
    private Context context;

    private OnNoticeListener onNoticeListener;


    public MuZiQuanAdapter(Context mContext) {
        this.context = mContext;
        list = new ArrayList<>();
    }

    /**
     * A null argument makes addAll throw after the clear has already happened.
     */
    public void setRefreshBean(List<GuangGaoBean.FinancesBean> sbeans) {
        list.clear();
        list.addAll(sbeans);
        notifyDataSetChanged();
    }

    /**
     * Appends with no duplicate check.
     */
    public void setUpdateBean(List<GuangGaoBean.FinancesBean> sbeans) {
        list.addAll(sbeans);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType is ignored, so every row uses the one item_muziquan layout.
        return new MyHolder(View.inflate(context, R.layout.item_muziquan, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The position is assumed to be inside the list. getItemCount returns list.size(), which
        // keeps RecyclerView within range.
        final GuangGaoBean.FinancesBean sbean = list.get(position);
        myHolder.type.setText(sbean.getType());
        myHolder.mome.setText(sbean.getMome());
        // The raw time is formatted by AllUtils.settimeNYRSFNM and given a "时间：" prefix.
        myHolder.time.setText("时间："+AllUtils.settimeNYRSFNM(sbean.getTime()));
        myHolder.money.setText(sbean.getMoney());
        // Any "-" in the amount string marks it as negative. For example "-12.00" gets
        // color_FD6023 and "12.00" gets color_27BA37. A null amount would throw
        // NullPointerException here.
        if (sbean.getMoney().indexOf("-") == -1) {
            myHolder.money.setTextColor(context.getResources().getColor(R.color.color_27BA37));
        } else {
            myHolder.money.setTextColor(context.getResources().getColor(R.color.color_FD6023));
        }
        // Visibility is set in both branches, so a recycled holder that showed a tip is hidden
        // again when the new record has none.
        if (TextUtils.isEmpty(sbean.getTip())){
            myHolder.tip.setVisibility(View.GONE);
        }else {
            myHolder.tip.setVisibility(View.VISIBLE);
            myHolder.tip.setText(sbean.getTip());
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Created once per inflated row, so findViewById runs only at creation and not on every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView time;
        private TextView mome;
        private TextView money;
        private TextView tip;


        public MyHolder(View view) {
            super(view);
            this.type = (TextView) view.findViewById(R.id.type);
            this.time = (TextView) view.findViewById(R.id.time);
            this.mome = (TextView) view.findViewById(R.id.mome);
            this.money = (TextView) view.findViewById(R.id.money);
            this.tip = (TextView) view.findViewById(R.id.tip);
        }
    }
}
