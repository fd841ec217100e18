// Stand-in for the Tencent location SDK: reports Android's own last known fix (GPS or network provider) on the caller's looper.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {

    private static TencentLocationManager instance;

    private final Context context;
    private final Map<TencentLocationListener, Handler> updates = new HashMap<>();
    private final Map<TencentLocationListener, Handler> singles = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public final int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        Handler handler = handler(looper);
        singles.put(listener, handler);
        // The request is ignored, and the last known system fix, which may be old, is reported
        // instead of a fresh one as in the SDK.
        handler.post(new Runnable() {
            @Override
            public void run() {
                singles.remove(listener);
                report(listener);
            }
        });
        // This is always 0, so none of the SDK's non-zero registration error codes ever occur.
        return 0;
    }

    public final int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        final Handler handler = handler(looper);
        updates.put(listener, handler);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each tick re-reads the last known fix, and nothing asks the system for new
                // fixes.
                report(listener);
                handler.postDelayed(this, request.getInterval());
            }
        });
        return 0;
    }

    public final void removeUpdates(TencentLocationListener listener) {
        Handler handler = updates.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Handler single = singles.remove(listener);
        if (single != null) {
            single.removeCallbacksAndMessages(null);
        }
    }

    private static Handler handler(Looper looper) {
        return new Handler(looper == null ? Looper.getMainLooper() : looper);
    }

    private void report(TencentLocationListener listener) {
        final Location fix = lastKnownFix();
        if (fix == null) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "定位失败");
            return;
        }
        listener.onLocationChanged(new TencentLocation() {
            @Override
            public float getAccuracy() {
                return fix.getAccuracy();
            }

            @Override
            public double getLatitude() {
                return fix.getLatitude();
            }

            @Override
            public double getLongitude() {
                return fix.getLongitude();
            }

            @Override
            public String getProvider() {
                return fix.getProvider();
            }
        }, TencentLocation.ERROR_OK, "OK");
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (gps == null || network != null && network.getTime() > gps.getTime()) {
                return network;
            }
            return gps;
        } catch (SecurityException e) {
            return null;
        }
    }
}
