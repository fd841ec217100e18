// Stand-in for the Tencent search SDK: reverse geocoding and keyword search through Android's Geocoder on a worker thread, answered on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TencentSearch {

    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
        this.context = context;
    }

    /** The Geocoder every search of this application asks (a test gives it its answer). */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener<Geo2AddressResultObject> listener) {
        ask(new Query<Geo2AddressResultObject>() {
            @Override
            public Geo2AddressResultObject run(Geocoder geocoder) throws Exception {
                List<Address> addresses = geocoder.getFromLocation(param.location.latitude, param.location.longitude, 10);
                return addresses == null || addresses.isEmpty() ? null : toResult(param, addresses);
            }
        }, listener);
    }

    public void suggestion(final SuggestionParam param, final HttpResponseListener<SuggestionResultObject> listener) {
        ask(new Query<SuggestionResultObject>() {
            @Override
            public SuggestionResultObject run(Geocoder geocoder) throws Exception {
                // The region is only prefixed to the keyword as one place name, where the SDK
                // sends it as a separate region filter.
                List<Address> addresses = fromName(geocoder, param.region + param.keyword);
                if (addresses == null || addresses.isEmpty()) {
                    return null;
                }
                SuggestionResultObject object = new SuggestionResultObject();
                object.data = new ArrayList<>();
                for (Address address : addresses) {
                    SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                    data.title = address.getFeatureName() != null ? address.getFeatureName() : text(address.getAddressLine(0));
                    data.address = text(address.getAddressLine(0));
                    data.city = text(address.getLocality());
                    data.latLng = new LatLng(address.getLatitude(), address.getLongitude());
                    object.data.add(data);
                }
                return object;
            }
        }, listener);
    }

    /** Looks a name up; from API 33 through the listener form, which the blocking form now wraps. */
    private static List<Address> fromName(Geocoder geocoder, String name) throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return geocoder.getFromLocationName(name, 10);
        }
        final List<Address> result = new ArrayList<>();
        final String[] error = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(name, 10, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                result.addAll(addresses);
                done.countDown();
            }

            @Override
            public void onError(String message) {
                error[0] = message;
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS) || error[0] != null) {
            throw new IOException(error[0]);
        }
        return result;
    }

    private interface Query<T extends BaseObject> {
        T run(Geocoder geocoder) throws Exception;
    }

    private <T extends BaseObject> void ask(final Query<T> query, final HttpResponseListener<T> listener) {
        final Geocoder geocoder = getGeocoder(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                T answer = null;
                Exception error = null;
                try {
                    answer = query.run(geocoder);
                } catch (Exception e) {
                    error = e;
                }
                final T object = answer;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (object != null) {
                            listener.onSuccess(0, object);
                        } else {
                            listener.onFailure(404, "地址获取失败", failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static Geo2AddressResultObject toResult(Geo2AddressParam param, List<Address> addresses) {
        Address first = addresses.get(0);
        Geo2AddressResultObject.ReverseAddressResult result = new Geo2AddressResultObject.ReverseAddressResult();
        result.ad_info = new Geo2AddressResultObject.AdInfo();
        result.ad_info.city = text(first.getLocality());
        result.address_component = new Geo2AddressResultObject.AddressComponent();
        result.address_component.city = text(first.getLocality());
        result.address_component.district = text(first.getSubLocality());
        result.address_component.street_number = text(first.getThoroughfare()) + text(first.getSubThoroughfare());
        result.address_reference = new Geo2AddressResultObject.AddressReference();
        if (first.getFeatureName() != null) {
            result.address_reference.landmark_l2 = new Geo2AddressResultObject.Area();
            result.address_reference.landmark_l2.title = first.getFeatureName();
        }
        result.pois = new ArrayList<>();
        // POIs are just the geocoder's named addresses for the point, not the service's list of
        // nearby places.
        if (param.get_poi) {
            for (Address address : addresses) {
                if (address.getFeatureName() == null) {
                    continue;
                }
                Poi poi = new Poi();
                poi.title = address.getFeatureName();
                poi.address = text(address.getAddressLine(0));
                if (address.hasLatitude() && address.hasLongitude()) {
                    float[] distance = new float[1];
                    Location.distanceBetween(param.location.latitude, param.location.longitude, address.getLatitude(), address.getLongitude(), distance);
                    poi._distance = distance[0];
                }
                result.pois.add(poi);
            }
        }
        result.poi_count = result.pois.size();
        Geo2AddressResultObject object = new Geo2AddressResultObject();
        object.result = result;
        return object;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
