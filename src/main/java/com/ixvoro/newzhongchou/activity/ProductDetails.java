/*
 * Shows one goods item whose id arrives as the "id" extra. initData stores that id and calls
 * getData, which requests /api/goods/goodsInfo; on success it keeps the result in alldata, fills
 * the banner with its images, sets the name, price and sales text and loads the HTML description
 * into the WebView. alldata is the state the banner click and the buy button share, and both do
 * nothing until it is set. A MessageEvent with code Constants.MALL_PAY fetches everything again.
 * onDestroy takes the WebView down and releases all videos.
 */
package com.ixvoro.newzhongchou.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.GoodDetailBean;
import com.ixvoro.newzhongchou.utils.ImageFactory;
import com.ixvoro.newzhongchou.view.RollTextView;
import com.hacknife.carouselbanner.Banner;
import com.hacknife.carouselbanner.CarouselBanner;
import com.hacknife.carouselbanner.base.BannerBean;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemChangeListener;
import com.hacknife.carouselbanner.interfaces.OnCarouselItemClickListener;
import com.dorredex.common.Constants;
import com.dorredex.common.CommonAppConfig;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品详情

public class ProductDetails extends BaseActivity {

    /**
     * Image carousel. Tapping an image opens Photo at that index; a change of item pauses or
     * resumes video (see getData).
     */
    @BindView(R.id.cd_banner)
    CarouselBanner banner;
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.second_price)
    RollTextView second_price;
    @BindView(R.id.sale_amount)
    TextView sale_amount;
    /**
     * Null until the first successful response and replaced on each reload, so any handler that
     * reads it must check for null first.
     */
    GoodDetailBean alldata;
    /**
     * CSS put ahead of the description: all text at 16px, and img, iframe, video, table and div
     * stretched to full width with automatic height and long words broken.
     */
    private final String HTML_STYLE = "<style type=\"text/css\">* {font-size:16px}" +
            "img,iframe,video,table,div {height:auto; max-width:100%; width:100% !important; word-break:break-all;} </style>";
    private String goods_id;//商品id


    /**
     * After the base handling, only Constants.MALL_PAY is acted on, by refetching the goods; other
     * codes are ignored here.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        switch (event.getCode()) {
            case Constants.MALL_PAY:
                getData();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Both are static fields, so they affect every JZVideoPlayerStandard in the process, not
        // only this screen: progress is not saved and the Wi-Fi tip counts as already shown.
        JZVideoPlayerStandard.SAVE_PROGRESS = false;
        JZVideoPlayerStandard.WIFI_TIP_DIALOG_SHOWED = true;
        // The banner's image loader is set here, before getData calls initBanner with the image
        // list.
        Banner.init(new ImageFactory());
        banner.setOnCarouselItemClickListener(new OnCarouselItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                if (alldata == null) {
                    return;
                }
                Intent Intent_photo = new Intent(ProductDetails.this, Photo.class);
                Bundle b_msg = new Bundle();
                b_msg.putInt("position", position);
                // putSerializable takes a Serializable, so the list is cast; its runtime class
                // must implement Serializable or the cast throws.
                b_msg.putSerializable("list", (Serializable) alldata.getGoods_images());
                Intent_photo.putExtras(b_msg);
                startActivity(Intent_photo);
            }
        });

        // JavaScript and DOM storage on; pinch zoom on with no on-screen buttons; passwords and
        // form data not kept; no cache.
        WebSettings mWebSettings = web.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setSavePassword(false);
        mWebSettings.setSaveFormData(false);
        mWebSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Links tapped in the description load inside this same WebView.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  // 证书无效时不加载
            }
        });

    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is missing, and getData then sends "id" with a
        // null value.
        goods_id = getIntent().getStringExtra("id");
        getData();
    }

    /**
     * Both ids route here through the binding class. The first opens ConfirmOrder with the loaded
     * sku_id and is ignored before data arrives; the second opens KeFu.
     */
    @OnClick({R.id.goumai, R.id.kehu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goumai:
                if (alldata == null) {
                    return;
                }
                Intent Intent_order = new Intent(ProductDetails.this, ConfirmOrder.class);
                Intent_order.putExtra("sku_id", alldata.getSku_id());
                startActivity(Intent_order);
                break;
            case R.id.kehu:
                startActivity(new Intent(ProductDetails.this, KeFu.class));
                break;
        }
    }


    /**
     * Sends goods_id as the "id" query value. Only onSuccess is overridden, so a null bean or null
     * data leaves the screen as it was. Each call rebuilds the banner and text from the new
     * response.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", goods_id);
        HttpClient.getInstance().gets("/api/goods/goodsInfo", map, new TradeHttpCallback<JsonBean<GoodDetailBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodDetailBean> bean) {
                if (bean != null && bean.getData() != null) {
                    alldata = bean.getData();
                    // With no image list the banner keeps its previous content, but the text
                    // fields and the description are still updated.
                    if (alldata.getGoods_images() != null) {
                        List<BannerBean> list = new ArrayList<>();
                        int aimSize = alldata.getGoods_images().size();
                        // Each image string becomes one BannerBean, in the same order, so banner
                        // position i matches goods_images index i, which the click handler passes
                        // to Photo.
                        for (int i = 0; i < aimSize; i++) {
                            list.add(new BannerBean(true, alldata.getGoods_images().get(i)));
                        }
                        banner.initBanner(list);

                        // Set again on every reload. Item 0 resumes the player and any other item
                        // pauses it: swiping from 0 to 1 pauses, and swiping back to 0 resumes.
                        banner.setOnCarouselItemChangeListener(new OnCarouselItemChangeListener() {
                            @Override
                            public void onItemChange(int position) {
                                if (position == 0) {
                                    JZVideoPlayerStandard.goOnPlayOnResume();
                                } else {
                                    JZVideoPlayerStandard.goOnPlayOnPause();

                                }
                            }
                        });
                    }
                    name.setText(alldata.getName());
                    second_price.setText(alldata.getSecond_price());
                    sale_amount.setText("销售：" + alldata.getSale_amount());
                    // The style block is prepended so media and tables in the description scale to
                    // the screen width. HOST as the base URL lets relative paths in the
                    // description resolve. A page already closed has no WebView left.
                    if (web == null) {
                        return;
                    }
                    web.loadDataWithBaseURL(CommonAppConfig.HOST, HTML_STYLE + alldata.getDesc(), "text/html", "utf-8", null);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The order is stop, clear history, clear cache including disk files (true), free memory,
        // destroy. Setting web to null afterwards lets the null check in getData skip a response
        // that arrives after destruction.
        if (web != null) {
            web.stopLoading();
            // 清空历史记录
            web.clearHistory();
            web.clearCache(true);
            web.freeMemory();
            web.destroy();
            web = null;
        }
        super.onDestroy();
        // Runs after super.onDestroy(), so videos are released last.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    /**
     * Returning true pairs with onEventComing, the only event handler on this screen.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }
}
