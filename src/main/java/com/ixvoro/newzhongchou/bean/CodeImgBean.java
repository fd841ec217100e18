/*
 * Pairs an image value with an encryptCode string. Both are plain strings, stored and returned
 * unchanged with no validation.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 验证码
 */
public class CodeImgBean {
    private String encryptCode;
    private String image;

    public String getEncryptCode() {
        return encryptCode;
    }

    public void setEncryptCode(String encryptCode) {
        this.encryptCode = encryptCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
