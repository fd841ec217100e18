/*
 * Asks for text under a caller-supplied title and hands it back through OnNoticeListener. The
 * confirm button ignores empty input; otherwise it passes the text with two zero codes and
 * dismisses. getDesc exposes the EditText so callers can read or prefill it, but it returns null
 * until onCreate has run.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.interfaces.OnNoticeListener;

public class TextDialog extends Dialog {
    private Context mContext;
    private String title;

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    private OnNoticeListener mItemSelectListener; // 监听器实例


    public TextDialog(Context context, String title) {
        super(context);
        mContext = context;
        this.title = title;
    }

    /**
     * Assigned in onCreate.
     */
    EditText desc;

    public EditText getDesc() {
        return desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setGravity(Gravity.CENTER);
        ((TextView) findViewById(R.id.title)).setText(title);

        desc = (EditText) findViewById(R.id.desc);
        // Both close views dismiss without notifying the listener.
        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.quxiao1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // setItemListener must have been called before a non-empty confirm.
        findViewById(R.id.rengou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input keeps the dialog open and shows no message.
                if (TextUtils.isEmpty(desc.getText().toString())) return;
                mItemSelectListener.setNoticeListener(0, 0, desc.getText().toString());
                dismiss();
            }
        });
    }
}
