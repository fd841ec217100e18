/*
 * Runs an Alipay payment through the SDK's PayTask on a background thread and reports the outcome
 * to a PayResultListener. getInstance keeps one AliPay bound to the first Context it receives. pay
 * stores the listener, calls payV2 off the calling thread, and posts the result map as a message.
 * handleMessage wraps that map in a PayResult, and only the result status decides between
 * onSuccess and onFail, each called with null.
 */
package com.ixvoro.newzhongchou.ali;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ixvoro.newzhongchou.wx.interfaces.PayResultListener;

import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPay {

    /**
     * Marks messages that carry a pay result; handleMessage ignores any message with another what
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private Context mContext;
    private static AliPay INSTANCE;

    private AliPay(Context context) {
        this.mContext = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument. That first
     * context must be an Activity, because pay casts it to one.
     */
    public static synchronized AliPay getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AliPay(context);
        }
        return INSTANCE;
    }

    /**
     * 调用支付宝支付
     */
    public void pay(final String data, PayResultListener mPayResultListener) {
        AliPay.mPayResultListener = mPayResultListener;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 blocks until the payment flow finishes, which is why it runs on its own
                // Thread rather than the caller's.
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler was created with the no-argument constructor, so it delivers on the
                // Looper of the thread that built this instance, and the listener callbacks run
                // there.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static PayResultListener mPayResultListener;

    /**
     * 异步返回结果Handler
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPayResultListener.onSuccess(null);
                    } else {
                        mPayResultListener.onFail(null);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
