/*
 * Lists LianMengBean entries with name, address, a status label, two balance lines and an optional
 * action button. The ystate value chooses whether the status label shows and how it is styled. A
 * tstate of "1" shows the button, which opens a RenGouLianMengDialog for that entry. When that
 * dialog calls back, the adapter forwards a fixed (0, 0, "") notice to the listener set through
 * setItemListener. Rows are replaced, appended or cleared through three methods that each call
 * notifyDataSetChanged.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.LianMengBean;
import com.ixvoro.newzhongchou.dialong.RenGouLianMengDialog;
import com.dorredex.common.interfaces.OnNoticeListener;

import java.util.ArrayList;
import java.util.List;

public class LianMengAdapter extends BaseAdapter {

    private List<LianMengBean> list;
    private Context context;

    /**
     * The dialog callback calls this listener with no null check, so it must be set before any
     * dialog can report back.
     */
    private OnNoticeListener mItemSelectListener;

    public void setItemListener(OnNoticeListener itemListener) {
        mItemSelectListener = itemListener;

    }

    public LianMengAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Clears first and then adds, so the view shows exactly the given entries. An empty list
     * leaves the view empty.
     */
    public void setRefreshBean(List<LianMengBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end with no duplicate check, so each page must be fed once.
     */
    public void setUpdateBean(List<LianMengBean> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the view without needing an empty list from the caller.
     */
    public void clearBean() {
        list.clear();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lianmeng_item, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.ok = (TextView) convertView.findViewById(R.id.ok);
            holder.ystate_txt = (TextView) convertView.findViewById(R.id.ystate_txt);
            holder.money1 = (TextView) convertView.findViewById(R.id.money1);
            holder.money2 = (TextView) convertView.findViewById(R.id.money2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final LianMengBean item = list.get(position);
        holder.name.setText(item.getName());
        holder.address.setText(item.getAddress());
        // The status text is always set. The ystate branches below only decide whether and how the
        // label is shown.
        holder.ystate_txt.setText(item.getYstate_txt());
        // Both balances are shown as returned by the bean, with only a fixed label in front and no
        // formatting.
        holder.money1.setText("广告补贴加盟余额：" + item.getMoney1());
        holder.money2.setText("母子券加盟余额：" + item.getMoney2());
        // "0" hides the label. "1" shows it on the r_juhuang background with white text. "2" shows
        // it on r_hui10s with color_666666 text. Any other value changes neither visibility nor
        // style, so a recycled row keeps whatever the last bound entry left.
        if ("0".equals(item.getYstate())){
            holder.ystate_txt.setVisibility(View.GONE);
        }else if ("1".equals(item.getYstate())){
            holder.ystate_txt.setVisibility(View.VISIBLE);
            holder.ystate_txt.setBackgroundResource(R.drawable.r_juhuang);
            holder.ystate_txt.setTextColor(context.getResources().getColor(R.color.white));
        }else if ("2".equals(item.getYstate())){
            holder.ystate_txt.setVisibility(View.VISIBLE);
            holder.ystate_txt.setBackgroundResource(R.drawable.r_hui10s);
            holder.ystate_txt.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        // The button is shown and given a fresh click listener only when tstate is "1". For any
        // other value it is hidden.
        if ("1".equals(item.getTstate())) {
            holder.ok.setVisibility(View.VISIBLE);
            holder.ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the bean of this row, which the final local variable item
                    // captures at bind time.
                    RenGouLianMengDialog dialog = new RenGouLianMengDialog(context, item);
                    dialog.setItemListener(new OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int positionId, int isType, String name) {
                            // The dialog's own arguments are dropped. The outer listener always
                            // gets 0, 0 and "", so it learns only that some dialog finished, not
                            // which entry.
                            mItemSelectListener.setNoticeListener(0,0,"");
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            holder.ok.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView name;
        private TextView address;
        private TextView ok;
        private TextView ystate_txt;
        private TextView money1;
        private TextView money2;
    }
}
