/*
 * Displays either a remote page or inline HTML in a WebView that is built at runtime rather than
 * declared in the layout. startWebActivity packs title, url and content into the intent. initView
 * creates and configures the WebView and stores it in web. initData reads that web field, so it
 * must run after initView; it sets the title and picks the load path. onDestroy then tears the
 * WebView down and clears the field.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixvoro.newzhongchou.R;
import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.base.BaseActivity;

/**
 * Shows a web page, or an HTML article when no url is given. The WebView is added in code to
 * linearLayout.
 */
public class Web extends BaseActivity {
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    /**
     * Created in initView and set back to null in onDestroy, so it is non-null only between those
     * two calls.
     */
    private WebView web;
    /**
     * Prepended to inline content so text is 16px and wide media, tables and divs shrink to the
     * screen width instead of scrolling sideways.
     */
    private final String HTML_STYLE = "<style type=\"text/css\">* {font-size:16px}" +
            "img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} </style>";

    /**
     * An empty url loads content as HTML with CommonAppConfig.HOST as the base URL.
     */
    public static void startWebActivity(Context context, String title, String url, String content) {
        Intent intent = new Intent(context, Web.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        web = new WebView(this);
        // The WebView fills linearLayout, since it is the only page content added to it.
        web.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLinearLayout.addView(web);
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
        // Over https, any http subresource is blocked rather than loaded.
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  // 证书无效时不加载
            }
        });
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String content = getIntent().getStringExtra("content");
        mTitleBar.getCenterTextView().setText(title);
        // TextUtils.isEmpty is true for both null and "", so a missing url extra also falls
        // through to the HTML branch.
        if (!TextUtils.isEmpty(url)) {
            web.loadUrl(url);
        } else {
            // With content null this still loads a page holding only the style block, and relative
            // links or images resolve against CommonAppConfig.HOST.
            web.loadDataWithBaseURL(CommonAppConfig.HOST, HTML_STYLE + (content == null ? "" : content), "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check lets a second onDestroy pass, or a destroy before initView, skip the
        // teardown.
        if (web != null) {
            web.stopLoading();
            // Detached from its parent before destroy(), so the layout never holds a destroyed
            // view.
            mLinearLayout.removeView(web);
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }
}
