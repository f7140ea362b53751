/*
 * Getter-only holder of one notice: text, a millisecond timestamp string and image URLs. Unlike
 * GetNoticeEntity it is not Serializable, so it cannot go into a Bundle as is.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * A notice the user published.
 */
public class GetMyNoticeEntity {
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

    public static class ImgsBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
