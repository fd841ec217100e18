package com.ixvoro.newzhongchou.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvoro.newzhongchou.AppTestCase;
import com.ixvoro.newzhongchou.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Helpers of the wallet tests: typing, reading views, lists and pop-ups, and the server's balances. */
abstract class WalletCase extends AppTestCase {

    /** ClickUtils keeps the last click time in a static, which outlives a test; a new app process starts without one. */
    @Before
    public void forgetLastClick() throws ReflectiveOperationException {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Runs the looper for a moment of real time, so that answers to requests already sent arrive. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The page of a wallet screen's "全部" tab. */
    static View allPage(FragmentActivity a) {
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getArguments() != null && "全部".equals(f.getArguments().getString("type"))) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The history list of a wallet screen's "全部" tab. */
    static RecyclerView allTab(FragmentActivity a) {
        return allPage(a).findViewById(R.id.rv);
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Picks row pos of the pop-up list the screen shows last. */
    static void pickInPopup(int pos) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    /** A session of a seeded user on the server, without storing it in the app. */
    UserBean session(String phone) {
        return new Gson().fromJson(post("/api/login/login", "mobile_phone=" + phone + "&password=" + PASS).get("data"), UserBean.class);
    }

    /** A balance of the user as the server keeps it. */
    String balance(UserBean user, String sheet) {
        return post("/api/index/userInfo", "sessionid=" + user.getSessionid() + "&userid=" + user.getId())
                .getAsJsonObject("data").get(sheet).getAsString();
    }

    /** The server's rows of a table. */
    JsonArray table(String name) {
        return JsonParser.parseString(server.rows(name)).getAsJsonArray();
    }

    /** The last row of a table, or null. */
    JsonObject last(String name) {
        JsonArray a = table(name);
        return a.size() == 0 ? null : a.get(a.size() - 1).getAsJsonObject();
    }

    static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }
}
