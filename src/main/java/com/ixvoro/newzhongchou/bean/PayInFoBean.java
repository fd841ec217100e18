/*
 * Holds a payment submission result as fourteen strings: appid, partnerid, prepayid, timestamp,
 * noncestr, packages and sign, plus type, order_id, og_app_id, path, token, status and msg, all
 * read through getters only.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 支付提交结果
 */
public class PayInFoBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * timestamp is kept as a string; any use as a number needs parsing first.
     */
    private String timestamp;
    private String noncestr;
    private String packages;
    private String sign;
    private String type;
    private String order_id;
    private String og_app_id;
    private String path;
    private String token;
    /**
     * status and msg sit beside the payment fields, so one object carries both the outcome text
     * and the values for the next step.
     */
    private String status;
    private String msg;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }

    public String getType() {
        return type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOg_app_id() {
        return og_app_id;
    }

    public String getPath() {
        return path;
    }

    public String getToken() {
        return token;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
