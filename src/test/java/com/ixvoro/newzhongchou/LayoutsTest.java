/*
 * Inflates every layout file found under src/main/res/layout in a plain FragmentActivity, naming
 * the layout that fails.
 */
package com.ixvoro.newzhongchou;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class LayoutsTest extends AppTestCase {

    @Test
    public void everyLayoutInflates() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // Relative to the working directory, so the tests must run from the module folder.
        String[] files = new File("src/main/res/layout").list();
        // More than 90 files, so an empty or wrong folder cannot pass by inflating nothing.
        assertTrue(files.length > 90);
        for (String file : files) {
            String name = file.replace(".xml", "");
            // An unknown name gives id 0, which makes inflate throw a RuntimeException that is
            // then reported with that name.
            int id = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            try {
                // The parent lets root layout params be resolved without attaching the view.
                assertNotNull(activity.getLayoutInflater().inflate(id, parent, false));
            } catch (RuntimeException e) {
                throw new AssertionError(name, e);
            }
        }
    }
}
