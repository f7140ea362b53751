/*
 * Reads this app's package information through the context POD holds.
 */
package com.torvalio.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torvalio.core.POD;

/**
 * 应用信息
 */
public class GlobalUtil {

    /**
     * This app's versionCode from the PackageManager, as a string.
     */
    public static String getAppVersionCode() {
        Context context = POD.getContext();
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped in an unchecked exception so callers need no try; flag 0 asks for no extra
            // package detail.
            throw new IllegalStateException(e);
        }
    }
}
