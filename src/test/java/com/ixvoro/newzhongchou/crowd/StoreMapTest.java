/*
 * Exercises the store map tab of Main. Stores appear as markers around a simulated GPS fix, and a
 * chosen store goes to an installed navigation app or, with none installed, to a market page. The
 * rules open in Web, and the store application form is filled through its date, place and photo
 * pickers and then submitted. locate and the shadow geocoder answer the location lookups, and the
 * place pickers run under controllers so the test can close them and pass their results back by
 * hand.
 */
package com.ixvoro.newzhongchou.crowd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.widget.TabButtonGroup;
import com.google.gson.JsonArray;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.LocationActivity;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.activity.MapActivity;
import com.ixvoro.newzhongchou.activity.TiYanGuan;
import com.ixvoro.newzhongchou.activity.Web;
import com.ixvoro.newzhongchou.fragment.OneFragment;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Locale;

public class StoreMapTest extends CrowdCase {

    /**
     * Taps the third tab button (index 2) and returns the OneFragment that Main then holds; every
     * map-tab control is looked up in that fragment's view.
     */
    private static OneFragment mapTab(Main main) {
        click(((TabButtonGroup) main.findViewById(R.id.tab_groups)).getChildAt(2));
        return fragment(main, OneFragment.class);
    }

    /** The phone stands at lat, lon. */
    private static void locate(double lat, double lon) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        // The provider is enabled before the fix is simulated, so the screen finds GPS switched on
        // when it asks for a location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
    }

    @Test
    public void storesShowOnTheMapAndOneIsHandedToTheNavigationApp() {
        locate(39.91, 116.40);
        // Making this package look installed is what lets navigation pick it; the next test leaves
        // it out and gets the market fallback.
        installApp("com.baidu.BaiduMap");
        Main main = start(Main.class);
        OneFragment tab = mapTab(main);
        TencentMap map = ((SupportMapFragment) tab.getChildFragmentManager().findFragmentById(R.id.map_frag)).getMap();
        // Markers and the own location arrive asynchronously, so both are awaited together before
        // anything is read.
        waitFor(() -> map.getMarkers().size() == 3 && map.getMyLocation() != null);
        assertEquals(39.91, map.getMyLocation().getLatitude(), 1e-9);

        // The marker is matched by exact double equality, so the latitude must equal the literal
        // the store data carries; its longitude, 116.4605, reappears in the navigation link below.
        Marker chaoyang = map.getMarkers().stream().filter(m -> m.getPosition().latitude == 39.9087).findFirst().get();
        map.performMarkerClick(chaoyang);
        assertEquals("朝阳体验馆", text(tab.getView(), R.id.name));
        assertEquals("北京市朝阳区建国路88号", text(tab.getView(), R.id.dizhi));
        click(tab.getView().findViewById(R.id.daohang));
        Intent navi = nextStarted();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        // The link carries the clicked store's coordinates as lat,lon, not the phone's own fix at
        // 39.91, 116.40.
        assertEquals("baidumap://map/navi?location=39.9087,116.4605&type=TIME", navi.getDataString());
    }

    @Test
    public void withoutAMapAppNavigationSaysSoAndOffersOneFromTheStore() {
        Main main = start(Main.class);
        click(mapTab(main).getView().findViewById(R.id.daohang));
        assertEquals("您尚未安装地图", toast());
        assertEquals("market://details?id=com.autonavi.minimap", nextStarted().getDataString());
    }

    @Test
    public void theStoreRulesOpenAsAnArticle() {
        Main main = start(Main.class);
        click(mapTab(main).getView().findViewById(R.id.guize));
        Intent web = waitForStarted(Web.class);
        assertEquals("体验馆规则", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("content").contains("营业执照"));
    }

    /** Destroys a screen that has finished, as the phone does once it closes. */
    private static void close(ActivityController<?> screen) {
        // Finishing alone does not tear down a screen started under a controller, so the test
        // asserts it finished and then walks it through the rest of its lifecycle.
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    private static Address place(String name, String line, double lat, double lon) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setLocality("北京市");
        a.setLatitude(lat);
        a.setLongitude(lon);
        return a;
    }

    @Test
    public void applyingForAStorePicksThePlaceOnTheMapAndThreePhotos() throws Exception {
        UserBean user = login(PHONE);
        picture("shop.png", 0);
        locate(39.934, 116.454);
        Geocoder geocoder = TencentSearch.getGeocoder(RuntimeEnvironment.getApplication());
        // This first geocoder answer serves the reverse lookup of the fix set by locate, which the
        // map screen shows as its place name.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place("三里屯太古里", "北京市朝阳区三里屯路19号", 39.9343, 116.4537)));
        Main main = start(Main.class);
        click(mapTab(main).getView().findViewById(R.id.tiyanguan));
        TiYanGuan form = start(nextStarted());
        type(form, R.id.name, "朝阳公园体验馆");
        type(form, R.id.acreage, "180");
        click(form, R.id.start_time);
        pickDate(2024, 5, 18);
        // The month argument is zero-based, so passing 5 shows as month 06 in the text.
        assertEquals("2024-06-18", text(form, R.id.start_time));

        click(form, R.id.city);
        Intent pickPlace = nextStarted();
        // Started as a controller rather than with start, so close can destroy it and its result
        // can be fed back to the form.
        ActivityController<MapActivity> mapController = startController(pickPlace);
        MapActivity mapScreen = mapController.get();
        waitFor(() -> "三里屯太古里".equals(text(mapScreen, R.id.tv_location_name)));
        click(mapScreen, R.id.tv_location);
        Intent searchIntent = nextStarted();
        ActivityController<LocationActivity> searchController = startController(searchIntent);
        LocationActivity search = searchController.get();
        // The geocoder answer is swapped before typing, so the search screen finds the second
        // place while the map screen still shows its first name.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(place("朝阳公园", "北京市朝阳区朝阳公园南路1号", 39.94, 116.47)));
        type(search, R.id.et_location, "朝阳公园");
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        waitFor(() -> rowCount(rows) == 1);
        // A short idle lets the list lay the row out; findViewByPosition returns null for a row
        // that is not laid out yet.
        idleFor(20);
        click(rows.getLayoutManager().findViewByPosition(0));
        close(searchController);
        // The search result is delivered by hand, keyed by the same intent that started the search
        // screen.
        shadowOf(mapScreen).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("朝阳公园", text(mapScreen, R.id.tv_location_name));
        click(mapScreen, R.id.tv_ok);
        close(mapController);
        // In the same way, the map screen's result goes back to the form, which then shows the
        // picked place's address line.
        shadowOf(form).receiveResult(pickPlace, Activity.RESULT_OK, shadowOf(mapScreen).getResultIntent());
        assertEquals("北京市朝阳区朝阳公园南路1号", text(form, R.id.city));

        for (int id : new int[]{R.id.img, R.id.img1, R.id.img2}) {
            click(form, id);
            waitForLoaded();
        }
        click(form, R.id.okbt);
        waitForToast("提交成功，等待审核");
        assertTrue(form.isFinishing());
        // The server's own list, queried with the user's session, proves the application was
        // stored with its name and picked address, with the new one first.
        JsonArray mine = post("/api/member/yaoApplyList", "type=2&sessionid=" + user.getSessionid() + "&userid=" + user.getId())
                .getAsJsonArray("data");
        assertEquals("朝阳公园体验馆", mine.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("北京市朝阳区朝阳公园南路1号", mine.get(0).getAsJsonObject().get("address").getAsString());
    }
}
