/*
 * Getter-only holder of a banner list, each entry a single image URL string; list is null until
 * filled.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * Banners of the mine page; banner is the image URL.
 */
public class BannerEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String banner;

        public String getBanner() {
            return banner;
        }
    }
}
