/*
 * UI tests for the settings area and the home notice: the announcement dialog on Main, the manual
 * update check, logging out and cancelling the account. Logout and cancellation both confirm
 * through an AllDialog OK button, then show that the client user is cleared, that Main is started,
 * and that the server no longer honours the old session or login.
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorredex.common.utils.UserUtil;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.activity.Setting;
import com.ixvoro.newzhongchou.activity.ZhuXiao;
import com.ixvoro.newzhongchou.dialong.GongGaoDialog;
import com.ixvoro.newzhongchou.view.AllDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingTest extends AccountCase {

    @Test
    public void homeShowsTheNoticeWhenTheAppIsCurrent() {
        start(Main.class);
        // The notice dialog appears only after its data arrives, so the test polls the newest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GongGaoDialog);
        GongGaoDialog notice = (GongGaoDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("系统升级公告", text(notice.getWindow().getDecorView(), R.id.title));
        WebView content = notice.findViewById(R.id.web);
        // The notice body is loaded into the WebView as data, so the test searches the loaded HTML
        // for the expected sentence.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("系统将于本周日凌晨进行升级维护"));
        // "no new version" toasts only while Setting is in front
        assertNull(toast());
        // The cancel button closes the dialog.
        notice.findViewById(R.id.quxiao).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void manualUpdateCheckReportsNoNewVersion() {
        login(PHONE);
        Setting setting = start(Setting.class);
        // The screen shows the app version in the form "V " plus the version name.
        assertEquals("V 2.9.3", text(setting, R.id.app_ver));
        click(setting, R.id.gengxin);
        // The toast arrives after the server replies, so the test waits for it.
        waitForToast("已经是最新版本了");
    }

    @Test
    public void logOutForgetsTheUserAndEndsTheServerSession() {
        String session = login(PHONE).getSessionid();
        Setting setting = start(Setting.class);
        click(setting, R.id.tuichu);
        ((AllDialog) ShadowDialog.getLatestDialog()).getOk().performClick();
        // The screen finishes only after the confirmation has been handled.
        waitFor(setting::isFinishing);
        assertNull(UserUtil.getUserBean());
        Intent main = nextStarted(Main.class);
        // Main is started with FLAG_ACTIVITY_CLEAR_TASK, which removes the screens that were open
        // while logged in.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The server asks for a login with the old session, which shows the session was ended
        // there and not only forgotten on the client.
        assertEquals("请先登录", post("/api/index/userInfo", "sessionid=" + session).get("msg").getAsString());
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        login(PHONE);
        Setting setting = start(Setting.class);
        click(setting, R.id.zhuxiao);
        ZhuXiao zhuxiao = start(nextStarted());
        TextView desc = zhuxiao.findViewById(R.id.desc);
        // The warning text arrives from the server; the test waits for it before saving.
        waitFor(() -> desc.getText().toString().startsWith("注销后账号将无法登录"));
        click(zhuxiao, R.id.baocun);
        ((AllDialog) ShadowDialog.getLatestDialog()).getOk().performClick();
        waitFor(zhuxiao::isFinishing);
        assertNull(UserUtil.getUserBean());
        nextStarted(Main.class);
        // After cancellation the server treats the phone as unregistered.
        assertEquals("该手机号未注册", post("/api/login/login", "mobile_phone=" + PHONE + "&password=" + PASS).get("msg").getAsString());
    }
}
