/*
 * Holds two strings, img and code, each read through a getter.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 推广二维码
 */
public class QrBean {
    private String img;
    private String code;

    public String getImg() {
        return img;
    }

    public String getCode() {
        return code;
    }
}
