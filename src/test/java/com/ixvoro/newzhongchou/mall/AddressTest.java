/*
 * Drives the address book: adding an address through the province, city and area pickers, editing
 * behind a confirm dialog, deleting, and pickers recreated while the next level is open. Each
 * forResult block runs on the screen just started and hands its result back to the caller.
 * consignee reads the stored record straight from the server to check what was saved.
 */
package com.ixvoro.newzhongchou.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Address;
import com.ixvoro.newzhongchou.activity.Area;
import com.ixvoro.newzhongchou.activity.City;
import com.ixvoro.newzhongchou.activity.Province;
import com.ixvoro.newzhongchou.bean.DiQuBean;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

public class AddressTest extends MallCase {

    /** Taps the row of a region picker named name, once the picker shows count rows. */
    private static void pick(Activity picker, int count, String name) {
        ListView list = picker.findViewById(R.id.listview);
        waitFor(() -> rowCount(list) == count);
        // Rows are searched by their shown text, and the position doubles as the item id passed to
        // the click.
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            if (viewWithText(row, name) != null) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        // The failure message names the choice that was not found.
        throw new AssertionError(name);
    }

    private static void answerDialog(String button) {
        // Clicks whichever view in the latest dialog shows the given button text.
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
    }

    private String consignee(String id) {
        // Asks the server for the address by id and returns its consignee, independent of what the
        // screen shows.
        return ask("/api/order/addressInfo", "id=" + id).getAsJsonObject("info").get("consignee").getAsString();
    }

    @Test
    public void addADefaultAddressWithTheRegionPickers() {
        logIn(PHONE);
        Address address = start(Address.class);
        ListView list = address.findViewById(R.id.listview);
        // One address exists before the new one is added.
        waitFor(() -> rowCount(list) == 1);
        click(address, R.id.xinzeng);
        forResult(address, form -> {
            assertEquals("新增地址", title(form));
            type(form, R.id.name, "李四");
            type(form, R.id.tel, "13900000002");
            click(form, R.id.shengshiqu);
            forResult(form, province -> {
                pick(province, 3, "广东省");
                forResult(province, city -> {
                    assertEquals("广东省", title(city));
                    pick(city, 2, "深圳市");
                    forResult(city, area -> pick(area, 1, "南山区"));
                });
            });
            // The three picks come back joined by hyphens.
            assertEquals("广东省-深圳市-南山区", text(form, R.id.shengshiqu));
            type(form, R.id.address, "科技园1号");
            ((Switch) form.findViewById(R.id.status_default)).setChecked(true);
            click(form, R.id.baocun);
        });
        assertEquals("添加成功", toast());
        // The new default address takes the first row and alone shows the default mark; its
        // address is the region names and street joined without separators.
        waitFor(() -> rowCount(list) == 2 && rowText(list, 0, R.id.consignee).equals("李四"));
        assertEquals("广东省深圳市南山区科技园1号", rowText(list, 0, R.id.address));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.moren).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.moren).getVisibility());
    }

    @Test
    public void editSavesOnlyWhenConfirmedAndDeleteRemoves() {
        logIn(PHONE);
        Address address = start(Address.class);
        ListView list = address.findViewById(R.id.listview);
        waitFor(() -> rowCount(list) == 1);
        row(list, 0).findViewById(R.id.bianji).performClick();
        forResult(address, form -> {
            assertEquals("编辑地址", title(form));
            waitForLoaded();
            assertEquals("张三", text(form, R.id.name));
            type(form, R.id.name, "张三丰");
            click(form, R.id.baocun);
            // Cancelling the confirm dialog must send nothing, so the server still holds the old
            // name.
            answerDialog("取消");
            // no request starts: it would show its loading dialog
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("张三", consignee("1"));
            click(form, R.id.baocun);
            answerDialog("确定");
        });
        assertEquals("修改成功", toast());
        waitFor(() -> rowText(list, 0, R.id.consignee).equals("张三丰"));
        assertEquals("张三丰", consignee("1"));

        row(list, 0).findViewById(R.id.bianji).performClick();
        forResult(address, form -> {
            click(form, R.id.shanchu);
            answerDialog("确定");
        });
        assertEquals("删除成功", toast());
        // The only address is deleted, which leaves an empty list.
        waitFor(() -> rowCount(list) == 0);
    }

    private static String picked(Activity picker, String key) {
        // Each level puts a DiQuBean.ProvinceBean under its key; once the city result is passed
        // up, the province screen's result carries all three keys.
        return ((DiQuBean.ProvinceBean) shadowOf(picker).getResultIntent().getSerializableExtra(key)).getName();
    }

    @Test
    public void pickersTurnedWhileTheNextLevelIsOpenStillHandBackTheChoice() {
        logIn(PHONE);
        // Controllers are used so both screens can be recreated while the next level is open.
        ActivityController<Province> province = startController(intent(Province.class));
        pick(province.get(), 3, "广东省");
        ActivityController<City> city = startController(shadowOf(province.get()).getNextStartedActivityForResult().intent);
        pick(city.get(), 2, "深圳市");
        Area area = start(shadowOf(city.get()).getNextStartedActivityForResult().intent);
        pick(area, 1, "南山区");
        // both turn while their lists are asked for again, and the choices come back before the answers
        synchronized (Backend.get()) {
            // Recreating under the Backend monitor leaves the reloaded lists unanswered, so the
            // results arrive before the new screens have their data.
            province.recreate();
            city.recreate();
            shadowOf(city.get()).callOnActivityResult(1, Activity.RESULT_OK, shadowOf(area).getResultIntent());
            assertEquals("深圳市", picked(city.get(), "city"));
            shadowOf(province.get()).callOnActivityResult(1, Activity.RESULT_OK, shadowOf(city.get()).getResultIntent());
        }
        // The choices survive recreation and are handed all the way up.
        assertEquals("广东省", picked(province.get(), "province"));
        assertEquals("深圳市", picked(province.get(), "city"));
        assertEquals("南山区", picked(province.get(), "area"));
    }
}
