/*
 * Getter-only holder of key/content text pairs; list is null while nothing has filled it, so
 * callers check before looping.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * App text entries (key/content), e.g. custom_mobile and limit_count.
 */
public class AppTextEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String key;
        private String content;

        public String getKey() {
            return key;
        }

        public String getContent() {
            return content;
        }
    }
}
