// Stand-in for the inuker BluetoothKit library (not served by Maven Central): result of a notify
// subscription (0 = success) and each value the characteristic then notifies, on the main thread.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
