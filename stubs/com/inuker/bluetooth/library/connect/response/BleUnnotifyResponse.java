// Stand-in for the inuker BluetoothKit library (not served by Maven Central): result of a unnotify
// request (0 = success), called on the main thread.
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {
    void onResponse(int code);
}
