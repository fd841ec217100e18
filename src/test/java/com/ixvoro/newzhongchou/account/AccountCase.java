/*
 * Shared steps for account screens. smsCode reads the captcha key from the image tag, asks the
 * server for its answer, types it, requests an SMS and reads the code the server sent to the
 * screen's phone number. myTab opens Main on tab 4 and returns that fragment's view.
 */
package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.dorredex.common.widget.TabButtonGroup;
import com.ixvoro.newzhongchou.AppTestCase;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.fragment.MyFragment;

/** The captcha + SMS step the account screens share, and the "my" tab they start from. */
abstract class AccountCase extends AppTestCase {

    /** Answers the screen's captcha as the eyes would, asks for the SMS code, and reads it off the "phone". */
    String smsCode(Activity a) {
        ImageView captcha = a.findViewById(R.id.iv_code);
        // The tag holds the captcha key once the image has loaded.
        waitFor(() -> captcha.getTag() != null);
        type(a, R.id.et_code, server.captchaAnswer(captcha.getTag().toString()));
        assertTrue("the SMS button must be enabled", a.findViewById(R.id.iv_yanzhengma).isEnabled());
        // After this click the code goes out; the toast confirms the server accepted the request.
        click(a, R.id.iv_yanzhengma);
        waitForToast("验证码已发送");
        // The code is looked up by the phone number the screen shows.
        return server.smsCode(text(a, R.id.mobile_phone));
    }

    /** Main opened on the "my" tab; answers the tab's view. */
    static View myTab() {
        // Tab 4 is the "my" tab; fragment waits until it exists.
        Main main = start(Main.class);
        ((TabButtonGroup) main.findViewById(R.id.tab_groups)).getChildAt(4).performClick();
        return fragment(main, MyFragment.class).getView();
    }
}
