// Stand-in for the SumPay SDK: there is no WeChat mini program to hand the payment to, so nothing is ever paid.
package cn.sumpay.sdkpay.api;

import android.content.Context;
import android.util.Log;

import cn.sumpay.sdkpay.bean.ReqPayInfo;

public final class SumPaySdk {

    public static void initPaySdk(Context context, boolean debug) {
    }

    public static void startPay(ReqPayInfo info) {
        Log.i("SumPaySdk", "not paid: no payment hand-off here, token " + info.getTokenId());
    }
}
