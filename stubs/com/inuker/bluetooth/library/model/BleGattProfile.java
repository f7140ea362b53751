// Stand-in for the inuker BluetoothKit library (not served by Maven Central): the services of a connected
// peripheral, handed to BleConnectResponse; the app reads nothing from it.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
