/*
 * Binds a caller-owned list of saved addresses to recycled rows and marks the default and the
 * chosen address. The caller gives the list at construction and must call setId and
 * setOnNoticeListener before rows are shown or tapped. The list is kept by reference, so the
 * caller edits it and then calls notifyDataSetChanged to redraw. Row and edit-button taps go back
 * through OnNoticeListener with the row position, which the caller uses to index its own list.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.AddressBean;
import com.dorredex.common.interfaces.OnNoticeListener;

import java.util.List;

/**
 * Address rows over the caller's list. Tapping a row reports type 0, the edit button type 1; the
 * position indexes that list.
 */
public class AddressAdapter extends BaseAdapter {
    private List<AddressBean.InfosBean> list;
    private Context context;
    /**
     * Compared against each row's id in getView, and it stays null until setId is called, in which
     * case no row is marked.
     */
    private String id;
    /**
     * Every row tap calls this listener, so it must be set before the list can be touched.
     */
    private OnNoticeListener onNoticeListener;

    public AddressAdapter(Context context, List<AddressBean.InfosBean> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * The id of the address currently chosen by the caller; that row is marked.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    @Override
    public int getCount() {
        // The list is the caller's own object, so its size can change underneath the adapter; the
        // caller must notify after editing it.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means a new row: inflate it once and cache its children in a holder,
        // so later recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
            holder.itemview = (LinearLayout) convertView.findViewById(R.id.itemview);
            holder.consignee = (TextView) convertView.findViewById(R.id.consignee);
            holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.moren = (TextView) convertView.findViewById(R.id.moren);
            holder.xuanzhong = (TextView) convertView.findViewById(R.id.xuanzhong);
            holder.bianji = (TextView) convertView.findViewById(R.id.bianji);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressBean.InfosBean item = list.get(position);
        holder.consignee.setText(item.getConsignee());
        holder.mobile.setText(item.getMobile());
        // The four parts are joined with no separator, for example "A"+"B"+"C"+"D" gives "ABCD".
        holder.address.setText(item.getProvince_info() + item.getCity_info() + item.getArea_info() + item.getAddress());
        // Any is_default other than exactly "0", null included, shows the default tag; only "0"
        // hides it.
        holder.moren.setVisibility(!"0".equals(item.getIs_default()) ? View.VISIBLE : View.GONE);
        // Only a row whose non-null id equals the chosen id is marked, so a null id on either side
        // marks nothing.
        holder.xuanzhong.setVisibility(item.getId() != null && item.getId().equals(id) ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, so a recycled row reports its current position
        // and not the one it was first built for.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoticeListener.setNoticeListener(0, position, "");
            }
        });
        holder.bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoticeListener.setNoticeListener(1, position, "");
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout itemview;
        private TextView consignee;
        private TextView mobile;
        private TextView address;
        private TextView moren;
        private TextView xuanzhong;
        private TextView bianji;
    }
}
