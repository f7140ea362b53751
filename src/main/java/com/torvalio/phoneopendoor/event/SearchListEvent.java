/*
 * Immutable event pairing a search keyword with a tab index; both are fixed at construction and
 * read back through getters.
 */
package com.torvalio.phoneopendoor.event;

//搜索列表事件: key 为关键字, currentItem 为授权页的标签下标
public class SearchListEvent extends MessageEvent {
    private String key;
    private int currentItem;

    public SearchListEvent(String key, int currentItem) {
        this.key = key;
        this.currentItem = currentItem;
    }

    public String getKey() {
        return key;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
