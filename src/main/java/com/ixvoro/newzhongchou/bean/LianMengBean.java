/*
 * Holds one entry with id, name, address, ystate with its ystate_txt text, tstate and two money
 * values, all strings with getters only.
 */
package com.ixvoro.newzhongchou.bean;

/**
 * 联盟体验馆
 */
public class LianMengBean {
    private String id;
    private String name;
    private String address;
    private String ystate;
    private String ystate_txt;
    private String tstate;
    /**
     * money1 and money2 are strings, so any comparison or sum needs parsing first.
     */
    private String money1;
    private String money2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getYstate() {
        return ystate;
    }

    public String getYstate_txt() {
        return ystate_txt;
    }

    public String getTstate() {
        return tstate;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }
}
