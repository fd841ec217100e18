/*
 * Shows a map of YaoBean points fetched from the server, grouped by the Tencent map clustering
 * utilities, and lets the user tap one to see its name and address and start navigation to it in
 * an installed map app. initView takes the map from the child SupportMapFragment. initData then
 * builds the cluster manager, asks for location and phone-state permissions and loads the points.
 * The fragment is also the map's location source: after the permissions are granted, the map calls
 * activate and deactivate, and fixes reach it through onLocationChanged. A tapped point is stored
 * in selectDriver, which the navigation button reads.
 */
package com.ixvoro.newzhongchou.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.TiYanGuan;
import com.ixvoro.newzhongchou.activity.Web;
import com.ixvoro.newzhongchou.bean.ArticleInfoBean;
import com.ixvoro.newzhongchou.bean.YaoBean;
import com.dorredex.common.base.BaseFragment;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.interfaces.PermissionListener;
import com.dorredex.common.utils.ToastUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneFragment extends BaseFragment implements TencentLocationListener, LocationSource {
    private SupportMapFragment supportMapFragment;
    private FragmentManager fm;
    protected TencentMap tencentMap;
    protected UiSettings mapUiSettings;
    @BindView(R.id.xinxiview)
    LinearLayout xinxiview;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dizhi)
    TextView dizhi;
    /**
     * Created in initData and owns the point markers, so points are added through it and then
     * drawn by calling cluster().
     */
    private ClusterManager clusterManager;
    private CustomIconClusterRenderer defaultClusterRenderer;
    /**
     * Last tapped point. It is null until a cluster item is clicked, and both navigation URI
     * builders read its coordinates.
     */
    YaoBean selectDriver;
    /**
     * Requested together in initData; location is only set up from the onGranted callback.
     */
    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        fm = getChildFragmentManager();
        // map_frag must be a SupportMapFragment in fragment_one's layout, found through the child
        // fragment manager, or this cast fails.
        supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);
        tencentMap = supportMapFragment.getMap();
        mapUiSettings = tencentMap.getUiSettings();
        // Keeps the map flat and north-up: no 3D buildings, no tilt or rotate gestures, and the
        // logo scaled to 70%.
        tencentMap.setBuilding3dEffectEnable(false);
        mapUiSettings.setLogoScale(0.7f);
        mapUiSettings.setTiltGesturesEnabled(false);
        mapUiSettings.setRotateGesturesEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Manager, renderer and algorithm are all wired here before getData adds any items.
        clusterManager = new ClusterManager(getActivity(), tencentMap);
        defaultClusterRenderer = new CustomIconClusterRenderer(getActivity(), tencentMap, clusterManager);
        // With a minimum of 4, groups of three or fewer items stay separate markers. Larger groups
        // are labelled by bucket, so 27 items fall in the 20 bucket.
        defaultClusterRenderer.setMinClusterSize(4);
        defaultClusterRenderer.setBuckets(new int[]{5, 10, 20, 50});
        clusterManager.setRenderer(defaultClusterRenderer);
        NonHierarchicalDistanceBasedAlgorithm nonHierarchicalDistanceBasedAlgorithm = new NonHierarchicalDistanceBasedAlgorithm(getActivity());
        //中心点扫描范围
        nonHierarchicalDistanceBasedAlgorithm.setMaxDistanceAtZoom(35);
        clusterManager.setAlgorithm(nonHierarchicalDistanceBasedAlgorithm);
        // The manager must receive marker taps to turn them into onClusterItemClick. The camera
        // listener below lets it re-cluster when the zoom changes.
        tencentMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<YaoBean>() {
            @Override
            public boolean onClusterItemClick(YaoBean yaoBean) {
                // Shows the info panel and remembers the point so the navigation button has
                // coordinates to use.
                xinxiview.setVisibility(View.VISIBLE);
                selectDriver = yaoBean;
                name.setText(yaoBean.getName());
                dizhi.setText(yaoBean.getAddress());
                // Returning false does not mark the tap as consumed, so the map's default marker
                // handling still runs.
                return false;
            }
        });
        tencentMap.setOnCameraChangeListener(clusterManager);
        requestRuntimePermisssions(perms, new PermissionListener() {
            @Override
            public void onGranted() {
                // If permission is denied, the map still shows the points but never the user's own
                // position.
                initLocation();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

        });
        // Points load whatever the permission outcome, since getData does not use the location.
        getData();
    }

    private void getData() {
        HttpClient.getInstance().posts("/api/webmember/yaoList", null, new TradeHttpCallback<JsonBean<List<YaoBean>>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<List<YaoBean>> body) {
                // A missing body or list leaves the map empty without any message.
                if (body == null || body.getData() == null) {
                    return;
                }
                // cluster() is needed after addItems for the new markers to be computed and drawn.
                clusterManager.addItems(body.getData());
                clusterManager.cluster();
            }
        });
    }

    /**
     * Draws each single point with the img80 icon shrunk to 30%; cluster markers keep the
     * renderer's default look.
     */
    class CustomIconClusterRenderer extends DefaultClusterRenderer<YaoBean> {
        public CustomIconClusterRenderer(Context applicationContext, TencentMap map, ClusterManager<YaoBean> clusterManager) {
            super(applicationContext, map, clusterManager);
        }

        @Override
        public void onBeforeClusterItemRendered(YaoBean driver, MarkerOptions markerOptions) {
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img80);
            // The resource is decoded and scaled again on every item render. For example, a
            // 100×100 image becomes 30×30, with filtering on.
            Bitmap temp = bitmapDescriptor.getBitmap(getActivity());
            Matrix matrix = new Matrix();
            matrix.postScale(0.3f, 0.3f);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(temp, 0, 0, temp.getWidth(), temp.getHeight(), matrix, true));
            markerOptions.icon(icon);
        }

    }

    TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;

    /**
     * Called only from onGranted. locationManager and locationRequest must be set before
     * setMyLocationEnabled, which makes the map call activate and use them.
     */
    private void initLocation() {
        locationManager = TencentLocationManager.getInstance(getActivity());
        //创建定位请求
        locationRequest = TencentLocationRequest.create();
        // 5 * 60 * 1000 = 300000 ms, so a fix is requested every five minutes.
        locationRequest.setInterval(5 * 60 * 1000);
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * Map-side listener, set in activate and cleared in deactivate. Fixes that arrive while it is
     * null are dropped.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Failed fixes are ignored; only successful ones are passed to the map.
        if (error == TencentLocation.ERROR_OK) {
            if (null != locationChangedListener) {
                // Copies provider, latitude, longitude and accuracy into a platform Location, the
                // type the map listener accepts.
                Location location = new Location(tencentLocation.getProvider());
                //设置坐标
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                location.setAccuracy(tencentLocation.getAccuracy());
                //回调
                locationChangedListener.onLocationChanged(location);
            }
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * The map calls this once my-location is enabled. Updates come on the Looper of the calling
     * thread, and fixes return through onLocationChanged.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        //设置回调
        locationChangedListener = onLocationChangedListener;
        //请求定位
        int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
        // Only a return of 1 is acted on, with a toast. 0 and any other code pass silently.
        switch (error) {
            case 1:
                ToastUtil.show("设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 0:
                break;
        }
    }

    /**
     * Stops updates and drops the manager, request and listener; only initLocation assigns the
     * manager and request again.
     */
    @Override
    public void deactivate() {
        //移除定位请求
        locationManager.removeUpdates(this);
        //销毁资源
        locationManager = null;
        locationRequest = null;
        locationChangedListener = null;
    }

    /**
     * Wired through the generated binding with debounced clicks; the view id picks the action.
     */
    @OnClick({R.id.tiyanguan, R.id.guize, R.id.daohang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tiyanguan:
                startActivity(new Intent(getActivity(), TiYanGuan.class));
                break;
            case R.id.guize:
                getXieYiData("5");
                break;
            case R.id.daohang:
                // Tries the first navigation app package, then the second. If neither is
                // installed, it shows a toast and opens the store page for the second.
                if (isAvilible(getActivity(), "com.baidu.BaiduMap")) {
                    openBaiduNavi();
                } else if (isAvilible(getActivity(), "com.autonavi.minimap")) {
                    openGaoDeNavi();
                } else {
                    ToastUtil.show("您尚未安装地图");
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                break;
        }
    }

    private void openBaiduNavi() {
        // Builds a navi URI from selectDriver's latitude and longitude, and setPackage limits the
        // intent to that app's package.
        StringBuffer stringBuffer = new StringBuffer().append("baidumap://map/navi?location=").append(selectDriver.getLat()).append(",").append(selectDriver.getLongitude()).append("&type=TIME");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        startActivity(intent); //启动调用
    }

    private void openGaoDeNavi() {
        // Sends latitude and longitude as separate lat and lon query parameters, and the intent is
        // limited to the second package.
        StringBuffer stringBuffer = new StringBuffer().append("androidamap://navi?sourceApplication=").append("yitu8_driver").append("&lat=").append(selectDriver.getLat()).append("&lon=").append(selectDriver.getLongitude()).append("&dev=").append(1).append("&style=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flag 0 asks only for basic package info; the names are collected and the target is then
        // checked against them.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        // A null list leaves the name list empty, so the check returns false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packageName);// 判断targetPackageName是否包含在获取到的包名中
    }

    /**
     * The guize button passes "5". The article's title and content open in Web with an empty
     * second argument; an answer without data opens nothing.
     */
    private void getXieYiData(String types) {
        Map<String, String> map = new HashMap<>();
        map.put("type", types);
        HttpClient.getInstance().posts("/api/webmember/getArticleInfo", map, new TradeHttpCallback<JsonBean<ArticleInfoBean>>() {
            @Override
            public boolean showLoadingDialog() {
                return true;
            }

            @Override
            public void onSuccess(JsonBean<ArticleInfoBean> body) {
                if (body.getData() == null) {
                    return;
                }
                Web.startWebActivity(getActivity(), body.getData().getTitle(), "", body.getData().getContent());
            }
        });
    }
}
