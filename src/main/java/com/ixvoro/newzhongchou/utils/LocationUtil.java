/*
 * Reports whether device location services are switched on.
 */
package com.ixvoro.newzhongchou.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtil {
    public static final int GPS_SETTING_REQUEST_CODE = 5643;

    /**
     * 判断当前的定位服务是否开启
     * @param context
     */
    public static boolean isLocServiceEnable(Context context){
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network provider is enabled, so network-only location
        // counts as on.
        return (gps || network);
    }
}
