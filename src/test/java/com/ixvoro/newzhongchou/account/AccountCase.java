package com.ixvoro.newzhongchou.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorredex.common.widget.TabButtonGroup;
import com.lzy.okgo.OkGo;
import com.ixvoro.newzhongchou.AppTestCase;
import com.ixvoro.newzhongchou.R;
import com.ixvoro.newzhongchou.activity.Main;
import com.ixvoro.newzhongchou.fragment.MyFragment;

import org.junit.After;

/** Helpers for the account screens: typing, and the captcha + SMS step they share. */
abstract class AccountCase extends AppTestCase {

    /** Lets the requests still under way answer within this test, not in the next one. */
    @After
    public void settle() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idleFor(0);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Answers the screen's captcha as the eyes would, asks for the SMS code, and reads it off the "phone". */
    String smsCode(Activity a) {
        ImageView captcha = a.findViewById(R.id.iv_code);
        waitFor(() -> captcha.getTag() != null);
        type(a, R.id.et_code, server.captchaAnswer(captcha.getTag().toString()));
        assertTrue("the SMS button must be enabled", a.findViewById(R.id.iv_yanzhengma).isEnabled());
        click(a, R.id.iv_yanzhengma);
        waitForToast("验证码已发送");
        return server.smsCode(((EditText) a.findViewById(R.id.mobile_phone)).getText().toString());
    }

    /** Waits until the app starts cls, passing over other intents (a tab's permission request), and starts it. */
    static <T extends Activity> T started(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return start(found[0]);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Main opened on the "my" tab; answers the tab's view. */
    static View myTab() {
        Main main = start(Main.class);
        ((TabButtonGroup) main.findViewById(R.id.tab_groups)).getChildAt(4).performClick();
        return fragment(main, MyFragment.class).getView();
    }
}
