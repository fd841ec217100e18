/*
 * Application subclass that stores itself in sInstance for the static helpers; the field is null
 * until onCreate runs.
 */
package com.dorredex.common;

import android.app.Application;

public class CommonAppContext extends Application {

    public static CommonAppContext sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
