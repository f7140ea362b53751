/*
 * Lazily creates one shared BluetoothClient and keeps it for the life of the process.
 */
package com.torvalio.phoneopendoor.utils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.BluetoothContext;

/**
 * The one BluetoothClient of the app, made on first use with the context set in PODApplication.
 */
public class ClientManager {
    private static BluetoothClient client;

    /**
     * Synchronized so that two threads calling at once cannot each create a client.
     */
    public static synchronized BluetoothClient getClient() {
        if (client == null) {
            client = new BluetoothClient(BluetoothContext.get());
        }
        return client;
    }
}
