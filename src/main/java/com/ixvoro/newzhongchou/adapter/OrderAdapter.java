/*
 * Shows orders from OrderBean.InfosBean with order number, order time, status text, an image
 * loaded through GlideUtil, goods name, format, quantity, price and total. The row and three of
 * the four buttons report taps to one OnNoticeListener with an action code from 0 to 3, the row
 * position and the order id. The state string sets the status colour and which buttons are
 * visible. Each bind hides all four buttons before the state switch shows the right ones. Data
 * comes in through setRefreshBean (replace) or setUpdateBean (append).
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
import com.ixvoro.newzhongchou.bean.OrderBean;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.AllUtils;
import com.dorredex.common.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private List<OrderBean.InfosBean> list;
    private Context context;

    /**
     * The single receiver for all taps, with codes 0 for the row, 1 for btview, 2 for btview1 and
     * 3 for btview2. It is called with no null check, so it must be set before rows can be tapped.
     */
    private OnNoticeListener onNoticeListener;

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public OrderAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces all orders. An empty list leaves the view empty.
     */
    public void setRefreshBean(List<OrderBean.InfosBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a page with no duplicate check.
     */
    public void setUpdateBean(List<OrderBean.InfosBean> datas) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.order_item, parent, false);
            holder.itemLinearLayout = (LinearLayout) convertView.findViewById(R.id.itemview);
            holder.created_time = (TextView) convertView.findViewById(R.id.created_time);
            holder.order_no = (TextView) convertView.findViewById(R.id.order_no);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.img = (RoundedImageView) convertView.findViewById(R.id.img);
            holder.good_name = (TextView) convertView.findViewById(R.id.good_name);
            holder.format_name = (TextView) convertView.findViewById(R.id.format_name);
            holder.good_amount = (TextView) convertView.findViewById(R.id.good_amount);
            holder.goods_money = (TextView) convertView.findViewById(R.id.goods_money);
            holder.actual_total_money = (TextView) convertView.findViewById(R.id.actual_total_money);
            holder.btview = (TextView) convertView.findViewById(R.id.btview);
            holder.btview1 = (TextView) convertView.findViewById(R.id.btview1);
            holder.btview2 = (TextView) convertView.findViewById(R.id.btview2);
            holder.btview3 = (TextView) convertView.findViewById(R.id.btview3);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is final so the click listeners below capture this row's order.
        final OrderBean.InfosBean item = list.get(position);
        holder.order_no.setText("订单编号：" + item.getOrder_no());
        holder.created_time.setText("下单时间：" + AllUtils.settimeNYRSFNM(item.getCreated_time()));
        holder.status.setText(item.getState_str());
        GlideUtil.showImg(context, item.getGood_img(), holder.img);
        holder.good_name.setText(item.getGood_name());
        holder.format_name.setText(item.getFormat_name());
        // The quantity gets an "x" prefix, so an amount of 2 shows as "x2".
        holder.good_amount.setText("x" + item.getGood_amount());
        holder.goods_money.setText(item.getGoods_money());
        holder.actual_total_money.setText("合计金额：" + item.getActual_total_money());

        // All four buttons are hidden first, so a recycled row from an order in a different state
        // never keeps its old buttons. The switch then shows only those that belong to this state.
        holder.btview.setVisibility(View.GONE);
        holder.btview1.setVisibility(View.GONE);
        holder.btview2.setVisibility(View.GONE);
        holder.btview3.setVisibility(View.GONE);
        // Listeners are installed again on each bind, each capturing the current position and
        // order id, so a recycled row reports the order it now shows.
        holder.itemLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 means the whole row was tapped. The id is passed as the third, String,
                // argument.
                onNoticeListener.setNoticeListener(0, position, item.getId());
            }
        });
        holder.btview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 is sent for btview.
                onNoticeListener.setNoticeListener(1, position, item.getId());
            }
        });
        holder.btview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 is sent for btview1.
                onNoticeListener.setNoticeListener(2, position, item.getId());
            }
        });
        holder.btview2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 is sent for btview2. btview3 gets no click listener in this adapter.
                onNoticeListener.setNoticeListener(3, position, item.getId());
            }
        });
        // This is a switch on a String, so a null state throws NullPointerException. For example,
        // state "5" paints the status color_FE7A26 and shows btview2 and btview3. A state with no
        // case leaves all buttons hidden and the status colour as the recycled view had it.
        switch (item.getState()) {
            // State "1" is the only one that shows btview and btview1, with the status in red.
            case "1":
                holder.status.setTextColor(context.getResources().getColor(R.color.color_FF0000));
                holder.btview.setVisibility(View.VISIBLE);
                holder.btview1.setVisibility(View.VISIBLE);
                break;
            // States "3" and "4" share the orange status colour and show only btview3.
            case "3":
            case "4":
                holder.status.setTextColor(context.getResources().getColor(R.color.color_FE7A26));
                holder.btview3.setVisibility(View.VISIBLE);
                break;
            case "5":
                holder.status.setTextColor(context.getResources().getColor(R.color.color_FE7A26));
                holder.btview2.setVisibility(View.VISIBLE);
                holder.btview3.setVisibility(View.VISIBLE);
                break;
            case "7":
                holder.status.setTextColor(context.getResources().getColor(R.color.color_FE7A26));
                holder.btview3.setVisibility(View.VISIBLE);
                break;
            // State "17" uses the plain text colour and shows btview3.
            case "17":
                holder.status.setTextColor(context.getResources().getColor(R.color.text));
                holder.btview3.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    private class ViewHolder {
        LinearLayout itemLinearLayout;
        private TextView created_time;
        private TextView order_no;
        private TextView status;
        RoundedImageView img;
        private TextView good_name;
        private TextView format_name;
        private TextView good_amount;
        private TextView goods_money;
        private TextView actual_total_money;
        private TextView btview;
        private TextView btview1;
        private TextView btview2;
        private TextView btview3;
    }
}
