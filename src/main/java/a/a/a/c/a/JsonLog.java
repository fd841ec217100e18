/*
 * Pretty-prints a JSON object or array with four-space indents and logs it boxed under headString;
 * any other text, or JSON that fails to parse, is logged unchanged.
 */
package a.a.a.c.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonLog {

    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            if (msg.startsWith("{")) {
                message = new JSONObject(msg).toString(4);
            } else if (msg.startsWith("[")) {
                message = new JSONArray(msg).toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }
        BaseLog.printLines(tag, headString, message);
    }
}
