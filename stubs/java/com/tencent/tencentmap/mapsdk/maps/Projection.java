// Stand-in for the Tencent map SDK's projection: Web Mercator screen points around the camera target of the map's view.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {

    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    /**
     * The Tencent SDK's projection follows the map as drawn, with rotation and tilt, but this one
     * uses only the camera target and zoom.
     */
    public Point toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = 256 * Math.pow(2, camera.zoom);
        int width = map.view == null ? 0 : map.view.getWidth();
        int height = map.view == null ? 0 : map.view.getHeight();
        double x = width / 2.0 + (worldX(latLng) - worldX(camera.target)) * size;
        double y = height / 2.0 + (worldY(latLng) - worldY(camera.target)) * size;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    private static double worldX(LatLng latLng) {
        return (latLng.longitude + 180) / 360;
    }

    private static double worldY(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
