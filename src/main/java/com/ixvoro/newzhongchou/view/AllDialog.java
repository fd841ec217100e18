/*
 * Builds a centred confirmation dialog in code: an optional title, a message, and a bar with
 * cancel and confirm buttons. Both buttons first dismiss the dialog and then report to the
 * OnNoticeListener. The listener must be set before a button can be tapped. The back key and
 * outside touches do not close it.
 */
package com.ixvoro.newzhongchou.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.interfaces.OnNoticeListener;

/**
 * 确认对话框: 确定回调 0, 取消回调 1, 两者都会关闭对话框。
 */
public class AllDialog extends Dialog {
    private String title;
    private String msg;
    private TextView ok;
    private TextView quxiao;
    private OnNoticeListener mItemSelectListener;

    public AllDialog(Context context, String msg) {
        // Passes a null title, so no title row is added.
        this(context, null, msg);
    }

    public AllDialog(Context context, String title, String msg) {
        super(context);
        this.title = title;
        this.msg = msg;
    }

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * 在 show() 之后才有值
     */
    public TextView getOk() {
        return ok;
    }

    public TextView getQuxiao() {
        return quxiao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局很简单, 直接用代码创建: 标题, 内容, 底部取消/确定两个按钮
        Context context = getContext();
        // Sizes are given in dp and multiplied by density. At density 3 the minimum width of 280
        // becomes 840 px.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth((int) (280 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        // The rounded white background sits on the root view, and the window background is made
        // transparent below so the corners show.
        root.setBackground(bg);

        // The title row is added only when the title is non-empty. The message row is always
        // added.
        if (!TextUtils.isEmpty(title)) {
            root.addView(text(context, title, 17, Color.parseColor("#333333"), (int) (20 * dp)));
        }
        root.addView(text(context, msg, 15, Color.parseColor("#666666"), (int) (20 * dp)));
        LinearLayout bar = new LinearLayout(context);
        quxiao = text(context, "取消", 15, Color.parseColor("#999999"), (int) (12 * dp));
        ok = text(context, "确定", 15, Color.parseColor("#976330"), (int) (12 * dp));
        // Zero width with weight 1 gives each button half of the bar.
        bar.addView(quxiao, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        setContentView(root);

        // With both of these false, only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mItemSelectListener.setNoticeListener(0, 0, "");
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mItemSelectListener.setNoticeListener(1, 0, "");
            }
        });
    }

    private TextView text(Context context, String str, int sp, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(str);
        // setTextSize(float) treats the value as sp, so 15 means 15sp.
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // The same padding is applied to all four sides.
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
