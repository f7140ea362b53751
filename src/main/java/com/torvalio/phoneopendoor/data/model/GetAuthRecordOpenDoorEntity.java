/*
 * Getter-only holder of a total count and of open times as millisecond timestamp strings; nothing
 * here ties totalCount to the list size.
 */
package com.torvalio.phoneopendoor.data.model;

import java.util.List;

/**
 * Openings of one door by one authorised person: count and times.
 */
public class GetAuthRecordOpenDoorEntity {
    private int totalCount;
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createTime; // timestamp (ms)

        public String getCreateTime() {
            return createTime;
        }
    }
}
