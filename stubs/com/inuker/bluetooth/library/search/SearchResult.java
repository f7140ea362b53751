// Stand-in for the inuker BluetoothKit library (not served by Maven Central): a device seen by a scan.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name;
    private final String address;
    public int rssi;

    public SearchResult(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    /** "AA:BB:CC:DD:EE:FF". */
    public String getAddress() {
        return address;
    }
}
