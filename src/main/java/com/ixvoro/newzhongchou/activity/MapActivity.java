/*
 * Lets the user pick a place on a Tencent map and returns it to the caller as a LocationBean. A
 * pin stays fixed at the screen centre. Whenever the camera stops moving, the centre is
 * reverse-geocoded and the nearest POI fills the city, name and detail labels; all of this is
 * written into the one shared locationBean. Either a single location fix or a bean passed in the
 * extras positions the camera first, and a place chosen in LocationActivity can replace the bean.
 * Three flags let programmatic camera moves to an already known place skip the lookup, so each
 * must be set before the move it guards.
 */
package com.ixvoro.newzhongchou.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.bean.LocationBean;
import com.ixvoro.newzhongchou.utils.LocationUtil;
import com.dorredex.common.ActivityRouter;
import com.dorredex.common.base.BaseActivity;
import com.dorredex.common.interfaces.PermissionListener;
import com.dorredex.common.them.Eyes;
import com.dorredex.common.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.List;

/**
 * Acts as the map's location source: activate hands over the listener that draws the my-location
 * dot, and onLocationChanged feeds each fix into it.
 */
public class MapActivity extends BaseActivity implements LocationSource, TencentLocationListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_location_name)
    TextView tv_location_name;
    @BindView(R.id.tv_location_detail)
    TextView tv_location_detail;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    TencentMap mMap;
    /**
     * Pinned to a screen pixel rather than a coordinate, so it stays at the map centre while the
     * map pans underneath.
     */
    Marker mMapCenterPointerMarker;
    TencentLocationManager locationManager;
    OnLocationChangedListener mOnLocationChangedListener;
    /**
     * The place being edited. Geocode results are written into it in place, a result from
     * LocationActivity replaces it outright, and tv_ok hands it back to the caller.
     */
    LocationBean locationBean=new LocationBean();

    /**
     * Set just before the camera jumps to a place picked in LocationActivity. The next
     * camera-finished event clears it instead of geocoding, so the picked title and snippet are
     * not overwritten.
     */
    boolean isLocationResult=false; //搜索地址返回定位可
    /**
     * Set when a bean arrives in the extras, and consumed by the first camera-finished event in
     * the same way as isLocationResult.
     */
    boolean hasLocationBean1 = false; //携带地址定位
    /**
     * Also set for a bean from the extras, but consumed by the first successful location fix,
     * which then leaves the camera on the passed place instead of animating to the device.
     */
    boolean hasLocationBean2 = false; //携带地址定位

    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // Padding by the status-bar height keeps the header content out from under the status bar.
        ll_header.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        initMap();
        // Starts the location-service and permission check that leads to a single fix; the fix is
        // delivered later on the main looper, after the extras below have been applied.
        isLocationEnable();

        LocationBean locationBean1= (LocationBean) extras.getSerializable("locationBean");
        if(locationBean1!=null){
            locationBean=locationBean1;
            hasLocationBean1=true;
            hasLocationBean2=true;

            tv_city.setText(locationBean1.getCity());
            tv_location_name.setText(locationBean.getTitle());
            tv_location_detail.setText(locationBean.getSnippet());
            // The camera listener is attached here, before the move, and otherwise only on a
            // location fix; until one of these runs, panning triggers no lookup.
            mMap.setOnCameraChangeListener(cameraChangeListener);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(locationBean.getLat(), locationBean.getLon()), 18);
            mMap.moveCamera(update);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ll_city, R.id.tv_location, R.id.tv_cancel, R.id.cv_location, R.id.tv_ok})
    public void onClick(View view) {
        // Both location pickers use request code 1 and return through onActivityResult; they
        // differ only in the selectCity and flag values.
        switch (view.getId()) {
            case R.id.ll_city:
                Bundle bundle=new Bundle();
                bundle.putSerializable("locationBean",locationBean);
                bundle.putBoolean("selectCity",true);
                bundle.putInt("flag",3);
                ActivityRouter.startActivityForResult(this,LocationActivity.class,1,bundle);
                break;
            case R.id.tv_location:
                Bundle bundle1=new Bundle();
                bundle1.putSerializable("locationBean",locationBean);
                bundle1.putBoolean("selectCity",false);
                bundle1.putInt("flag",2);
                ActivityRouter.startActivityForResult(this,LocationActivity.class,1,bundle1);
                break;
            case R.id.tv_cancel:
                // Finishes without setResult, so the caller receives a cancelled result.
                finish();
                break;
            case R.id.cv_location:
                // Asks for a fresh fix. Once hasLocationBean2 has been consumed, that fix animates
                // the camera to the device, which in turn triggers a lookup.
                isLocationEnable();
                break;
            case R.id.tv_ok:
                // A bean with no title, for example before any lookup has succeeded, is not
                // returned; the activity still closes and the caller gets a cancelled result.
                if(!TextUtils.isEmpty(locationBean.getTitle())){
                    Intent intent=new Intent();
                    intent.putExtra("locationBean",locationBean);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
        }
    }


    private void initMap() {
        mMap = mapView.getMap();
        mMap.setLocationSource(this);//设置定位数据源
        mMap.setMyLocationEnabled(true);
        mMap.setBuilding3dEffectEnable(false);
        UiSettings uiSettings = mMap.getUiSettings();
        // The built-in button is hidden; the cv_location card re-requests a fix instead.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setLogoScale(0.7f);
        uiSettings.setTiltGesturesEnabled(false); //3D手势操作
        uiSettings.setRotateGesturesEnabled(false); //旋转手势操作

        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(2);
        style.fillColor(Color.parseColor("#55596ebf"));
        style.icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        style.strokeWidth(0);
        style.strokeColor(Color.parseColor("#55596ebf"));
        mMap.setMyLocationStyle(style);

        // Waits for the map to load before the camera target is projected to screen pixels for the
        // centre pin; loading also ends here.
        mMap.addOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                addMarkerInScreenCenter();
                dismissLoading();
            }
        });

    }


    /**
     * Requests one fix with no request options. Callbacks are delivered on the main looper, so
     * onLocationChanged can touch views and the map directly. locationManager is kept so that
     * deactivate can cancel the pending request.
     */
    private void initLocation() {
        // 单次定位
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
    }

    // 往地图中心添加图标mMapCenterPointerMarker
    private void addMarkerInScreenCenter() {
        // The camera target is projected to a screen pixel. With the 0.5/1.0 anchor, the bottom
        // middle of the icon (the pin tip) sits on that pixel, and the fixing point keeps it there
        // however the map moves.
        LatLng latLng = mMap.getCameraPosition().target;
        Point screenPosition = mMap.getProjection().toScreenLocation(latLng);
        mMapCenterPointerMarker = mMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_center)));
        mMapCenterPointerMarker.setFixingPoint(screenPosition.x, screenPosition.y);
        mMapCenterPointerMarker.setFixingPointEnable(true);
    }

    TencentMap.OnCameraChangeListener cameraChangeListener=new TencentMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinished(CameraPosition cameraPosition) {
            // Programmatic moves to a known place arrive here with a flag set. Both flags are then
            // cleared instead of geocoding, so only the next move, normally a user pan, triggers a
            // lookup.
            if(isLocationResult==false&&hasLocationBean1==false){
                getCenter(cameraPosition.target.latitude,cameraPosition.target.longitude);
                // Hides the confirm button until the lookup ends, so the user cannot confirm while
                // the title and snippet still describe the previous spot.
                showLoading();
            }else{
                isLocationResult=false;
                hasLocationBean1=false;
            }
        }
    };

    /**
     * The new coordinates go into locationBean at once, while city, title and snippet change only
     * when the lookup succeeds; on failure the bean pairs the new coordinates with the earlier
     * text.
     */
    private void getCenter(double latitude,double longitude){
        locationBean.setLat(latitude);
        locationBean.setLon(longitude);
        LatLng latLng = new LatLng(latitude, longitude);
        TencentSearch tencentSearch = new TencentSearch(this);
        // getPoi(true) asks for nearby POIs in the response, which onSuccess uses to choose the
        // title.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true);
        tencentSearch.geo2address(geo2AddressParam, listener);
    }

    HttpResponseListener<Geo2AddressResultObject> listener = new HttpResponseListener<Geo2AddressResultObject>() {

        @Override
        public void onSuccess(int statusCode, Geo2AddressResultObject object) {
            // The service may return the literal text "null" as the city, so that counts as a
            // failed lookup, which also ends the loading state.
            if (object != null&&object.result!=null&&!TextUtils.isEmpty(object.result.ad_info.city)&&!object.result.ad_info.city.equals("null")) {
                locationBean.setCity(object.result.ad_info.city);
                tv_city.setText(locationBean.getCity());

                // Picks the POI with the smallest _distance, and ties keep the earliest; for
                // example, distances 40, 12, 12 give index 1. The start value Integer.MAX_VALUE,
                // held as a float, exceeds any realistic distance, so the first POI replaces it.
                if(object.result.poi_count>0){
                    List<Poi> pois=object.result.pois;
                    int index=0;
                    float distance=Integer.MAX_VALUE;
                    for (int i=0;i<pois.size();i++){
                        if(pois.get(i)._distance<distance){
                            distance=pois.get(i)._distance;
                            index=i;
                        }
                    }
                    locationBean.setTitle(pois.get(index).title);
                    locationBean.setSnippet(pois.get(index).address);
                }else{
                    // Without POIs, the second-level landmark's title is used, or the fixed text
                    // "当前位置" when there is none; the snippet joins city, district and street
                    // number with no separator.
                    locationBean.setTitle(object.result.address_reference.landmark_l2==null?"当前位置":object.result.address_reference.landmark_l2.title);
                    locationBean.setSnippet(object.result.address_component.city+object.result.address_component.district+object.result.address_component.street_number);

                }
                tv_location_name.setText(locationBean.getTitle());
                tv_location_detail.setText(locationBean.getSnippet());
                dismissLoading();
            } else {
                ToastUtil.show("地址获取失败");
                dismissLoading();
            }
        }

        @Override
        public void onFailure(int statusCode, String responseString, Throwable throwable) {
            // As in both success branches, the loading state ends here, so tv_ok comes back
            // whatever the outcome.
            ToastUtil.show(responseString);
            dismissLoading();
        }
    };

    /**
     * showLoading and dismissLoading swap the progress bar and the confirm button, so tv_ok is
     * hidden exactly while the progress bar shows.
     */
    private void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
        tv_ok.setVisibility(View.GONE);
    }

    private void dismissLoading(){
        progressBar.setVisibility(View.GONE);
        tv_ok.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorNo, String reason) {
        // A successful fix is copied into a platform Location and handed to the listener from
        // activate, which the map uses to draw the my-location marker.
        if (errorNo == TencentLocation.ERROR_OK) {
            // 定位成功
            Location locationChanged = new Location("TencentLocation");
            locationChanged.setAccuracy(tencentLocation.getAccuracy());
            locationChanged.setLatitude(tencentLocation.getLatitude());
            locationChanged.setLongitude(tencentLocation.getLongitude());
            if (mOnLocationChangedListener != null) {
                mOnLocationChangedListener.onLocationChanged(locationChanged);
            }

            // The first fix after a bean was passed in only updates the dot. Later fixes, and
            // every fix when no bean was passed, attach the camera listener and animate to the
            // device at zoom 18, which fires a lookup when the animation finishes.
            if(hasLocationBean2){
                hasLocationBean2=false;
            }else{
                LatLng latLng = new LatLng(locationChanged.getLatitude(), locationChanged.getLongitude());
                mMap.setOnCameraChangeListener(cameraChangeListener);
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 18);
                mMap.animateCamera(update);
            }
        } else {
            // A failed fix only ends the loading state; the camera stays where it was.
            dismissLoading();
            // 定位失败
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the two LocationActivity pickers in onClick.
        if(requestCode==1&&resultCode==RESULT_OK){
            LocationBean locationBean1= (LocationBean) data.getSerializableExtra("locationBean");
            // Returning before isLocationResult is set matters here: picking the place already
            // shown moves no camera, so a set flag would swallow the next user pan.
            if(locationBean.getTitle()!=null&&locationBean.getTitle().equals(locationBean1.getTitle())){
                return;
            }
            // Set before moveCamera so that the resulting camera-finished event keeps the picked
            // title and snippet instead of replacing them with a lookup.
            isLocationResult=true;
            locationBean=locationBean1;
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(locationBean1.getLat(),locationBean.getLon()), 18);
            mMap.moveCamera(update);

            tv_city.setText(locationBean.getCity());
            tv_location_name.setText(locationBean.getTitle());
            tv_location_detail.setText(locationBean.getSnippet());
        }else if(requestCode==LocationUtil.GPS_SETTING_REQUEST_CODE){
            isLocationEnable();
        }
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Until the map supplies this listener, fixes can still move the camera but no my-location
        // dot is drawn.
        mOnLocationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // A pending single fix is cancelled too, so none arrives after the map is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationManager = null;
        mOnLocationChangedListener = null;
    }

    /**
     * A fix needs location services switched on and both location permissions granted. Denying
     * permission closes the activity without a result, and declining the popup leaves the screen
     * without a fix.
     */
    public void isLocationEnable() {
        if (LocationUtil.isLocServiceEnable(this)) {
            requestRuntimePermisssions(new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                    }
                    , new PermissionListener() {
                        @Override
                        public void onGranted() {
                            initLocation();
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            finish();
                        }
                    });
        } else {
            new XPopup.Builder(this)
                    .asConfirm("", "检测到您未开启定位服务，是否前往开启？",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // 转到手机设置界面，用户设置GPS
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // The return arrives in onActivityResult with
                                    // GPS_SETTING_REQUEST_CODE.
                                    startActivityForResult(intent, LocationUtil.GPS_SETTING_REQUEST_CODE); // 设置完成后返回到原来的界面
                                }
                            })
                    .show();

        }
    }


    /**
     * Each lifecycle callback is forwarded to mapView, which the map SDK needs in order to start,
     * pause and release its rendering.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }


}
