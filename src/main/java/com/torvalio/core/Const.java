/*
 * Connection constants fixed when Host is first loaded: PORT reads a system property at that
 * moment, so the property must be set before then.
 */
package com.torvalio.core;

/**
 * 常量
 */
public class Const {

    public static class Host {
        /**
         * Port of the server, a setting: system property "pod.port" (default 18080).
         */
        public static final String PORT = System.getProperty("pod.port", "18080");

        /**
         * Base URL of the server (the stand-in server on this machine).
         */
        public static final String URL_HTTP = "http://127.0.0.1:" + PORT + "/";
    }
}
