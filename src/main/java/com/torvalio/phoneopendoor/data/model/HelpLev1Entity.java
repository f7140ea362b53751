/*
 * Holds the answer text for one help question as a leaf row, with item type 1 so it differs from
 * the question's 0.
 */
package com.torvalio.phoneopendoor.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The answer under a help question (type 1).
 */
public class HelpLev1Entity implements MultiItemEntity {
    private String ans;

    public HelpLev1Entity(String ans) {
        this.ans = ans;
    }

    public String getAns() {
        return ans;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
