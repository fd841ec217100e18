// Stand-in for the Tencent map SDK's marker: its position, kept in the map's marker list until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class Marker {

    private final TencentMap map;
    private final MarkerOptions options;

    public Marker(TencentMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    // The marker is not drawn, so where it is pinned on the screen does not matter.
    public void setFixingPoint(int x, int y) {
    }

    public void setFixingPointEnable(boolean enable) {
    }

    public void remove() {
        map.getMarkers().remove(this);
    }
}
