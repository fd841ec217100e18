/*
 * Base adapter for bank pickers: it renders each element of a caller-owned list as one text row. A
 * subclass supplies only getBankName to pull the label from its element type. Rows are recycled
 * through a holder that caches the single label view.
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

/**
 * One row per bank of a pop, labelled by getBankName. Clicks are handled by the pop.
 */
public abstract class BankNamePopAdapter<T> extends BaseAdapter {
    /**
     * Held by reference, so the caller's later edits show after notifyDataSetChanged.
     */
    private List<T> list;
    private Context context;

    protected BankNamePopAdapter(Context context, List<T> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Must return the label text for one element; it is called on every bind, including for
     * recycled rows.
     */
    protected abstract String getBankName(T item);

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates professionpop_item once; recycled rows reuse the cached label view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.professionpop_item, parent, false);
            holder.bank_name = (TextView) convertView.findViewById(R.id.bank_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bank_name.setText(getBankName(list.get(position)));
        return convertView;
    }

    private class ViewHolder {
        private TextView bank_name;
    }
}
