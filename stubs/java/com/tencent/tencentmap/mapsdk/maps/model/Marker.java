// Stand-in for the Tencent map SDK's marker: its options, kept in the map's marker list until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class Marker {

    private final TencentMap map;
    private final MarkerOptions options;
    private int fixingPointX;
    private int fixingPointY;
    private boolean fixingPointEnable;

    public Marker(TencentMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void setFixingPoint(int x, int y) {
        fixingPointX = x;
        fixingPointY = y;
    }

    public void setFixingPointEnable(boolean enable) {
        fixingPointEnable = enable;
    }

    public void remove() {
        map.getMarkers().remove(this);
    }
}
