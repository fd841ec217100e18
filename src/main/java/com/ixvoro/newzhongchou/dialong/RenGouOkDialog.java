/*
 * Shows a caller-supplied message and closes itself shortly afterwards. onCreate posts
 * update_thread on handler with a 500 ms delay. When that runs, it removes any other queued posts
 * of itself and dismisses through HttpUtils.runOnUiThread. Both buttons dismiss at once, and the
 * delayed dismissal may still run after that.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.interfaces.OnNoticeListener;
import com.lzy.okgo.utils.HttpUtils;

public class RenGouOkDialog extends Dialog {
    private Context mContext;
    private String msg;

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    private OnNoticeListener mItemSelectListener; // 监听器实例


    public RenGouOkDialog(Context context, String msg) {
        super(context);
        mContext = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rengouok);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setGravity(Gravity.CENTER);

        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.rengou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        TextView msgtext = (TextView) findViewById(R.id.msgtext);
        msgtext.setText(msg);
        handler.postDelayed(update_thread, 500);// 500毫秒后自动关闭
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that constructs the dialog.
     */
    Handler handler = new Handler();

    /**
     * Runs once per post. removeCallbacks drops any other queued copy before the dismissal is
     * scheduled.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(update_thread);
            // The dismissal is routed through the UI-thread helper, so it runs on the main thread
            // whichever looper handler uses.
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });


        }
    };
}
