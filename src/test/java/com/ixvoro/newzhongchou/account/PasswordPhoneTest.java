/*
 * UI tests for resetting a forgotten password, changing the login password, the pay password and
 * the phone number, and getting an SMS code before the captcha has loaded. Each flow opens its
 * screen directly or through a click on ZhangHao, fills an SMS code that smsCode() obtained for
 * the screen, submits, and then checks the toast. Outcomes are confirmed on the server:
 * loginCode() returns 1 when a login is accepted and 0 when it is refused, and the savepassword2
 * check tests the pay password. Helpers resetTo() and open() share the field filling and the
 * navigation from the account screen.
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.dorredex.common.utils.UserUtil;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.LoGo;
import com.ixvoro.newzhongchou.activity.LoginPass;
import com.ixvoro.newzhongchou.activity.PayPass;
import com.ixvoro.newzhongchou.activity.Register;
import com.ixvoro.newzhongchou.activity.SetPhone;
import com.ixvoro.newzhongchou.activity.WangJi;
import com.ixvoro.newzhongchou.activity.ZhangHao;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

public class PasswordPhoneTest extends AccountCase {

    @Test
    public void forgottenPasswordIsResetBySmsFromLogin() {
        LoGo logo = start(LoGo.class);
        click(logo, R.id.wangji);
        WangJi wangji = start(nextStarted());
        type(wangji, R.id.mobile_phone, PHONE);
        // resetTo() types the code and the same new password into both fields, then submits.
        resetTo(wangji, smsCode(wangji), "abc123");
        waitFor(wangji::isFinishing);
        assertEquals("密码重置成功", toast());
        // After the reset the old password is refused (0) and the new one is accepted (1).
        assertEquals(0, loginCode(PHONE, PASS));
        assertEquals(1, loginCode(PHONE, "abc123"));
    }

    @Test
    public void usedOrExpiredSmsCodeIsRefused() {
        WangJi first = start(WangJi.class);
        type(first, R.id.mobile_phone, PHONE);
        String code = smsCode(first);
        // The first reset uses the code, so a later reset with the same code must fail.
        resetTo(first, code, "abc123");
        waitFor(first::isFinishing);

        WangJi again = start(WangJi.class);
        type(again, R.id.mobile_phone, PHONE);
        // Reuses the already consumed code on a new screen.
        resetTo(again, code, "xyz789");
        waitForToast("验证码错误");
        assertFalse(again.isFinishing());
        String fresh = smsCode(again);
        // Advancing the server clock by 301 s makes the fresh, unused code expire before it is
        // submitted.
        server.passTime(301);
        resetTo(again, fresh, "xyz789");
        waitForToast("验证码已过期");
        assertFalse(again.isFinishing());
        // Both refused attempts leave the password from the first reset in place.
        assertEquals(1, loginCode(PHONE, "abc123"));
    }

    @Test
    public void loginPasswordIsChangedFromAccountScreen() {
        login(PHONE);
        LoginPass screen = start(open(R.id.logopass, LoginPass.class));
        // On this screen the phone field is filled in from the logged-in user, not typed.
        assertEquals(PHONE, text(screen, R.id.mobile_phone));
        type(screen, R.id.code, smsCode(screen));
        type(screen, R.id.pass1, "abc123");
        type(screen, R.id.pass1c, "abc123");
        click(screen, R.id.okbt);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", toast());
        // Only the login password is checked here; the new password is sent only through pass1 and
        // pass1c.
        assertEquals(1, loginCode(PHONE, "abc123"));
    }

    @Test
    public void payPasswordIsChangedFromAccountScreen() {
        // The session is kept so the pay-password check can run after the screen has finished.
        String session = login(PHONE).getSessionid();
        PayPass screen = start(open(R.id.paypass, PayPass.class));
        type(screen, R.id.code, smsCode(screen));
        type(screen, R.id.pass1, "246810");
        type(screen, R.id.pass1c, "246810");
        click(screen, R.id.okbt);
        waitFor(screen::isFinishing);
        assertEquals("修改成功", toast());
        // the old pay password no longer passes the server's check, the new one does
        String check = "sessionid=" + session + "&type=1&pass2=111111&pass2c=111111&oldpass=";
        assertEquals(0, post("/api/member/savepassword2", check + PASS).get("code").getAsInt());
        assertEquals(1, post("/api/member/savepassword2", check + "246810").get("code").getAsInt());
    }

    @Test
    public void phoneIsChangedAndShownOnAccountScreen() {
        login(PHONE);
        ZhangHao account = start(ZhangHao.class);
        click(account, R.id.shoujihao);
        SetPhone screen = start(nextStarted());
        // "13900000002" is a number with no account, so it is free to take over.
        type(screen, R.id.mobile_phone, "13900000002");
        type(screen, R.id.code, smsCode(screen));
        type(screen, R.id.pass1, PASS);
        click(screen, R.id.okbt);
        waitFor(screen::isFinishing);
        assertEquals("手机号修改成功", toast());
        // The account screen that is still open shows the new number once SetPhone finishes.
        assertEquals("13900000002", text(account, R.id.mobile));
        assertEquals("13900000002", UserUtil.getUserBean().getMobile_phone());
        assertEquals(1, loginCode("13900000002", PASS));
        // The old number no longer logs in, which shows the account was moved and not copied.
        assertEquals(0, loginCode(PHONE, PASS));
    }

    @Test
    public void takenPhoneOrWrongPasswordIsRefused() {
        login(PHONE);
        SetPhone screen = start(SetPhone.class);
        // "13800000001" already belongs to another account, which the server refuses with "already
        // used".
        type(screen, R.id.mobile_phone, "13800000001");
        type(screen, R.id.code, smsCode(screen));
        type(screen, R.id.pass1, PASS);
        click(screen, R.id.okbt);
        waitForToast("该手机号已被使用");
        // Lets 60000 ms of idle time pass before the second SMS code request on the same screen.
        idleFor(60000);
        type(screen, R.id.mobile_phone, "13900000002");
        type(screen, R.id.code, smsCode(screen));
        // "654321" is not the login password, so the server rejects the change for that reason.
        type(screen, R.id.pass1, "654321");
        click(screen, R.id.okbt);
        waitForToast("登录密码错误");
        assertFalse(screen.isFinishing());
        // After both refusals the client still holds the original number.
        assertEquals(PHONE, UserUtil.getUserBean().getMobile_phone());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void askingForTheSmsCodeBeforeTheCaptchaCameFetchesOneFirst() {
        login(PHONE);
        // Each row pairs a screen class with the phone the test expects in its field; the two
        // logged-in password screens expect PHONE because they fill it in themselves.
        Object[][] screens = {{LoginPass.class, PHONE}, {PayPass.class, PHONE}, {SetPhone.class, "13900000002"},
                {WangJi.class, PHONE}, {Register.class, "13900000003"}};
        for (Object[] s : screens) {
            // Clears toasts from the previous screen so waits on this screen see only its own
            // toasts.
            ShadowToast.reset();
            Activity a;
            // The screen is started, filled and clicked while the Backend instance's monitor is
            // held, so any work that needs the same monitor waits until after the SMS button has
            // been clicked.
            synchronized (Backend.get()) {
                a = start((Class<Activity>) s[0]);
                // Screens that show the logged-in user's phone disable the field, so typing is
                // skipped; the expected value in that row is PHONE either way.
                if (a.findViewById(R.id.mobile_phone).isEnabled()) {
                    type(a, R.id.mobile_phone, (String) s[1]);
                }
                if (s[0] == Register.class) {
                    ((CheckBox) a.findViewById(R.id.register_agree)).setChecked(true);
                }
                type(a, R.id.et_code, "0000");
                click(a, R.id.iv_yanzhengma);
            }
            // Once the lock is released, the delayed responses are let through and handled before
            // the checks.
            waitForLoaded();
            settle();
            // The phone field must come through the extra captcha fetch unchanged.
            assertEquals(s[1], text(a, R.id.mobile_phone));
            assertNotNull(smsCode(a));
        }
    }

    /**
     * Fills the SMS code and the new password twice on WangJi, then submits; the caller waits for
     * the outcome.
     */
    private static void resetTo(WangJi w, String smsCode, String pass) {
        type(w, R.id.code, smsCode);
        type(w, R.id.pass1, pass);
        type(w, R.id.pass1c, pass);
        click(w, R.id.okbt);
    }

    /**
     * Starts the account screen, clicks the given row and returns the Intent of the screen class
     * that click started, for the caller to start.
     */
    private static Intent open(int row, Class<? extends Activity> screen) {
        ZhangHao account = start(ZhangHao.class);
        click(account, row);
        return nextStarted(screen);
    }

    /**
     * Logs in over HTTP without touching client state and returns the server's code field: 1 when
     * accepted, 0 when refused.
     */
    private int loginCode(String phone, String pass) {
        return post("/api/login/login", "mobile_phone=" + phone + "&password=" + pass).get("code").getAsInt();
    }
}
