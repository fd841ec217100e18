// Stand-in for the Tencent location SDK: a location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    float getAccuracy();

    double getLatitude();

    double getLongitude();

    String getProvider();
}
