/*
 * Serializable holder for one user's account fields, each a String with a plain getter and setter
 * and no validation. Nothing here decides when the object exists; HttpClient only checks that a
 * user bean is present before it attaches session and user id parameters to a request.
 */
package com.dorredex.common.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object be written out as one unit, so every field type
 * added must be serializable too.
 */
public class UserBean implements Serializable {

    /**
     * Every field is a String, flags and dates included, so callers compare or parse text rather
     * than reading booleans or numbers.
     */
    private String id;
    private String username;
    private String truename;
    private String mobile_phone;
    private String alias;
    private String reg_date;
    /**
     * The session value HttpClient sends as "sessionid" is fetched through UserUtil, not read from
     * this field directly.
     */
    private String sessionid;
    private String head_pic;
    private String memberrank;
    private String memberstr;
    private String card;
    /**
     * A text flag, so a check against it is a string comparison and fails on null unless the null
     * case is handled first.
     */
    private String is_realname;
    private String introduce_num;


    private String ttf_realname;

    public String getTtf_realname() {
        return ttf_realname;
    }

    /**
     * Setters store whatever reference they are given, null included, and the matching getter
     * returns it unchanged.
     */
    public void setTtf_realname(String ttf_realname) {
        this.ttf_realname = ttf_realname;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getIs_realname() {
        return is_realname;
    }

    public void setIs_realname(String is_realname) {
        this.is_realname = is_realname;
    }

    public String getIntroduce_num() {
        return introduce_num;
    }

    public void setIntroduce_num(String introduce_num) {
        this.introduce_num = introduce_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMemberrank() {
        return memberrank;
    }

    public void setMemberrank(String memberrank) {
        this.memberrank = memberrank;
    }

    public String getMemberstr() {
        return memberstr;
    }

    public void setMemberstr(String memberstr) {
        this.memberstr = memberstr;
    }
}
