// Stand-in for the inuker BluetoothKit library (not served by Maven Central): a scan plan: BLE and
// classic phases run one after another.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.List;

public class SearchRequest {
    private final List<Task> tasks = new ArrayList<>();

    public List<Task> getTasks() {
        return tasks;
    }

    /** One scan phase: BLE or classic, for duration ms. */
    public static class Task {
        public final boolean ble;
        public final int duration;

        Task(boolean ble, int duration) {
            this.ble = ble;
            this.duration = duration;
        }
    }

    public static class Builder {
        private final SearchRequest request = new SearchRequest();

        /** times phases of duration ms each. */
        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                request.tasks.add(new Task(true, duration));
            }
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            request.tasks.add(new Task(false, duration));
            return this;
        }

        public SearchRequest build() {
            return request;
        }
    }
}
