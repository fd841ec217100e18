/*
 * Shows a list of KeHuDetailBean records, one kehudetail_item row each, in an AdapterView such as
 * a ListView. Each row shows a username line and five more text fields taken straight from the
 * bean. Callers push data in with setRefreshBean to replace the list or setUpdateBean to append to
 * it, and both redraw at once. getView inflates a row only when no recycled view is offered, and
 * keeps its looked-up TextViews in a ViewHolder stored as the view's tag.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.KeHuDetailBean;

import java.util.ArrayList;
import java.util.List;

public class KeHuDetailAdapter extends BaseAdapter {

    /**
     * The adapter owns this list. It starts empty and is never null. Incoming lists are copied in
     * with addAll, so the caller's list object is not kept.
     */
    private List<KeHuDetailBean> list;
    private Context context;

    public KeHuDetailAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces all rows, so an empty list empties the view. A null argument makes ArrayList.addAll
     * throw NullPointerException after the old rows are already cleared.
     */
    public void setRefreshBean(List<KeHuDetailBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends rows for paging without checking for duplicates. Sending the same page twice shows
     * its rows twice.
     */
    public void setUpdateBean(List<KeHuDetailBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across a refresh or append.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The holder goes into the
        // tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.kehudetail_item, parent, false);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.memberrank = (TextView) convertView.findViewById(R.id.memberrank);
            holder.now_moon_introduc = (TextView) convertView.findViewById(R.id.now_moon_introduc);
            holder.now_day_introduc = (TextView) convertView.findViewById(R.id.now_day_introduc);
            holder.yest_day_introduc = (TextView) convertView.findViewById(R.id.yest_day_introduc);
            holder.yest_moon_introduc = (TextView) convertView.findViewById(R.id.yest_moon_introduc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KeHuDetailBean bean = list.get(position);
        // An empty or null alias gives the "（未认证）" suffix. Otherwise the alias goes in full-width
        // parentheses, for example username "1001" with alias "abc" becomes "ID：1001（abc）".
        if (TextUtils.isEmpty(bean.getAlias())) {
            holder.username.setText("ID："+bean.getUsername() + "（未认证）");
        } else {
            holder.username.setText("ID："+bean.getUsername() + "（" + bean.getAlias() + "）");
        }
        // Every field is set on each bind, so a recycled row never keeps the text of its previous
        // record.
        holder.memberrank.setText(bean.getMemberrank());
        holder.now_moon_introduc.setText(bean.getNow_moon_introduc());
        holder.now_day_introduc.setText(bean.getNow_day_introduc());
        holder.yest_day_introduc.setText(bean.getYest_day_introduc());
        holder.yest_moon_introduc.setText(bean.getYest_moon_introduc());
        return convertView;
    }

    private class ViewHolder {
        private TextView username;
        private TextView memberrank;
        private TextView now_moon_introduc;
        private TextView now_day_introduc;
        private TextView yest_day_introduc;
        private TextView yest_moon_introduc;
    }
}
