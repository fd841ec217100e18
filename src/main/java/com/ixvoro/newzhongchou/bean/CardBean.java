/*
 * Holds seven string fields, each with a getter and a setter: start_time, is_long, year, side,
 * card, truename and address. The class does no parsing or checking, so flags and dates stay raw
 * text, and every field is null until set.
 */
package com.ixvoro.newzhongchou.bean;

public class CardBean {

    private String start_time;
    /**
     * Stored as text, not as a boolean, so any value is kept exactly as given.
     */
    private String is_long;
    private String year;
    private String side;
    private String card;
    private String truename;
    private String address;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getIs_long() {
        return is_long;
    }

    public void setIs_long(String is_long) {
        this.is_long = is_long;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
