/*
 * Sends text to logcat: printDefault logs one message at a priority picked by number, and
 * printLines frames a header plus a message as a box, logging every line separately under the same
 * tag.
 */
package a.a.a.c.a;

import android.util.Log;

public class BaseLog {

    /**
     * type runs from 1 (verbose) to 6 (wtf); any other number is dropped silently.
     */
    public static void printDefault(int type, String tag, String msg) {
        switch (type) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
                break;
            default:
                break;
        }
    }

    static void printLines(String tag, String headString, String msg) {
        Log.d(tag, "╔═══════════════════════════════════════════════════════════════════════════════════════");
        // split takes the separator as a regular expression and drops trailing empty lines.
        for (String line : (headString + LogUtil.LINE_SEPARATOR + msg).split(LogUtil.LINE_SEPARATOR)) {
            Log.d(tag, "║ " + line);
        }
        Log.d(tag, "╚═══════════════════════════════════════════════════════════════════════════════════════");
    }
}
