/*
 * UI tests for logging in and registering, driven through the LoGo and Register screens and
 * checked against the test server over its HTTP API. Each test starts a screen, types into fields
 * by view id, clicks, then waits for a finish, a toast or a view text. Results are confirmed
 * twice: on the client through UserUtil and ACache, and on the server through post() calls. The
 * private fill() helper fills every registration field except the phone, so each registration
 * attempt differs only in the SMS code and the invite code it passes.
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.UserUtil;
import com.dorredex.common.utils.acache.ACache;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.LoGo;
import com.ixvoro.newzhongchou.activity.Register;
import com.ixvoro.newzhongchou.activity.Setting;

import org.junit.Test;

public class LoginRegisterTest extends AccountCase {

    /**
     * A number with no account on the server: logging in with it is refused as unregistered, and
     * the registration tests use it as the new account.
     */
    private static final String NEW_PHONE = "13900000009";

    @Test
    public void logInFromAGatedScreenFillsTheMyTab() {
        View my = myTab();
        my.findViewById(R.id.setting).performClick();
        // While logged out, Setting starts and finishes at once, and LoGo is the next screen
        // started.
        Setting setting = start(waitForStarted(Setting.class));
        assertTrue(setting.isFinishing());
        LoGo logo = start(waitForStarted(LoGo.class));
        type(logo, R.id.mobile_phone, PHONE);
        type(logo, R.id.password, PASS);
        click(logo, R.id.okbt);
        waitFor(logo::isFinishing);
        assertEquals("登录成功", toast());
        // The My tab refreshes after LoGo has finished, so the test polls; "ID:888888" is the ID
        // of the PHONE account.
        waitFor(() -> "ID:888888".equals(text(my, R.id.username)));
        String session = UserUtil.getUserBean().getSessionid();
        // Code 1 shows that the session the client stored is accepted by the server.
        assertEquals(1, post("/api/index/userInfo", "sessionid=" + session).get("code").getAsInt());
    }

    @Test
    public void wrongPasswordOrUnknownPhoneIsRefused() {
        LoGo logo = start(LoGo.class);
        type(logo, R.id.mobile_phone, PHONE);
        type(logo, R.id.password, "654321");
        click(logo, R.id.okbt);
        waitForToast("密码错误");
        // The same screen is reused, so the second attempt overwrites both fields before clicking
        // again.
        type(logo, R.id.mobile_phone, NEW_PHONE);
        type(logo, R.id.password, PASS);
        click(logo, R.id.okbt);
        waitForToast("该手机号未注册");
        assertFalse(logo.isFinishing());
        // Neither refusal leaves a user stored on the client.
        assertNull(UserUtil.getUserBean());
    }

    @Test
    public void registerFromLoginCreatesTheUserAndLogsIn() {
        LoGo logo = start(LoGo.class);
        click(logo, R.id.register);
        Register register = start(nextStarted(Register.class));
        ((CheckBox) register.findViewById(R.id.register_agree)).setChecked(true);
        type(register, R.id.mobile_phone, NEW_PHONE);
        // The invite code 888888 is the PHONE account's ID, which ties the new account to that
        // inviter.
        fill(register, smsCode(register), "888888");
        click(register, R.id.okbt);
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals(NEW_PHONE, UserUtil.getUserBean().getMobile_phone());
        assertEquals(NEW_PHONE, ACache.get(register).getAsString("zhanghao"));

        // "abc123" is the login password that fill() typed, so the server accepts it for the new
        // number.
        assertEquals(1, post("/api/login/login", "mobile_phone=" + NEW_PHONE + "&password=abc123").get("code").getAsInt());
        // logged in with the pay password set: the server's old-password check passes with it
        assertEquals(1, post("/api/member/savepassword2", "sessionid=" + UserUtil.getUserBean().getSessionid()
                + "&type=1&oldpass=654321&pass2=111111&pass2c=111111").get("code").getAsInt());
        UserBean inviter = login(PHONE);
        // The PHONE account starts with one introduced member, so registering with its code raises
        // the count from 1 to 2.
        assertEquals("2", userInfo(inviter).get("introduce_num").getAsString());
    }

    @Test
    public void wrongCaptchaWrongSmsCodeAndTakenPhoneAreRefused() {
        Register register = start(Register.class);
        ((CheckBox) register.findViewById(R.id.register_agree)).setChecked(true);
        ImageView captcha = register.findViewById(R.id.iv_code);
        // The tag holds the captcha token, and it must be set before the server can be asked for
        // that captcha's answer.
        waitFor(() -> captcha.getTag() != null);
        type(register, R.id.mobile_phone, NEW_PHONE);
        String answer = server.captchaAnswer(captcha.getTag().toString());
        // The typed answer always differs from the real one: if the answer is "1000", "1001" is
        // typed, otherwise "1000".
        type(register, R.id.et_code, answer.equals("1000") ? "1001" : "1000");
        click(register, R.id.iv_yanzhengma);
        waitForToast("图形验证码错误");
        // A rejected captcha must not cause an SMS code to be issued for the number.
        assertNull(server.smsCode(NEW_PHONE));

        String code = smsCode(register);
        // Same trick for the SMS code: "000001" when the real code is "000000", otherwise
        // "000000".
        fill(register, code.equals("000000") ? "000001" : "000000", "888888");
        click(register, R.id.okbt);
        waitForToast("验证码错误");

        // Lets 60000 ms of idle time pass before this screen asks for a second SMS code.
        idleFor(60000);
        type(register, R.id.mobile_phone, PHONE);
        fill(register, smsCode(register), "888888");
        click(register, R.id.okbt);
        waitForToast("该手机号已注册");
        // The screen stays open and nothing is stored when the phone is already taken.
        assertFalse(register.isFinishing());
        assertNull(UserUtil.getUserBean());
    }

    /**
     * Types the SMS code, login password "abc123" twice, pay password "654321" twice and the
     * invite code; the tests later log in or check the pay password with these values.
     */
    private static void fill(Register r, String smsCode, String invite) {
        type(r, R.id.code, smsCode);
        type(r, R.id.pass1, "abc123");
        type(r, R.id.pass1c, "abc123");
        type(r, R.id.pass2, "654321");
        type(r, R.id.pass2c, "654321");
        type(r, R.id.introduce, invite);
    }
}
