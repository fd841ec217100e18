/*
 * Backs a ListView of RenGouDetailBean.ListBean records, one row per entry, showing pay time,
 * money, pay type and a two-way flag label. Rows are recycled through a ViewHolder kept in the
 * view tag. setRefreshBean replaces the data and setUpdateBean appends to it, each followed by a
 * full redraw.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.RenGouDetailBean;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

public class RenGouDetailAdapter extends BaseAdapter {
    private Context context;
    private List<RenGouDetailBean.ListBean> list = new ArrayList<>();

    public RenGouDetailAdapter(Context context) {
        this.context = context;
    }

    public void setRefreshBean(List<RenGouDetailBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setUpdateBean(List<RenGouDetailBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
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
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // On first use of a row, inflate it without attaching, cache its four text views in a
        // holder and store the holder as the tag for reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.rengoudetail_item, viewGroup, false);
            holder.time = view.findViewById(R.id.time);
            holder.money = view.findViewById(R.id.money);
            holder.pay_type = view.findViewById(R.id.pay_type);
            holder.type = view.findViewById(R.id.type);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RenGouDetailBean.ListBean bean = list.get(i);

        // Pay time passes through AllUtils.settimeNYRSFNM before display; money and pay type are
        // shown as received.
        holder.time.setText(AllUtils.settimeNYRSFNM(bean.getPay_time()));
        holder.money.setText(bean.getMoney());
        holder.pay_type.setText(bean.getPay_type());
        // Only the exact string "1" shows "是"; any other value, null included, shows "否".
        holder.type.setText(("1".equals(bean.getIs_need_bank3()) ? "是" : "否"));
        return view;
    }

    private class ViewHolder {
        private TextView time;
        private TextView money;
        private TextView pay_type;
        private TextView type;
    }
}
