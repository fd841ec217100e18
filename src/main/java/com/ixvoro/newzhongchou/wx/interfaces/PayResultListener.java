/*
 * Payment outcome callbacks, each carrying a message text.
 */
package com.ixvoro.newzhongchou.wx.interfaces;

/**
 * 支付结果回调
 */
public interface PayResultListener {
    void onSuccess(String message);

    void onFail(String message);
}
