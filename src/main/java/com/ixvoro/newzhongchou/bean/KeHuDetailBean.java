/*
 * Describes one entry with id, username, memberrank and alias, plus the same four count fields as
 * KeHuBean, all as strings. It adds no logic, so identity fields and counts are stored and
 * returned exactly as set. The accessors for the count fields are not in declaration order, so
 * match each getter and setter to its field by name rather than by position.
 */
package com.ixvoro.newzhongchou.bean;

public class KeHuDetailBean {

    private String id;
    private String username;
    private String memberrank;
    private String alias;
    /**
     * These four names match KeHuBean's fields, so code that copies counts between the two classes
     * can map them one to one.
     */
    private String now_moon_introduc;
    private String yest_moon_introduc;
    private String now_day_introduc;
    private String yest_day_introduc;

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

    public String getMemberrank() {
        return memberrank;
    }

    public void setMemberrank(String memberrank) {
        this.memberrank = memberrank;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNow_moon_introduc() {
        return now_moon_introduc;
    }

    public void setNow_moon_introduc(String now_moon_introduc) {
        this.now_moon_introduc = now_moon_introduc;
    }

    public String getNow_day_introduc() {
        return now_day_introduc;
    }

    public void setNow_day_introduc(String now_day_introduc) {
        this.now_day_introduc = now_day_introduc;
    }

    public String getYest_day_introduc() {
        return yest_day_introduc;
    }

    public void setYest_day_introduc(String yest_day_introduc) {
        this.yest_day_introduc = yest_day_introduc;
    }

    public String getYest_moon_introduc() {
        return yest_moon_introduc;
    }

    public void setYest_moon_introduc(String yest_moon_introduc) {
        this.yest_moon_introduc = yest_moon_introduc;
    }
}
