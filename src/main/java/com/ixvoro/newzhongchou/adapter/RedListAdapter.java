/*
 * Feeds a RecyclerView with LuckRedBean.ListBean rows, each showing the wheel text and a labelled
 * calc_money amount. setRefreshBean replaces the rows and setUpdateBean appends to them, and both
 * end with a full notifyDataSetChanged.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.LuckRedBean;
import com.dorredex.common.interfaces.OnNoticeListener;

import java.util.ArrayList;
import java.util.List;

public class RedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Created empty in the constructor, so getItemCount returns 0 before the first set call.
     */
    private List<LuckRedBean.ListBean> list;
    private OnNoticeListener onNoticeListener;

    public RedListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setRefreshBean(List<LuckRedBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setUpdateBean(List<LuckRedBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent root; MyHolder looks up its two text views once per created row.
        return new MyHolder(View.inflate(context, R.layout.item_redlist, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MyHolder.
        MyHolder holder = (MyHolder) baseViewHolder;
        LuckRedBean.ListBean bean = list.get(i);
        holder.wheel.setText(bean.getWheel());
        // The amount is appended unformatted after a fixed label prefix.
        holder.calc_money.setText("已发放："+bean.getCalc_money());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView wheel;
        private TextView calc_money;

        public MyHolder(View itemView) {
            super(itemView);
            wheel = itemView.findViewById(R.id.wheel);
            calc_money = itemView.findViewById(R.id.calc_money);
        }
    }
}
