/*
 * Shows an article's title and HTML content in a centred dialog that cannot be cancelled, and
 * reports the choice through an OnNoticeListener: flag 0 from the rengou button, 1 from quxiao.
 * setItemListener must be called before either button is tapped, because both handlers call the
 * listener directly.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.ArticleInfoBean;
import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.interfaces.OnNoticeListener;

/**
 * 认购规则: 显示文章标题和 HTML 内容, 同意回调 0, 不同意回调 1。
 */
public class XiaoFeiDialog extends Dialog {
    private ArticleInfoBean data;
    /**
     * Set only by setItemListener; the constructor leaves it null.
     */
    private OnNoticeListener mItemSelectListener; // 监听器实例

    public XiaoFeiDialog(Context context, ArticleInfoBean bean) {
        super(context);
        data = bean;
    }

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xiaofei);
        // 必须选择同意或不同意
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        ((TextView) findViewById(R.id.title)).setText(data.getTitle());
        WebView web = (WebView) findViewById(R.id.web);
        // The content is wrapped in a div with 14px text and break-all word breaking, so long
        // unbroken strings wrap; HOST as the base URL lets relative links and images in the
        // content resolve against it.
        web.loadDataWithBaseURL(CommonAppConfig.HOST, "<div style=\"font-size:14px;word-break:break-all\">" + data.getContent() + "</div>", "text/html", "utf-8", null);
        findViewById(R.id.rengou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the listener acts with the
                // dialog already closing.
                dismiss();
                mItemSelectListener.setNoticeListener(0, 0, "");
            }
        });
        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mItemSelectListener.setNoticeListener(1, 0, "");
            }
        });
    }
}
