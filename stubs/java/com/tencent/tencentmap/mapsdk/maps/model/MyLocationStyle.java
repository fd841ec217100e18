// Stand-in for the Tencent map SDK's my-location style: keeps the values; nothing is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {

    private int myLocationType;
    private int fillColor;
    private BitmapDescriptor icon;
    private int strokeWidth;
    private int strokeColor;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        fillColor = color;
        return this;
    }

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }
}
