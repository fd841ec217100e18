package com.ixvoro.newzhongchou.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorredex.common.utils.ClickUtils;
import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Helpers for the mall screens: finding views by their text, reading lists, and orders set up on the server. */
abstract class MallCase extends AppTestCase {

    /** ClickUtils keeps the last click time in a static, which outlives a test; a new app process starts without one. */
    @Before
    public void forgetLastClick() throws ReflectiveOperationException {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The session of the user logged in with logIn(). */
    String session;

    void logIn(String phone) {
        session = "sessionid=" + login(phone).getSessionid();
    }

    /** The server's answer data for a request of the logged-in user. */
    JsonObject ask(String path, String form) {
        return post(path, session + "&" + form).getAsJsonObject("data");
    }

    /** An unpaid order of amount pieces of a goods, to the user's default address. */
    String order(String goods, int amount) {
        JsonObject confirm = ask("/api/order/orderConfirm", "sku_id=" + goods);
        String cart = confirm.getAsJsonObject("infos").get("id").getAsString();
        String address = confirm.getAsJsonObject("default_address").get("id").getAsString();
        return ask("/api/order/orderSubmit", "cart_id=" + cart + "&address_id=" + address + "&amount=" + amount).get("id").getAsString();
    }

    String state(String orderId) {
        return ask("/api/order/orderDetail", "id=" + orderId).get("state").getAsString();
    }

    String balance(String sheet) {
        return ask("/api/index/userInfo", "").get(sheet).getAsString();
    }

    /** Starts what from started for a result, lets use work on it until it finishes, and hands its result back. */
    static <T extends Activity> void forResult(Activity from, Consumer<T> use) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        T next = start(started.intent);
        use.accept(next);
        waitFor(next::isFinishing);
        shadowOf(from).receiveResult(started.intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root showing text, or null. */
    static TextView byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The row view of a list at position, laid out as the list would. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of view id in the row of a list at position. */
    static String cell(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return fragments(a, cls).get(0);
    }

    /** The activity's fragments of a class, in the order they were added. */
    static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> cls) {
        List<T> l = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                l.add(cls.cast(f));
            }
        }
        return l;
    }
}
