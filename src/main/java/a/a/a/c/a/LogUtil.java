/*
 * Logs a message tagged with the caller's source location and routes it to a plain, JSON or XML
 * printer. log is the entry point: unless logging is switched off, it calls buildLogInfo, which
 * reads one stack frame and returns tag, message and location. formatMessage builds the message
 * text, and the log level picks the printer.
 */
package a.a.a.c.a;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Shared by every caller. When false, log returns before the stack walk or formatting happens.
     */
    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static void log(Object msg) {
        log(Log.WARN, null, msg);
    }

    public static void log(int logFlag, String tag, Object... msg) {
        if (!enabled){
            return;
        }

        // The array is always {tag, message, location}; the lines below unpack it by position.
        String[] logInfo = buildLogInfo(tag, msg);
        String mTag = logInfo[0];
        String mMsg = logInfo[1];
        String mLocation = logInfo[2];

        // Levels 1 to 6 go to BaseLog with the location put before the message; 7 goes to JsonLog
        // and 8 to XmlLog with the location passed separately. Any other value is dropped.
        // log(Object) passes Log.WARN (5), so it takes the first branch.
        switch (logFlag){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                BaseLog.printDefault(logFlag, mTag, mLocation + mMsg);
                break;
            case 7:
                JsonLog.printJson(mTag, mMsg, mLocation);
                break;
            case 8:
                XmlLog.printXml(mTag, mMsg, mLocation);
                break;
            default:
                break;
        }

    }

    /**
     * 构建日志内容
     **/
    public static String[] buildLogInfo(String tag, Object... objects) {
        // Index 5 is a fixed depth up the current thread's stack. Adding or removing wrapper calls
        // between the logging call site and here changes which frame is reported.
        StackTraceElement targetStackTraceElement = Thread.currentThread().getStackTrace()[5];
        String className = targetStackTraceElement.getClassName();
        // Keeps only the simple class name, so "com.x.Foo" becomes "Foo.java". A nested class
        // keeps its "$" suffix.
        String[] classNameInfo = className.split("\\.");
        if (classNameInfo.length > 0) {
            className = classNameInfo[classNameInfo.length - 1] + ".java";
        }
        String methodName = targetStackTraceElement.getMethodName();
        int lineNumber = targetStackTraceElement.getLineNumber();
        if (lineNumber < 0) {
            lineNumber = 0;
        }
        // Capitalises the first letter, so "onCreate" becomes "OnCreate".
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        String mTag = tag;
        if (mTag == null) {
            mTag = className;
        }
        String mMsg = objects == null ? "Log with null object" : formatMessage(objects);
        String mLocation = "[ (" + className + ":" + lineNumber + ")#" + methodName + " ] ";
        // A null tag was already replaced by a class name ending in ".java", so only a tag passed
        // in as empty falls back here.
        if (TextUtils.isEmpty(mTag)) {
            mTag = "LogManager";
        }
        return new String[]{mTag, mMsg, mLocation};
    }

    /**
     * Expects at least one argument. Several arguments give a leading newline and one "Param[i] =
     * value" line each; for example ("a", null) gives "\nParam[0] = a\nParam[1] = null\n". A
     * single argument gives its toString, or "" if it is null.
     */
    public static String formatMessage(Object... objects) {
        if (objects.length > 1) {
            StringBuilder str = new StringBuilder();
            str.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    str.append("Param").append("[").append(i).append("]").append(" = ").append("null").append("\n");
                } else {
                    str.append("Param").append("[").append(i).append("]").append(" = ").append(object.toString()).append("\n");
                }
            }
            return str.toString();
        } else {
            return objects[0] == null ? "" : objects[0].toString();
        }
    }

}
