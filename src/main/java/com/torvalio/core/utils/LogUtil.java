/*
 * Passes tag and message straight to Log.d, the debug level.
 */
package com.torvalio.core.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
