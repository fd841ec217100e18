/*
 * Keeps a process-wide stack that BaseActivity pushes in onCreate and removes from in onDestroy;
 * currentActivity gives the newest entry, or null when the stack is empty.
 */
package com.dorredex.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open BaseActivity screens; the last one added is the current one.
 */
public class AppManager {

    private static final AppManager sInstance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry, so a screen below the top can leave without disturbing
        // the order.
        activityStack.remove(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
