package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.ProductDetails;
import com.ixvoro.newzhongchou.bean.GoodsAllBean;
import com.dorredex.common.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods rows of the points mall and of search results: image, name and price. Tapping a row
 * opens ProductDetails with the goods id.
 */
public class JiFenItemAdapter extends BaseAdapter {

    private List<GoodsAllBean.InfosBean> list;
    private Context context;

    public JiFenItemAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    public void setRefreshBean(List<GoodsAllBean.InfosBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void setUpdateBean(List<GoodsAllBean.InfosBean> datas) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_goods, parent, false);
            holder.itemview = (LinearLayout) convertView.findViewById(R.id.itemview);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GoodsAllBean.InfosBean item = list.get(position);
        GlideUtil.showImg(context, item.getImg(), holder.img);
        holder.name.setText(item.getName());
        holder.price.setText(HomeAdapter.getPrice(item.getType(), item.getFirst_price(), item.getSecond_price()));
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetails.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private LinearLayout itemview;
        private ImageView img;
        private TextView name;
        private TextView price;
    }
}
