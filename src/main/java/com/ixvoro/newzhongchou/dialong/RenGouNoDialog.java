/*
 * Shows a caller-supplied message with an underlined text that opens the DuiHuan activity. That
 * text starts DuiHuan from the stored context and then dismisses. The close and confirm buttons
 * only dismiss.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.DuiHuan;
import com.dorredex.common.interfaces.OnNoticeListener;

public class RenGouNoDialog extends Dialog {
    private Context mContext;
    /**
     * Text shown in msgtext.
     */
    private String msg;

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    private OnNoticeListener mItemSelectListener; // 监听器实例


    public RenGouNoDialog(Context context, String msg) {
        super(context);
        mContext = context;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rengouno);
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
        TextView totext = (TextView) findViewById(R.id.totext);
        TextView msgtext = (TextView) findViewById(R.id.msgtext);
        msgtext.setText(msg);
        // setFlags replaces the whole flag set, so anti-aliasing has to be switched back on in the
        // next line.
        totext.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        totext.getPaint().setAntiAlias(true);//抗锯齿
        totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity starts before the dialog closes, using the context passed to the
                // constructor.
                Intent intent = new Intent(mContext, DuiHuan.class);
                mContext.startActivity(intent);
                dismiss();
            }
        });
        // The confirm button does nothing beyond closing.
        findViewById(R.id.rengou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
