/*
 * Holds real-name verification data as strings: image_up and image_down, true name, card,
 * start_time, year, is_long, mobile, profession, address and realname_logging, all read through
 * getters.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 实名认证信息
 */
public class RenZhengPayBean {
    private String image_up;
    private String image_down;
    private String truename;
    private String card;
    /**
     * start_time and year are separate strings; no end date is computed here.
     */
    private String start_time;
    private String year;
    /**
     * is_long is a string, so callers compare its text rather than test a boolean.
     */
    private String is_long;
    private String mobile;
    private String profession;
    private String address;
    private String realname_logging;

    public String getImage_up() {
        return image_up;
    }

    public String getImage_down() {
        return image_down;
    }

    public String getTruename() {
        return truename;
    }

    public String getCard() {
        return card;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getYear() {
        return year;
    }

    public String getIs_long() {
        return is_long;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfession() {
        return profession;
    }

    public String getAddress() {
        return address;
    }

    public String getRealname_logging() {
        return realname_logging;
    }
}
