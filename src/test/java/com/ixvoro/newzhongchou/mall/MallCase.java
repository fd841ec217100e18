/*
 * Base for the mall tests. logIn stores the session user whose sessionid every ask call sends, so
 * logIn must run before ask, order or state. order chains two server calls: it confirms a goods
 * id, then submits the returned cart with the default address, and hands back the new order id
 * that state later queries. forResult runs a screen that another screen started for a result and
 * delivers its result code and intent back to the starter.
 */
package com.ixvoro.newzhongchou.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dorredex.common.bean.UserBean;
import com.google.gson.JsonObject;
import com.ixvoro.newzhongchou.AppTestCase;

import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

/** Orders set up on the server for the mall screens, and the screens they start for a result. */
abstract class MallCase extends AppTestCase {

    /** The user logged in with logIn(). */
    UserBean user;

    void logIn(String phone) {
        user = login(phone);
    }

    /** The server's answer data for a request of the logged-in user. */
    JsonObject ask(String path, String form) {
        // The sessionid goes first and form is appended after an &, so form must hold the
        // remaining fields already joined and encoded. Only the data object of the reply is
        // returned.
        return post(path, "sessionid=" + user.getSessionid() + "&" + form).getAsJsonObject("data");
    }

    /** An unpaid order of amount pieces of a goods, to the user's default address. */
    String order(String goods, int amount) {
        JsonObject confirm = ask("/api/order/orderConfirm", "sku_id=" + goods);
        // The confirm reply's infos id is the cart id that the submit step needs. The
        // default_address id is used as is, so the user must already have a default address.
        String cart = confirm.getAsJsonObject("infos").get("id").getAsString();
        String address = confirm.getAsJsonObject("default_address").get("id").getAsString();
        // The quantity rides on the submit, not on the confirm, so the order's amount comes from
        // this argument alone.
        return ask("/api/order/orderSubmit", "cart_id=" + cart + "&address_id=" + address + "&amount=" + amount).get("id").getAsString();
    }

    String state(String orderId) {
        return ask("/api/order/orderDetail", "id=" + orderId).get("state").getAsString();
    }

    /** Starts what from started for a result, lets use work on it until it finishes, and hands its result back. */
    static <T extends Activity> void forResult(Activity from, Consumer<T> use) {
        // Reads the pending start-for-result request, so from must have asked for a result before
        // this call.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        T next = start(started.intent);
        use.accept(next);
        // The result is read only after next is finishing, so it holds whatever next set before it
        // finished.
        waitFor(next::isFinishing);
        // Handing back the same intent lets Robolectric match the result to the original request.
        shadowOf(from).receiveResult(started.intent, shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
    }
}
