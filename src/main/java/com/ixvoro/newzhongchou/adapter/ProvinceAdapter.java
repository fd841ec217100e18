/*
 * Shows the names of DiQuBean.ProvinceBean entries in province_item rows, one TextView each. The
 * caller's list is kept by reference and never changed here, so the caller must call
 * notifyDataSetChanged after changing it. Recycled rows reuse a holder stored in the view tag, so
 * findViewById runs once per inflated row.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.DiQuBean;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {
    private List<DiQuBean.ProvinceBean> list;
    private Context context;

    /**
     * The list must not be null, because getCount calls size() on it directly.
     */
    public ProvinceAdapter(Context context, List<DiQuBean.ProvinceBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole ProvinceBean, so a click handler can cast it and read more than the
        // displayed name.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids follow list order and do not identify a province.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.province_item, parent, false);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is shown. Every other field of the bean stays reachable through getItem.
        DiQuBean.ProvinceBean item = list.get(position);
        holder.nameTextView.setText(item.getName());
        return convertView;
    }

    private class ViewHolder {
        private TextView nameTextView;
    }
}
