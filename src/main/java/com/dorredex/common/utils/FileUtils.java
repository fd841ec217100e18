/*
 * Picks the app's root folder, preferring the external app-specific files dir and falling back to
 * internal storage when that is unavailable, and creates the crash folder that CrashHandler writes
 * into.
 */
package com.dorredex.common.utils;

import com.dorredex.common.CommonAppContext;

import java.io.File;

/**
 * The app's working folder (crash logs) inside its own files dir.
 */
public class FileUtils {

    private static final FileUtils sInstance = new FileUtils();

    public static FileUtils getInstance() {
        return sInstance;
    }

    public File getRootPath() {
        File dir = CommonAppContext.sInstance.getExternalFilesDir(null);
        if (dir == null) {
            dir = CommonAppContext.sInstance.getFilesDir();
        }
        return dir;
    }

    public void createRootPath() {
        new File(getRootPath(), "crash").mkdirs();
    }
}
