/*
 * Small unrelated helpers for unit conversion, time text and window dimming.
 */
package com.dorredex.common.utils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AllUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Unix seconds as text to 年月日时分秒 (yyyy-MM-dd HH:mm:ss); other text comes back unchanged.
     */
    public static String settimeNYRSFNM(String time) {
        try {
            // trim lets padded digits through; null or non-numeric text throws here and is
            // returned as it came. The device's time zone is used.
            long seconds = Long.parseLong(time.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * The current time in milliseconds, as text.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static void backgroundAlpha(float bgAlpha, Window window) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha of the whole window, from 0 (transparent) to 1 (opaque).
        lp.alpha = bgAlpha;
        window.setAttributes(lp);
    }
}
