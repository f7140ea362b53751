/*
 * Same fields as GetMyNoticeEntity, but Serializable along with ImgsBean so a notice can go into a
 * Bundle; the List in imgs must itself be serializable when the Bundle is written.
 */
package com.torvalio.phoneopendoor.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * A notice (passed to the detail screen in a Bundle).
 */
public class GetNoticeEntity implements Serializable {
    private String content;
    private String createTime; // timestamp (ms)
    private List<ImgsBean> imgs;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public static class ImgsBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
