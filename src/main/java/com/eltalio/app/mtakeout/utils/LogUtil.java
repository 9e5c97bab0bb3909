package com.eltalio.app.mtakeout.utils;

import android.util.Log;

/**
 * Log wrapper used by MyOkHttpClient.
 */
public class LogUtil {
    public static void e(String tag, String msg) {
        // Forwards at error level, with no filtering.
        Log.e(tag, msg);
    }
}
