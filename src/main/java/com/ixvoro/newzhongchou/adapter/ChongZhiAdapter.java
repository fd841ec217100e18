/*
 * Renders recharge options in a grid and keeps a single selection by setting the select flag on
 * the beans themselves. setRefreshBean loads options into an owned list, and each tap clears every
 * flag, sets the tapped one and redraws. Because the state sits in the shared beans, getDataBean
 * gives the caller the live list, and the caller finds the chosen option by scanning for isSelect.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ChongZhiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of online recharge options with at most one selected. The selection flag lives on each
 * ChongZhiBean; ChongZhi reads it back through getDataBean.
 */
public class ChongZhiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter, but the same objects are returned by getDataBean, so select flags set
     * here are visible there.
     */
    private List<ChongZhiBean> list = new ArrayList<>();

    public ChongZhiAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps whatever select flags the incoming beans carry. If none is set, no option is selected
     * until the user taps one.
     */
    public void setRefreshBean(List<ChongZhiBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes the caller makes to it or its beans affect
     * this adapter directly.
     */
    public List<ChongZhiBean> getDataBean() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_chongzhi, viewGroup, false);
            holder.itemview = view.findViewById(R.id.itemview);
            holder.title = view.findViewById(R.id.title);
            holder.give = view.findViewById(R.id.give);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ChongZhiBean item = list.get(position);
        holder.title.setText(item.getTitle());
        // A null or empty gift hides the line; otherwise "10" shows as "赠送 10".
        if (TextUtils.isEmpty(item.getGive())) {
            holder.give.setVisibility(View.GONE);
        } else {
            holder.give.setVisibility(View.VISIBLE);
            holder.give.setText("赠送 " + item.getGive());
        }
        // Selected rows invert the color pair: color_976330 background with color_FFF6D3 text,
        // versus a transparent background with color_976330 text.
        if (item.isSelect()) {
            holder.itemview.setBackgroundColor(context.getResources().getColor(R.color.color_976330));
            holder.title.setTextColor(context.getResources().getColor(R.color.color_FFF6D3));
        } else {
            holder.itemview.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.title.setTextColor(context.getResources().getColor(R.color.color_976330));
        }
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every option first, so after the tap exactly one is selected.
                for (int i = 0, size = list.size(); i < size; i++) {
                    list.get(i).setSelect(false);
                }
                // The position captured at bind time picks which bean becomes the selected one.
                list.get(position).setSelect(true);
                // Redraws every row, since the previously selected row must also lose its
                // highlight.
                notifyDataSetChanged();
            }
        });
        return view;
    }

    private class ViewHolder {
        LinearLayout itemview;
        TextView title;
        TextView give;
    }
}
