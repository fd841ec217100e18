/*
 * Backs a RecyclerView of RenGouBean.ListBean entries. setRefreshBean replaces the entries,
 * setUpdateBean appends to them and clearBean empties them, each followed by notifyDataSetChanged.
 * Binding fills the image, texts and two optional lines, makes the whole row open RenGouDetail
 * with the entry id, and styles the button by state. Only a state "1" button acts: it copies the
 * entry into a RenGouGoodsBean.ListBean, calls /api/crowd/subCrowdVerify, and opens a RenGouDialog
 * with that copy when the response has no data.
 */
package com.ixvoro.newzhongchou.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.RenGouDetail;
import com.ixvoro.newzhongchou.bean.RenGouBean;
import com.ixvoro.newzhongchou.bean.RenGouGoodsBean;
import com.ixvoro.newzhongchou.bean.RenGouVerifyBean;
import com.ixvoro.newzhongchou.dialong.RenGouDialog;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.dorredex.common.utils.ClickUtils;
import com.dorredex.common.utils.GlideUtil;
import com.dorredex.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenGouListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts empty in the constructor; set calls copy the caller's elements in rather than keeping
     * the caller's list object.
     */
    private List<RenGouBean.ListBean> list;
    private OnNoticeListener onNoticeListener;

    public RenGouListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * The argument must be non-null, because ArrayList.addAll throws NullPointerException on null.
     */
    public void setRefreshBean(List<RenGouBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows without checking ids, so loading the same page twice shows it
     * twice.
     */
    public void setUpdateBean(List<RenGouBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearBean() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row's layout params are resolved
        // against the RecyclerView.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rengoulist, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only MyHolder.
        MyHolder holder = (MyHolder) baseViewHolder;
        final RenGouBean.ListBean mEntity = list.get(i);
        GlideUtil.showImg(context, mEntity.getMain_img(), holder.img);
        holder.name.setText(mEntity.getName());
        holder.describe.setText(mEntity.getDescribe());
        holder.money.setText("认购金额：" + mEntity.getMoney());
        holder.mybt.setText(mEntity.getState_str());

        // Each optional line is hidden when its text is null or empty and shown otherwise; both
        // branches run so a recycled holder never keeps the previous entry's visibility.
        if (!TextUtils.isEmpty(mEntity.getPrior_text())) {
            holder.prior_text.setVisibility(View.VISIBLE);
            holder.prior_text.setText(mEntity.getPrior_text());
        } else {
            holder.prior_text.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mEntity.getGive_text())) {
            holder.give_text.setVisibility(View.VISIBLE);
            holder.give_text.setText(mEntity.getGive_text());
        } else {
            holder.give_text.setVisibility(View.GONE);
        }

        // A new listener capturing this entry is set on every bind, so a recycled row opens the
        // detail of the entry it now shows, passing its id under the "id" extra.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RenGouDetail.class);
                intent.putExtra("id", mEntity.getId());
                context.startActivity(intent);

            }
        });

        // Only a state-1 row's button acts; a recycled holder drops the listener of the row it
        // showed before.
        holder.mybt.setOnClickListener(null);
        // Buttons in other states stay unclickable; setting a listener in the state "1" branch
        // makes the view clickable again.
        holder.mybt.setClickable(false);
        if ("1".equals(mEntity.getState())) {
            holder.mybt.setBackgroundResource(R.drawable.bt_bg4);
            holder.mybt.setTextColor(context.getResources().getColor(R.color.color_5D4027));
            holder.mybt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog takes a RenGouGoodsBean.ListBean, so only msg, name and id are
                    // copied over; the copy is built on every tap, before the fast-click check.
                    RenGouGoodsBean.ListBean item = new RenGouGoodsBean.ListBean();
                    item.setMsg(mEntity.getMsg());
                    item.setName(mEntity.getName());
                    item.setId(mEntity.getId());

                    // The request is sent only when ClickUtils.isFastClick() returns true.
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

                                // Null data opens the dialog with the copied item; any returned
                                // data shows the response message as a toast instead.
                                if (bean.getData() == null) {
                                    new RenGouDialog(context, item).show();
                                } else {
                                    ToastUtil.show(bean.getMsg());
                                }

                            }
                        });
                    }
                }
            });
        } else if ("2".equals(mEntity.getState())) {
            // States "2" to "5" differ only in background and text color; state "3" has the same
            // look as state "1" but no click action.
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
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        RoundedImageView img;
        private TextView mybt;
        private TextView name;
        private TextView describe;
        private TextView money;
        private TextView prior_text;
        private TextView give_text;
        LinearLayout itemview;

        public MyHolder(View view) {
            super(view);
            mybt = view.findViewById(R.id.mybt);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            describe = view.findViewById(R.id.describe);
            money = view.findViewById(R.id.money);
            give_text = view.findViewById(R.id.give_text);
            prior_text = view.findViewById(R.id.prior_text);
            itemview = view.findViewById(R.id.itemview);
        }
    }
}
