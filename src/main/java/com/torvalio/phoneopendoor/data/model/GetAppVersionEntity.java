/*
 * Getter-only holder of one download URL string, null until filled.
 */
package com.torvalio.phoneopendoor.data.model;

/**
 * Newer build on the server: where to get it.
 */
public class GetAppVersionEntity {
    private String url;

    public String getUrl() {
        return url;
    }
}
