/*
 * RecyclerView adapter for finance records that owns its own list. setRefreshBean replaces the
 * list and setUpdateBean appends to it, and both redraw everything. Each row shows type, memo,
 * formatted time, amount and an optional tip, and colours the amount by its sign.
 */
package com.ixvoro.newzhongchou.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.GuangGaoBean;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class JiFenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Caller lists are copied into this list by addAll, so later changes to a caller's list do not
     * reach the adapter.
     */
    private List<GuangGaoBean.FinancesBean> list;

    public JiFenListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setRefreshBean(List<GuangGaoBean.FinancesBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing; this is used for the pages that follow the first.
     */
    public void setUpdateBean(List<GuangGaoBean.FinancesBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(View.inflate(context, R.layout.item_jifenlist, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myholder = (MyHolder) holder;
        GuangGaoBean.FinancesBean bean = list.get(position);
        myholder.type.setText(bean.getType());
        myholder.mome.setText(bean.getMome());
        myholder.time.setText("时间：" + AllUtils.settimeNYRSFNM(bean.getTime()));
        myholder.money.setText(bean.getMoney());
        // A "-" anywhere in the amount text picks color_FD6023. For example, "-5" is drawn in
        // color_FD6023 and "5" in color_27BA37.
        if (bean.getMoney().indexOf("-") == -1) {
            myholder.money.setTextColor(context.getResources().getColor(R.color.color_27BA37));
        } else {
            myholder.money.setTextColor(context.getResources().getColor(R.color.color_FD6023));
        }
        // A null or empty tip sets the view to GONE, so it takes no space. The else branch sets it
        // visible again, which matters because holders are reused.
        if (TextUtils.isEmpty(bean.getTip())) {
            myholder.tip.setVisibility(View.GONE);
        } else {
            myholder.tip.setVisibility(View.VISIBLE);
            myholder.tip.setText(bean.getTip());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the five TextViews once per inflated row, so binding a reused row needs no further
     * lookups.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView time;
        private TextView mome;
        private TextView money;
        private TextView tip;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
            mome = itemView.findViewById(R.id.mome);
            money = itemView.findViewById(R.id.money);
            tip = itemView.findViewById(R.id.tip);
        }
    }
    private OnNoticeListener onNoticeListener;
}
