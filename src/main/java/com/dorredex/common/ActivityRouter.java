/*
 * toPoint starts the screen that getIntent names, and the name is resolved in the calling
 * context's own package. startActivityForResult instead takes a Class and copies bundle into the
 * intent's extras.
 */
package com.dorredex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities by class name, so the common library needs no app classes.
 */
public class ActivityRouter {

    public static void toPoint(Context context, String className) {
        context.startActivity(getIntent(context, className));
    }

    public static Intent getIntent(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode, Bundle bundle) {
        // The result comes back to activity's onActivityResult with requestCode.
        activity.startActivityForResult(new Intent(activity, cls).putExtras(bundle), requestCode);
    }
}
