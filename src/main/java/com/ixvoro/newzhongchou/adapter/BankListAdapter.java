/*
 * Shows the user's bank cards in a RecyclerView and reports taps by position. The adapter owns its
 * list. setRefreshBean replaces the whole contents and redraws, and getItem turns a reported
 * position back into a BankBean. MyHolder caches each row's text views when the row is created, so
 * binding only sets text and the default tag.
 */
package com.ixvoro.newzhongchou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.BankBean;
import com.dorredex.common.interfaces.OnNoticeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank card rows. A tap reports type 0 with the row's position to the listener, which must be set
 * before any row can be tapped.
 */
public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<BankBean> list;
    private OnNoticeListener onNoticeListener;

    public BankListAdapter(Context context) {
        this.context = context;
        // An internal list, so later changes to the list passed to setRefreshBean do not reach the
        // adapter.
        list = new ArrayList<>();
    }

    public void setOnNoticeListener(OnNoticeListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    /**
     * Copies the given items into the owned list, replacing any earlier ones, then redraws every
     * row.
     */
    public void setRefreshBean(List<BankBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public BankBean getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_banklist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myholder = (MyHolder) holder;
        BankBean bean = list.get(position);
        myholder.bank_name.setText(bean.getBank_name());
        myholder.bank_number.setText(bean.getBank_number());
        myholder.bank_user.setText(bean.getBank_user());
        // Here only the exact string "1" shows the default tag; null or any other value hides it.
        myholder.moren.setVisibility("1".equals(bean.getIs_default()) ? View.VISIBLE : View.GONE);
        // The listener captures the position passed to this bind. The click is sent to whatever
        // listener is set at tap time, not at bind time.
        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoticeListener.setNoticeListener(0, position, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four text views once when the holder is created, so onBindViewHolder only fills
     * them.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView bank_name;
        private TextView bank_number;
        private TextView bank_user;
        private TextView moren;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            bank_name = itemView.findViewById(R.id.bank_name);
            bank_number = itemView.findViewById(R.id.bank_number);
            bank_user = itemView.findViewById(R.id.bank_user);
            moren = itemView.findViewById(R.id.moren);
        }
    }
}
