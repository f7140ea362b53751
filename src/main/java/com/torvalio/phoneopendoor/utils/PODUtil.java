/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.torvalio.phoneopendoor.utils;

import android.content.Context;

/**
 * 屏幕信息
 */
public class PODUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
