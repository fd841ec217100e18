/*
 * Feeds a RecyclerView with GuangGaoBean.FinancesBean records. Each row shows the type, mome, a
 * labelled formatted time, a colored money amount and an optional tip. setRefreshBean replaces the
 * records and setUpdateBean appends to them, and both end with a full notifyDataSetChanged.
 */
package com.ixvoro.newzhongchou.adapter;

import android.annotation.SuppressLint;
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

public class XiaoShouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GuangGaoBean.FinancesBean> list;
    private OnNoticeListener onNoticeListener;

    public XiaoShouAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setRefreshBean(List<GuangGaoBean.FinancesBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setUpdateBean(List<GuangGaoBean.FinancesBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent root; MyHolder caches the five text views once per created row.
        return new MyHolder(View.inflate(context, R.layout.item_xiaoshou, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MyHolder.
        MyHolder holder = (MyHolder) baseViewHolder;
        GuangGaoBean.FinancesBean bean = list.get(i);
        holder.type.setText(bean.getType());
        holder.mome.setText(bean.getMome());
        // The raw time passes through AllUtils.settimeNYRSFNM and is appended after a fixed label
        // prefix.
        holder.time.setText("时间："+AllUtils.settimeNYRSFNM(bean.getTime()));
        holder.money.setText(bean.getMoney());
        // Money must be non-null. Any "-" in the string picks the second color, so "-12.50" shows
        // color_FD6023 and "12.50" shows color_27BA37. The color is set on every bind, so a
        // recycled row never keeps the old one.
        if (bean.getMoney().indexOf("-") == -1) {
            holder.money.setTextColor(context.getResources().getColor(R.color.color_27BA37));
        } else {
            holder.money.setTextColor(context.getResources().getColor(R.color.color_FD6023));
        }
        // The tip is hidden for null or empty text and shown with its text otherwise.
        if (TextUtils.isEmpty(bean.getTip())) {
            holder.tip.setVisibility(View.GONE);
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText(bean.getTip());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView type;
        private TextView time;
        private TextView mome;
        private TextView money;
        private TextView tip;

        public MyHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            time = itemView.findViewById(R.id.time);
            mome = itemView.findViewById(R.id.mome);
            money = itemView.findViewById(R.id.money);
            tip = itemView.findViewById(R.id.tip);

        }
    }
}
