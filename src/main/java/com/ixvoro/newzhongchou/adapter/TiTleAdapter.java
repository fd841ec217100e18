/*
 * Shows a ListView of TitleBean entries as a single-choice list whose selection lives in each
 * bean's select flag. getView gives the selected row a visible icon and a white background, and
 * styles the other rows differently. A tap moves the flag to the tapped entry, redraws the list
 * and reports the entry id through the OnNoticeListener.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.TitleBean;
import com.dorredex.common.interfaces.OnNoticeListener;

import java.util.ArrayList;
import java.util.List;

public class TiTleAdapter extends BaseAdapter {
    private Context context;
    private List<TitleBean> list = new ArrayList<>();
    private OnNoticeListener onNoticeListener;

    /**
     * Must be called before the first row tap, because the click handler calls the listener
     * without checking for null.
     */
    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public TiTleAdapter(Context context) {
        this.context = context;
    }

    /**
     * The selection comes from the beans passed in, so a refresh keeps whatever select flags they
     * carry; if none is set, no row is highlighted.
     */
    public void setRefreshBean(List<TitleBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setUpdateBean(List<TitleBean> list) {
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
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.jifen_item, viewGroup, false);
            holder.name = view.findViewById(R.id.name);
            holder.itemview = view.findViewById(R.id.itemview);
            holder.img = view.findViewById(R.id.img);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final TitleBean item = list.get(position);
        holder.name.setText(item.getName());
        // Both branches set the icon, background and text color, so a recycled row never keeps the
        // previous entry's look.
        if (item.isSelect()) {
            holder.img.setVisibility(View.VISIBLE);
            holder.itemview.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.texts));
        } else {
            holder.img.setVisibility(View.GONE);
            holder.itemview.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.name.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clearing every flag before setting the tapped one keeps at most one entry
                // selected: tapping row 2 while row 0 is selected leaves only row 2 set.
                for (int i = 0, size = list.size(); i < size; i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                // Redraws all rows so the old selection loses its highlight; each redraw also sets
                // fresh listeners, which keeps the captured positions current.
                notifyDataSetChanged();
                // The first two arguments are always 0; only the tapped entry's id varies.
                onNoticeListener.setNoticeListener(0, 0, item.getId());
            }
        });

        return view;
    }

    private class ViewHolder {
        private TextView name;
        LinearLayout itemview;
        ImageView img;
    }
}
