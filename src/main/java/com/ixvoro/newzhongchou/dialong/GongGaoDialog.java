/*
 * Shows a notice whose title and HTML body come from a DialogBean, rendering the body in an
 * embedded WebView. onCreate builds the window, wraps the content in a style block and a div, and
 * loads it with CommonAppConfig.HOST as base URL, so relative links and images resolve against
 * that host. The WebView is kept in a field so that the dismiss listener registered in onCreate
 * can stop it, clear it, destroy it and null the field on dismissal.
 */
package com.ixvoro.newzhongchou.dialong;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.DialogBean;
import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.interfaces.OnNoticeListener;

public class GongGaoDialog extends Dialog {
    private Context mContext;
    /**
     * Supplies the title and HTML content, and must be non-null by the time onCreate runs.
     */
    DialogBean data;

    public void setItemListener(OnNoticeListener listener) {
        mItemSelectListener = listener;
    }

    private OnNoticeListener mItemSelectListener; // 监听器实例


    /**
     * Only stores its arguments. Views are built in onCreate, so the bean is read when the dialog
     * is first shown.
     */
    public GongGaoDialog(Context context, DialogBean bean) {
        super(context);
        mContext = context;
        data = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gonggao);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setGravity(Gravity.CENTER);

        // Tears the WebView down on dismissal: it stops loading, drops history and cache (disk
        // included), frees memory and destroys it. The field is then nulled, so a later dismissal
        // skips the block.
        this.setOnDismissListener(new Dialog.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (web != null) {
                    web.stopLoading();
                    web.clearHistory();
                    web.clearCache(true);
                    web.freeMemory();
                    web.destroy();
                    web = null;
                }
            }
        });
        findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(data.getTitle());
        // Assigned to the field rather than a local so the dismiss listener can reach it.
        web = (WebView) findViewById(R.id.web);

        WebSettings settings = web.getSettings();
        // Script and DOM storage are on for the loaded notice. Pinch zoom is allowed while the
        // on-screen zoom buttons stay hidden through setDisplayZoomControls(false).
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);

        settings.setDomStorageEnabled(true);
        // Mixed content mode exists only from API 21, hence the version guard. With NEVER_ALLOW,
        // http resources are not loaded into an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // LOAD_NO_CACHE sends every load to the network instead of reusing stored copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不继续加载
            }
        });

        // A transparent colour plus zero background alpha lets the dialog layout show behind the
        // HTML.
        web.setBackgroundColor(Color.TRANSPARENT);
        web.getBackground().setAlpha(0);
        // Example: content "<p>Hi</p>" becomes HTML_STYLE + "<div><p>Hi</p></div>", loaded as
        // UTF-8 text/html with no history URL.
        web.loadDataWithBaseURL(CommonAppConfig.HOST, HTML_STYLE + "<div>" + data.getContent() + "</div>", "text/html", "utf-8", null);
    }

    /**
     * Null once the dialog has been dismissed.
     */
    WebView web;

    /**
     * CSS placed before every notice body. It sets 14px text and stretches images, frames, video,
     * tables and divs to full width with auto height. These blocks also get padding, rounded
     * corners, a gradient background, a forced text colour and breaking of long words at any
     * character.
     */
    private final String HTML_STYLE =
            "<style type=\"text/css\">" +
                    "* {font-size:14px}" +
                    "img,iframe,video,table,div{" +
                    "  height:auto;" +
                    "  max-width:100%;" +
                    "  background: -webkit-linear-gradient(left, #E1CFB1 33%,#D3BE9E 77%) !important;" +
                    "  background: linear gradient(left, #E1CFB1 33%,#D3BE9E 77%) !important;" +
                    "  border-radius: 10px;" +
                    "  width:100% !important;" +
                    "  word-break:break-all;" +
                    "padding: 10px;" +
                    "box-sizing: border-box;" +
                    "  color: #5D4027 !important" +
                    "}" +
                    "</style>";
}
