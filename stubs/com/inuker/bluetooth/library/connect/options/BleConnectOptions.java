// Stand-in for the inuker BluetoothKit library (not served by Maven Central): how hard a connect tries.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    private int connectRetry;
    private int connectTimeout;

    /** Attempts after the first one. */
    public int getConnectRetry() {
        return connectRetry;
    }

    /** Milliseconds per attempt. */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {
        private final BleConnectOptions options = new BleConnectOptions();

        public Builder() {
            options.connectTimeout = 30000;
        }

        public Builder setConnectRetry(int retry) {
            options.connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            options.connectTimeout = timeout;
            return this;
        }

        // The simulated doors' services are found at once: discovery's retry and timeout are accepted and ignored.
        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            return this;
        }

        public BleConnectOptions build() {
            return options;
        }
    }
}
