/*
 * Bottom popup that lists the bank cards passed in and hands the tapped card to a listener. The
 * constructor inflates the layout, puts a BankTiXianPopAdapter over the same list the click
 * handler indexes, and sets up cancel and dismiss. showPopupWindow shows it at the bottom and dims
 * the host window to half alpha. The dismiss listener restores full alpha however the popup
 * closes. The context must be an Activity, since both dimming steps cast it, and
 * setOnNoticeListener must be called before an item can be tapped.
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
import com.ixvoro.newzhongchou.adapter.BankTiXianPopAdapter;
import com.ixvoro.newzhongchou.bean.TiXianBean;
import com.dorredex.common.utils.AllUtils;

import java.util.List;

public class BankPop extends PopupWindow {
    /**
     * Receives the chosen card. It stays null until setOnNoticeListener is called, and the item
     * click calls it without a check.
     */
    private BankPop.OnBankListener onNoticeListener;
    private Context context;
    private View conentView;

    public void setOnNoticeListener(OnBankListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public BankPop(final Context context, final List<TiXianBean.BankCardsBean> listdata) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_bank, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets the back key and taps outside the popup
        // close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // Colour 0 is fully transparent, so only the inflated layout is visible.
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
        BankTiXianPopAdapter popAdapter = new BankTiXianPopAdapter(context, listdata);
        listView.setAdapter(popAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes listdata directly, which holds because the adapter is built over the
                // same list.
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
        void setListener(TiXianBean.BankCardsBean bankCard);
    }
}
