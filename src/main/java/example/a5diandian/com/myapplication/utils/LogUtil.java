/*
 * Sends error-level messages to the Android log under a tag.
 */
package example.a5diandian.com.myapplication.utils;

import android.util.Log;

/**
 * Log wrapper.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
