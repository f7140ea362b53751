/*
 * Typed reads and writes on one private preferences file, "pod_shared", opened through POD's
 * context, so POD.initialize must run first.
 */
package com.torvalio.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvalio.core.POD;

/**
 * SharedPreferences 存取
 */
public class SharedUtil {

    private static SharedPreferences sp() {
        return POD.getContext().getSharedPreferences("pod_shared", Context.MODE_PRIVATE);
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException.
     */
    public static boolean read(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int read(String key, int def) {
        return sp().getInt(key, def);
    }

    public static String read(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * apply() changes memory at once and writes to disk in the background, so a read just after it
     * sees the new value.
     */
    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void clearAll() {
        sp().edit().clear().apply();
    }
}
