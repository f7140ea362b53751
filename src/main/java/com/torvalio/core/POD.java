/*
 * Static holder filled by initialize(); until that runs, getContext() returns null and the
 * utilities that use it fail.
 */
package com.torvalio.core;

import android.content.Context;

/**
 * Core entry: keeps the application context for the core utils.
 */
public class POD {

    private static Context context;

    public static void initialize(Context context) {
        POD.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
