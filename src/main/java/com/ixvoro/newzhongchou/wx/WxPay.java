/*
 * Process-wide WeChat payment entry. getInstance keeps one WxPay holding the application context.
 * pay builds a PayReq from a GoPayBean and hands it to the WeChat SDK. It reports only failures
 * seen before the request leaves and never calls onSuccess itself.
 */
package com.ixvoro.newzhongchou.wx;

import android.content.Context;

import com.ixvoro.newzhongchou.wx.bean.GoPayBean;
import com.ixvoro.newzhongchou.wx.interfaces.PayResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WxPay {

    private Context mContext;
    private static WxPay INSTANCE;

    private WxPay(Context context) {
        // The application context outlives any activity passed in, so holding it in the singleton
        // is fine.
        this.mContext = context.getApplicationContext();
    }

    public static synchronized WxPay getInstance(Context context) {
        // synchronized on the class, so two first calls cannot build two instances.
        if (INSTANCE == null) {
            INSTANCE = new WxPay(context);
        }
        return INSTANCE;
    }

    /**
     * 调用微信支付。没有安装微信或请求发不出去时直接回调未支付。
     */
    public void pay(GoPayBean bean, PayResultListener listener) {
        // A new API object is made on every call, keyed by the appid in the bean.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, bean.appid);
        if (!api.isWXAppInstalled()) {
            listener.onFail("未安装微信");
            return;
        }
        api.registerApp(bean.appid);
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        // The bean's packages field feeds the SDK's packageValue.
        req.packageValue = bean.packages;
        req.sign = bean.sign;
        // sendReq answering false means the request never reached WeChat, so the listener hears of
        // it at once.
        if (!api.sendReq(req)) {
            listener.onFail("微信支付失败");
        }
    }
}
