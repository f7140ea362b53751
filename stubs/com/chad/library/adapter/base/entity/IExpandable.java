// Stand-in for BaseRecyclerViewAdapterHelper (not served by Maven Central): an item whose sub
// items BaseQuickAdapter.expand/collapse insert after it or remove.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree, 0 for top-level items. */
    int getLevel();
}
