/*
 * Lazily created wrapper over the app's private preferences file; its only operation stores a
 * boolean.
 */
package com.dorredex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorredex.common.CommonAppContext;

public class SpUtil {

    private static SpUtil sInstance;
    private final SharedPreferences mSharedPreferences;

    private SpUtil() {
        mSharedPreferences = CommonAppContext.sInstance.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance() {
        // Needs CommonAppContext.sInstance to be set, so first use must come after
        // Application.onCreate.
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
        return sInstance;
    }

    public void setBooleanValue(String key, boolean value) {
        // apply writes to disk in the background; the in-memory value changes at once.
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }
}
