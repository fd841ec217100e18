/*
 * Bottom popup that fetches profession names from the server and hands the tapped one to a
 * listener. The constructor builds the window, sets up cancel and dismiss, and posts
 * GETPROFESSION. It attaches a ProfessionPopAdapter and the item click only when the request
 * succeeds, so the list stays empty until the response arrives. showPopupWindow shows the popup at
 * the bottom and dims the host window to half alpha, and the dismiss listener restores full alpha
 * on any dismissal. The context must be an Activity, and setOnNoticeListener must be called before
 * an item is tapped.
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
import com.ixvoro.newzhongchou.adapter.ProfessionPopAdapter;
import com.ixvoro.newzhongchou.utils.MallHttpUtil;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.AllUtils;

import java.util.List;

public class ProfessionPop extends PopupWindow {
    /**
     * Receives the chosen profession string. It stays null until setOnNoticeListener is called,
     * and the item click calls it without a check.
     */
    private ProfessionPop.OnBankListener onNoticeListener;
    private Context context;
    private View conentView;

    public void setOnNoticeListener(OnBankListener onNoticeListener) {
        this.onNoticeListener = onNoticeListener;
    }

    public ProfessionPop(final Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.pop_profession, null);
        this.setContentView(conentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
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
        final ListView listView = conentView.findViewById(R.id.listview);
        // The request starts in the constructor with no parameters, so every new ProfessionPop
        // fetches the list once, whether or not it is ever shown. Until onSuccess runs, the list
        // view has no adapter and no click handler.
        HttpClient.getInstance().posts(MallHttpUtil.GETPROFESSION, null, new TradeHttpCallback<JsonBean<List<String>>>() {
            @Override
            public void onSuccess(final JsonBean<List<String>> data) {
                ProfessionPopAdapter adapter = new ProfessionPopAdapter(context, data.getData());
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                        // Reads from the same response list the adapter shows, so the tapped
                        // position matches the item displayed.
                        onNoticeListener.setListener(data.getData().get(pos));
                        dismiss();
                    }
                });
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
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
        void setListener(String profession);
    }
}
