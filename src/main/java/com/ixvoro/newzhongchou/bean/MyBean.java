/*
 * Holds a personal profile as a flat set of strings: alias, head_pic, username, memberrank,
 * introduce_num, the real-name fields, mobile phone and five bank values, all read through getters
 * only.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 个人信息
 */
public class MyBean {
    private String alias;
    private String head_pic;
    private String username;
    private String memberrank;
    private String introduce_num;
    /**
     * is_realname is a string, not a boolean, so callers compare its text.
     */
    private String is_realname;
    private String truename;
    private String card;
    private String mobile_phone;
    private String ttf_realname;
    /**
     * bank1 to bank5 are five separate fields rather than a list, so each must be read through its
     * own getter and none can be looped over.
     */
    private String bank1;
    private String bank2;
    private String bank3;
    private String bank4;
    private String bank5;

    public String getAlias() {
        return alias;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getUsername() {
        return username;
    }

    public String getMemberrank() {
        return memberrank;
    }

    public String getIntroduce_num() {
        return introduce_num;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public String getTruename() {
        return truename;
    }

    public String getCard() {
        return card;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getTtf_realname() {
        return ttf_realname;
    }

    public String getBank1() {
        return bank1;
    }

    public String getBank2() {
        return bank2;
    }

    public String getBank3() {
        return bank3;
    }

    public String getBank4() {
        return bank4;
    }

    public String getBank5() {
        return bank5;
    }
}
