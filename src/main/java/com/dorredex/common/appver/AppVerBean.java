/*
 * Read-only holder for the version check answer. Nothing here sets the fields, so each getter
 * returns null unless a parser fills that field by name.
 */
package com.dorredex.common.appver;

/**
 * Answer of /api/login/getversion. version is an integer version code as text.
 */
public class AppVerBean {
    private String version;
    private String android_version;
    private String msg;
    private String android;

    public String getVersion() {
        return version;
    }

    public String getAndroid_version() {
        return android_version;
    }

    public String getMsg() {
        return msg;
    }

    public String getAndroid() {
        return android;
    }
}
