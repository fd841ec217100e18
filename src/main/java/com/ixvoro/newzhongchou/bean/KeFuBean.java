/*
 * Holds five contact strings, each with a plain getter and setter: two display values, two code
 * values and a phone string. Nothing here fills in the defaults the field notes mention, so every
 * field is null until its setter runs.
 */
package com.ixvoro.newzhongchou.bean;

//客服
public class KeFuBean {

    private String qqs;/*全局默认值, QQ显示*/
    private String qq_code;/*全局默认值, QQ二维码*/
    private String wxaccount;/*全局默认值, 微信显示*/
    private String wx_code;/*全局默认值, 微信二维码*/
    private String tels;/*全局默认值, 客服电话*/

    public String getQqs() {
        return qqs;
    }

    public void setQqs(String qqs) {
        this.qqs = qqs;
    }

    public String getQq_code() {
        return qq_code;
    }

    public void setQq_code(String qq_code) {
        this.qq_code = qq_code;
    }

    public String getWxaccount() {
        return wxaccount;
    }

    public void setWxaccount(String wxaccount) {
        this.wxaccount = wxaccount;
    }

    public String getWx_code() {
        return wx_code;
    }

    public void setWx_code(String wx_code) {
        this.wx_code = wx_code;
    }

    public String getTels() {
        return tels;
    }

    public void setTels(String tels) {
        this.tels = tels;
    }
}
