/*
 * Lists notices by title and formatted creation time. Tapping a row sends a GET request to
 * /api/notice/noticeInfo with that notice's id. If the reply carries data, it opens the Web
 * activity with the detail's title and content. The request goes through the shared HttpClient
 * singleton. Its TradeHttpCallback handles the reply, and a null reply or null data does nothing.
 * Rows are replaced or appended through two methods that redraw the list.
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
import com.ixvoro.newzhongchou.activity.Web;
import com.ixvoro.newzhongchou.bean.NoticeBean;
import com.ixvoro.newzhongchou.bean.NoticeDetailBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeAdapter extends BaseAdapter {

    /**
     * Adapter-owned list that starts empty. Only the two setters change it.
     */
    private List<NoticeBean.NoticesBean> list;
    private Context context;

    public NoticeAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Clears and refills in one step, so an empty list shows no notices.
     */
    public void setRefreshBean(List<NoticeBean.NoticesBean> datas) {
        list.clear();
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a page with no duplicate check.
     */
    public void setUpdateBean(List<NoticeBean.NoticesBean> datas) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.notice_item, parent, false);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.timeTextView = (TextView) convertView.findViewById(R.id.timeTextView);
            holder.itemview = (LinearLayout) convertView.findViewById(R.id.itemview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The final local variable lets the click listener capture this row's notice, so the
        // request uses its id even after the row is recycled.
        final NoticeBean.NoticesBean item = list.get(position);
        holder.nameTextView.setText(item.getTitle());
        // ctime is formatted by the same AllUtils.settimeNYRSFNM helper the other lists use.
        holder.timeTextView.setText(AllUtils.settimeNYRSFNM(item.getCtime()));
        // Every bind installs a new listener that replaces the previous one, so a recycled row
        // never opens the notice it showed before.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only query parameter is the notice id from the list entry. Title and content
                // come from the detail reply, not from the list data.
                Map<String, String> map = new HashMap<>();
                map.put("id", item.getId());
                HttpClient.getInstance().gets("/api/notice/noticeInfo", map,
                        new TradeHttpCallback<JsonBean<NoticeDetailBean>>() {
                            @Override
                            public void onSuccess(JsonBean<NoticeDetailBean> dataJsonBean) {
                                // A null reply or null data ends the callback silently, with
                                // nothing opened and no message shown.
                                if (dataJsonBean != null && dataJsonBean.getData() != null) {
                                    // The third argument is always an empty string. The detail's
                                    // content is passed as the fourth.
                                    Web.startWebActivity(context, dataJsonBean.getData().getTitle(), "", dataJsonBean.getData().getContent());
                                }
                            }

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }
                        });
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView nameTextView;
        private TextView timeTextView;
        LinearLayout itemview;
    }
}
