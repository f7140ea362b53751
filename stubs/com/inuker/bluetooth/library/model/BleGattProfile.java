// Stand-in for the inuker BluetoothKit library (not served by Maven Central): the services a connected
// peripheral offers.
package com.inuker.bluetooth.library.model;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleGattProfile {
    /** Service UUID -> its characteristic UUIDs. */
    private final Map<UUID, List<UUID>> services;

    public BleGattProfile(Map<UUID, List<UUID>> services) {
        this.services = services;
    }
}
