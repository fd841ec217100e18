/*
 * Holds a name, an address and coordinates as strings, and acts as a Tencent map ClusterItem
 * through getPosition.
 */
package com.ixvoro.newzhongchou.bean;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

/**
 * 体验馆(地图标记)
 */
public class YaoBean implements ClusterItem {
    private String name;
    private String address;
    private String lat;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public LatLng getPosition() {
        // Parses both strings on every call; a null lat or longitude throws NullPointerException
        // and non-numeric text throws NumberFormatException.
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(longitude));
    }
}
