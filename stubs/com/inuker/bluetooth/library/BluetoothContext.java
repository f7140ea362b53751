// Stand-in for the inuker BluetoothKit library (not served by Maven Central): the application context
// the library works with, set once at start.
package com.inuker.bluetooth.library;

import android.content.Context;

public class BluetoothContext {
    private static Context context;

    public static void set(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
