/*
 * Base class for the crowd tests: before each test it grants location and phone-state permissions
 * to the application, and it offers waitForDialog(), which polls the shown dialogs until one of
 * the wanted class is showing and returns the newest such dialog.
 */
package com.ixvoro.newzhongchou.crowd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.ixvoro.newzhongchou.AppTestCase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The location the map and store screens need, and the dialogs the subscription and shop screens show. */
abstract class CrowdCase extends AppTestCase {

    /** The user has allowed location before. */
    @Before
    public void allowLocation() {
        // READ_PHONE_STATE is granted with the two location permissions, so screens that check any
        // of them find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    /** The newest showing dialog of the class, once there is one. */
    static <T extends Dialog> T waitForDialog(Class<T> cls) {
        List<T> showing = new ArrayList<>();
        // The list is rebuilt on every poll, because a dialog found earlier may have been
        // dismissed since.
        waitFor(() -> {
            showing.clear();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    // Adding at the front reverses the shown order, so the most recently shown
                    // matching dialog ends up first.
                    showing.add(0, cls.cast(d));
                }
            }
            return !showing.isEmpty();
        });
        // When waitFor returns, the last poll found at least one dialog, so index 0 exists.
        return showing.get(0);
    }
}
