// Stand-in for the inuker BluetoothKit library (not served by Maven Central): scan events, on the main
// thread; a device may be reported once per scan phase.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
