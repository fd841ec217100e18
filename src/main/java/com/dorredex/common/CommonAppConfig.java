/*
 * Holds the backend origin, fixed once when the class first loads; later property changes have no
 * effect.
 */
package com.dorredex.common;

import com.ixvoro.newzhongchou.BuildConfig;

public class CommonAppConfig {
    /**
     * Backend origin without a trailing slash. The system property "app.host" overrides it.
     */
    public static final String HOST = System.getProperty("app.host", BuildConfig.HOST);
}
