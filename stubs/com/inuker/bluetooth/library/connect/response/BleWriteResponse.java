// Stand-in for the inuker BluetoothKit library (not served by Maven Central): result of a write
// request (0 = success), called on the main thread.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
