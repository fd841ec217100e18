/*
 * Status bar helpers: translucentStatusBar sets window flags so content draws beneath a
 * transparent bar, isTranslucent detects that state from the layout flag it sets, and
 * getStatusBarHeight gives the padding to apply.
 */
package com.dorredex.common.them;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers. With a translucent status bar the content starts under it, so headers pad
 * themselves by getStatusBarHeight.
 */
public class Eyes {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own dimension by name; resId is 0 when it is absent, which
        // gives 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Transparent status bar with dark icons, content laid out below it.
     */
    public static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag removes the system's tinted overlay, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS is what makes setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Dark icons need API 23; older versions keep light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * True when the activity's content is drawn under the status bar.
     */
    public static boolean isTranslucent(Context context) {
        return context instanceof Activity && (((Activity) context).getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}
