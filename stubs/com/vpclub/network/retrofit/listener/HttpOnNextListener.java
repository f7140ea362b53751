// Stand-in for the vpclub network library (not served by Maven Central): receives a request's
// outcome on the main thread.
package com.vpclub.network.retrofit.listener;

import android.util.Log;

public abstract class HttpOnNextListener<T> {
    /** Every reply of the server: its data, code (0 = success), message and error key (e.g. "needLogin"). */
    public abstract void onNext(T data, int code, String message, String error);

    /** The request failed (no connection, timeout, unreadable reply). */
    public void onError(Throwable e) {
        Log.w("HttpOnNextListener", "request failed", e);
    }

    /** Upload progress of a ProgressRequestBody, in bytes; main thread. */
    public void onProgress(long written, long total) {
    }
}
