// Stand-in for the inuker BluetoothKit library (not served by Maven Central): result of a connect
// (0 = success, with the peripheral's services), called on the main thread.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
