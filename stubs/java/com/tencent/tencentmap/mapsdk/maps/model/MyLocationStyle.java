// Stand-in for the Tencent map SDK's my-location style: nothing is drawn, so the values are not kept.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        return this;
    }

    public MyLocationStyle icon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }
}
