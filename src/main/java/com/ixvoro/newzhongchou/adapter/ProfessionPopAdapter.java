/*
 * Shows a list of plain strings in professionpop_item rows, one TextView per row. The constructor
 * keeps the caller's list itself, not a copy. The adapter never changes that list, so it shows the
 * caller's changes only after notifyDataSetChanged is called.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;

import java.util.List;

public class ProfessionPopAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;

    /**
     * A null list makes getCount throw as soon as the adapter is attached, so callers must pass a
     * list, even an empty one.
     */
    public ProfessionPopAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the String itself, so a click handler can use getItem(position) without any
        // lookup.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled view is offered. The holder is kept in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.professionpop_item, parent, false);
            holder.bank_name = (TextView) convertView.findViewById(R.id.bank_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string goes into the bank_name TextView of the layout unchanged.
        holder.bank_name.setText(list.get(position));
        return convertView;
    }

    private class ViewHolder {
        private TextView bank_name;
    }
}
