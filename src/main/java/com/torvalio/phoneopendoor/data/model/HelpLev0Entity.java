/*
 * Holds one help question as a collapsible list row: AbstractExpandableItem keeps its
 * HelpLev1Entity children, and getLevel with getItemType lets a multi-type adapter tell this row
 * from its answer.
 */
package com.torvalio.phoneopendoor.data.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A question of the help list (level 0, type 0); its answer is the one sub item.
 */
public class HelpLev0Entity extends AbstractExpandableItem<HelpLev1Entity> implements MultiItemEntity {
    private String qus;

    public HelpLev0Entity(String qus) {
        this.qus = qus;
    }

    public String getQus() {
        return qus;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        // Must stay different from HelpLev1Entity's 1, because the item type is what separates
        // question rows from answer rows.
        return 0;
    }
}
