package com.ixvoro.newzhongchou.crowd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorredex.common.bean.UserBean;
import com.dorredex.common.utils.ClickUtils;
import com.ixvoro.newzhongchou.AppTestCase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Helpers of the subscription, map and store tests. */
abstract class CrowdCase extends AppTestCase {

    /**
     * The user has allowed location before. ButterKnife's click guard starts open, as in a fresh
     * app (it reopens from a looper task, which is dropped when a test ends). ClickUtils' last click
     * is set to the test's start, since the clock starts at the same time in every test while the
     * static value outlives the test: a guarded click needs a second of the test's clock first.
     */
    @Before
    public void freshApp() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ClickUtils.isFastClick();
    }

    /** The first view under root that shows text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view and runs what the click posted. */
    static void tap(View view) {
        view.performClick();
        idleFor(0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    /**
     * Starts the activity while the server holds its answers until the window is attached, as on a
     * phone, where create, resume and the first layout run before any answer is handled.
     */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) {
        ActivityController<T> screen;
        synchronized (server) {
            try {
                screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Destroys a screen opened with open() that has finished, as the phone does once it closes. */
    void closed(Activity activity) {
        assertTrue(activity.isFinishing());
        screens.get(activity).pause().stop().destroy();
    }

    /** The newest showing dialog of the class, once there is one. */
    static <T extends Dialog> T waitForDialog(Class<T> cls) {
        List<T> showing = new ArrayList<>();
        waitFor(() -> {
            showing.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    showing.add(0, cls.cast(d));
                }
            }
            return !showing.isEmpty();
        });
        return showing.get(0);
    }

    static Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Runs the looper for a moment of real time, so that answers to requests already sent arrive. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                list.add(cls.cast(f));
            }
        }
        return list;
    }

    /** Waits until no loading dialog shows. */
    static void waitForLoaded() {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** Saves the image as a PNG in the pictures folder, where the image picker finds it first. */
    static File picture(String name, BufferedImage image) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        file.setLastModified(System.currentTimeMillis() + 1000);
        return file;
    }

    /** A balance of the user as the server keeps it. */
    String balance(UserBean user, String sheet) {
        return post("/api/index/userInfo", "sessionid=" + user.getSessionid() + "&userid=" + user.getId())
                .getAsJsonObject("data").get(sheet).getAsString();
    }
}
