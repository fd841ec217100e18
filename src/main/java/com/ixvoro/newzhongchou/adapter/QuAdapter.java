/*
 * Backs a ListView of RenGouGoodsBean.ListBean rows. setRefreshBean replaces the backing list,
 * setUpdateBean appends to it and clearBean empties it, each followed by a full redraw. getView
 * recycles rows through a ViewHolder kept in the view tag, then fills the image, texts and
 * progress, and styles the button by state. Only rows whose state is "1" get a click action: it
 * checks for a session, calls /api/crowd/subCrowdVerify, and opens a RenGouDialog for the row when
 * the response carries no data.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.RenGouGoodsBean;
import com.ixvoro.newzhongchou.bean.RenGouVerifyBean;
import com.ixvoro.newzhongchou.dialong.RenGouDialog;
import com.dorredex.common.ActivityRouter;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.ClickUtils;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.dorredex.common.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Set calls copy the caller's elements into this list, so later changes to the caller's list
     * don't appear until the next set call.
     */
    private List<RenGouGoodsBean.ListBean> list = new ArrayList<>();

    public QuAdapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must be non-null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void setRefreshBean(List<RenGouGoodsBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so two pages of 10 give getCount() 20; passing the same
     * page twice shows its rows twice.
     */
    public void setUpdateBean(List<RenGouGoodsBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearBean() {
        list.clear();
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
        // The row position doubles as its id, so ids change whenever rows are inserted ahead of
        // it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;

        // A null view means there is no recycled row: inflate one against the parent without
        // attaching it, look up its children once and store the holder in the tag so reuse skips
        // findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_qu, viewGroup, false);
            holder.mybt = view.findViewById(R.id.mybt);
            holder.img = view.findViewById(R.id.img);
            holder.name = view.findViewById(R.id.name);
            holder.describe = view.findViewById(R.id.describe);
            holder.money = view.findViewById(R.id.money);
            holder.progressBar = view.findViewById(R.id.progressBar);
            holder.rate = view.findViewById(R.id.rate);
            holder.tip_msg = view.findViewById(R.id.tip_msg);
            holder.jinduview = view.findViewById(R.id.jinduview);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final RenGouGoodsBean.ListBean mEntity = list.get(i);
        GlideUtil.showImg(context, mEntity.getMain_img(), holder.img);
        holder.name.setText(mEntity.getName());
        holder.describe.setText(mEntity.getDescribe());
        holder.money.setText("每人限购：" + mEntity.getSub_min_money() + " ~ " + mEntity.getSub_max_money());
        // Drops any listener left by the item this recycled row showed before; only the state "1"
        // branch below sets a new one.
        holder.mybt.setOnClickListener(null);

        // Both branches set visibility, because a recycled row may carry the previous item's
        // setting.
        if (TextUtils.isEmpty(mEntity.getTip_msg())) {
            holder.tip_msg.setVisibility(View.GONE);
        } else {
            holder.tip_msg.setVisibility(View.VISIBLE);
            holder.tip_msg.setText(mEntity.getTip_msg());
        }
        // Made visible first so that a row recycled from a state "1" item, which hides it below,
        // shows progress again for other states.
        holder.jinduview.setVisibility(View.VISIBLE);
        // rate_num must parse as a double, and the fraction is truncated: "45.8" gives progress
        // 45.
        holder.progressBar.setProgress(Double.valueOf(mEntity.getRate_num()).intValue());
        holder.rate.setText(mEntity.getRate());
        holder.mybt.setText(mEntity.getState_str());

        if ("1".equals(mEntity.getState())) {
            holder.mybt.setBackgroundResource(R.drawable.bt_bg4);
            holder.jinduview.setVisibility(View.GONE);
            holder.mybt.setTextColor(context.getResources().getColor(R.color.color_5D4027));
            holder.mybt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no user bean, or a bean with an empty session id, the tap opens the
                    // LoGo activity through ActivityRouter and sends no request.
                    if (UserUtil.getUserBean() == null || TextUtils.isEmpty(UserUtil.getUserBean().getSessionid())) {
                        ActivityRouter.toPoint(context, "com.ixvoro.newzhongchou.activity.LoGo");
                        return;
                    }
                    // The verify request is sent only when ClickUtils.isFastClick() returns true;
                    // otherwise the tap does nothing.
                    if (ClickUtils.isFastClick()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mEntity.getId());
                        HttpClient.getInstance().gets("/api/crowd/subCrowdVerify", map, new TradeHttpCallback<JsonBean<RenGouVerifyBean>>() {

                            @Override
                            public boolean showLoadingDialog() {
                                return true;
                            }

                            @Override
                            public void onSuccess(JsonBean<RenGouVerifyBean> bean) {

                                // Only null data opens the dialog for this row; if data is
                                // returned, the response message is shown as a toast instead.
                                if (bean.getData() == null) {
                                    new RenGouDialog(context, mEntity).show();
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                }

                            }
                        });
                    }

                }
            });
        } else if ("2".equals(mEntity.getState())) {
            // States "2" to "5" only restyle the button and get no click action, because the
            // listener was cleared above.
            holder.mybt.setBackgroundResource(R.drawable.bt_bg5);
            holder.mybt.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("3".equals(mEntity.getState())) {
            holder.mybt.setBackgroundResource(R.drawable.bt_bg4);
            holder.mybt.setTextColor(context.getResources().getColor(R.color.color_5D4027));

        } else if ("4".equals(mEntity.getState())) {
            holder.mybt.setBackgroundResource(R.drawable.bt_bg);
            holder.mybt.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("5".equals(mEntity.getState())) {
            holder.mybt.setBackgroundResource(R.drawable.bt_bg5);
            holder.mybt.setTextColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

    private class ViewHolder {
        RoundedImageView img;
        private TextView mybt;
        private TextView name;
        private TextView describe;
        private TextView money;
        private TextView rate;
        private TextView tip_msg;
        ProgressBar progressBar;
        LinearLayout jinduview;
    }
}
