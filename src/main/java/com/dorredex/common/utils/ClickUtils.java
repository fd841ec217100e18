/*
 * Throttles clicks app-wide through one shared timestamp.
 */
package com.dorredex.common.utils;

import android.os.SystemClock;

public class ClickUtils {

    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Starts far in the past so the first click passes, yet now minus it cannot overflow.
     */
    private static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * True when the click may go ahead: at least a second since the last accepted click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks move the mark: clicks at 5000, 5600 and 6100 ms pass, fail and
        // pass.
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
