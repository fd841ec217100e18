/*
 * Payment parameters copied field by field into the WeChat PayReq by WxPay.pay.
 */
package com.ixvoro.newzhongchou.wx.bean;

/**
 * 微信支付参数
 */
public class GoPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String noncestr;
    public String packages;
    public String sign;
}
