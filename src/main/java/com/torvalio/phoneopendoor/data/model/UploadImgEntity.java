/*
 * Wraps the image addresses an upload returns; callers either take the first one or join them all.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * URLs of the uploaded images, in upload order.
 */
public class UploadImgEntity {
    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }
}
