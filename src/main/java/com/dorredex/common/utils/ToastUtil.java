/*
 * Shows short toasts with the application context.
 */
package com.dorredex.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorredex.common.CommonAppContext;

/**
 * Callable from any thread; the toast is shown on the main thread. Empty text is ignored.
 */
public class ToastUtil {

    public static void show(final String msg) {
        // null counts as empty too.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts need a Looper thread, so other threads post to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CommonAppContext.sInstance, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CommonAppContext.sInstance, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
