/*
 * Tests against the local server how TradeHttpCallback routes answers, and how UserUtil keeps a
 * user. The login test sends a good password, a wrong one and a refused connection, counting
 * callback results in a shared list. The user test registers on EventBus to record the events that
 * storing, reloading and clearing a user post.
 */
package com.dorredex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorredex.common.bean.MessageEvent;
import com.dorredex.common.bean.UserBean;
import com.dorredex.common.http.HttpClient;
import com.dorredex.common.http.JsonBean;
import com.dorredex.common.http.TradeHttpCallback;
import com.dorredex.common.utils.UserUtil;
import com.ixvoro.newzhongchou.AppTestCase;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonTest extends AppTestCase {

    /**
     * Filled from the main looper by callbacks; waitFor polls its size to know each answer
     * arrived.
     */
    private final List<String> results = new ArrayList<>();
    private final List<MessageEvent> events = new ArrayList<>();

    /**
     * A new callback per request; each appends one entry, so the list size counts the answers so
     * far.
     */
    private TradeHttpCallback<JsonBean<UserBean>> callback() {
        return new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> bean) {
                // Success carries the server's user, whose phone must match the one logged in.
                results.add("ok " + bean.getData().getMobile_phone());
            }

            @Override
            public void onError(Response<JsonBean<UserBean>> response) {
                super.onError(response);
                results.add("error");
            }
        };
    }

    @Test
    public void callbackSplitsSuccessFailureAndNetworkErrors() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile_phone", PHONE);
        params.put("password", PASS);
        HttpClient.getInstance().posts("/api/login/login", params, callback());
        waitFor(() -> results.size() == 1);
        assertEquals("ok " + PHONE, results.get(0));

        // Same form but a wrong password: the server's refusal must reach onError and show its
        // message as a toast.
        params.put("password", "wrong");
        HttpClient.getInstance().posts("/api/login/login", params, callback());
        waitFor(() -> results.size() == 2);
        assertEquals("error", results.get(1));
        assertEquals("密码错误", toast());

        // Nothing listens on port 1 of localhost, so the connection is refused and the generic
        // network-failure toast must show.
        OkGo.<JsonBean<UserBean>>post("http://127.0.0.1:1/api/login/login").execute(callback());
        waitFor(() -> results.size() == 3);
        assertEquals("error", results.get(2));
        assertEquals("网络请求失败，请稍后重试", toast());
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void userIsKeptAcrossARestartAndClearedOnLogout() {
        // Registered before any user is stored, so no event posted by setUserBean or initUserUtil
        // is missed.
        EventBus.getDefault().register(this);
        UserBean user = new UserBean();
        user.setId("7");
        user.setSessionid("s7");
        UserUtil.setUserBean(user);
        // Reloading from storage stands for an app restart; the session and id must survive it.
        UserUtil.initUserUtil();
        assertEquals("s7", UserUtil.getSessionid());
        assertEquals("7", UserUtil.getUsetId());
        assertEquals(9001, events.get(0).getCode());

        UserUtil.setUserBean(null);
        UserUtil.initUserUtil();
        assertNull(UserUtil.getUserBean());
        // Two events by now: the one checked above and one more from clearing and reloading.
        assertEquals(2, events.size());
        // The default bus is process-wide, so this instance must not stay registered into later
        // tests.
        EventBus.getDefault().unregister(this);
    }
}
