/*
 * Describes a picked place: city, title, snippet, latitude and longitude as doubles, and a saved
 * flag. It is Serializable and every field has a setter, so it can be built field by field and
 * written with Java serialization, for example as an Intent extra.
 */
package com.ixvoro.newzhongchou.bean;

import java.io.Serializable;

/**
 * 地图选点
 */
public class LocationBean implements Serializable {
    private String city;
    private String title;
    private String snippet;
    /**
     * Coordinates are doubles here, unlike YaoBean, which keeps them as strings and parses them in
     * getPosition.
     */
    private double lat;
    private double lon;
    /**
     * False until setSaved is called.
     */
    private boolean saved;/*历史记录*/

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
