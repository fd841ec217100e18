/*
 * Installs itself, through the shared instance, as the process-wide default uncaught-exception
 * handler. init must run once at startup; on each crash the handler writes a device line and the
 * stack trace to a file, then passes the crash on so the usual termination still happens.
 */
package com.dorredex.common.crash;

import android.content.Context;
import android.os.Build;

import com.dorredex.common.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to crash/&lt;time&gt;.log under the app's root folder, then hands it
 * to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler sInstance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when already installed keeps a repeated init from storing itself as the
        // previous handler, which would loop forever.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Second precision: two crashes in the same second share one name, and the later write
        // replaces the file.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(new Date());
        File dir = new File(FileUtils.getInstance().getRootPath(), "crash");
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, time + ".log")))) {
            writer.println(Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            e.printStackTrace(writer);
        } catch (Exception ignored) {
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
