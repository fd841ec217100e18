/*
 * Hands a phone number to the system dialer.
 */
package com.dorredex.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {

    /**
     * Opens the dialer with the number filled in; it needs no call permission.
     */
    public static void call(Context context, String phone) {
        // The number goes into the tel: URI as given, without escaping.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
