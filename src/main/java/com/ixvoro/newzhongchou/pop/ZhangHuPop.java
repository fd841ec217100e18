/*
 * Bottom popup that lists the ChongZhiXianXiaBean entries passed in and hands the tapped one to a
 * listener. The constructor inflates pop_zhanghu, puts a BankPopAdapter over the same list the
 * click handler indexes, and sets up cancel and dismiss. showPopupWindow shows the popup at the
 * bottom and dims the host window to half alpha, and the dismiss listener restores full alpha. The
 * context must be an Activity, since both dimming steps cast it, and setOnNoticeListener must be
 * called before an item is tapped.
 */
package com.ixvoro.newzhongchou.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.adapter.BankPopAdapter;
import com.ixvoro.newzhongchou.bean.ChongZhiXianXiaBean;
import com.dorredex.common.utils.AllUtils;

import java.util.List;

public class ZhangHuPop extends PopupWindow {
    /**
     * Receives the chosen entry. It stays null until setOnNoticeListener is called, and the item
     * click calls it without a check.
     */
    private ZhangHuPop.OnBankListener onNoticeListener;
    private Context context;
    private View conentView;

    public void setOnNoticeListener(OnBankListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public ZhangHuPop(final Context context, final List<ChongZhiXianXiaBean.ListBean> listdata) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_zhanghu, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets the back key and outside taps close the
        // popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0000000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.dialogAnim);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, ((Activity) context).getWindow());
            }
        });
        conentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ListView listView = conentView.findViewById(R.id.listview);
        BankPopAdapter popAdapter = new BankPopAdapter(context, listdata);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes listdata directly, which matches because the adapter wraps the same
                // list.
                onNoticeListener.setListener(listdata.get(pos));
                dismiss();
            }
        });
    }

    public void showPopupWindow() {
        if (!this.isShowing()) {
            this.showAtLocation(conentView, Gravity.BOTTOM, 0, 0);
            AllUtils.backgroundAlpha(0.5f, ((Activity) context).getWindow());
        }
    }

    public interface OnBankListener {
        void setListener(ChongZhiXianXiaBean.ListBean li);
    }
}
