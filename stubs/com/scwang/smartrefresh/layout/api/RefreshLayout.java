// Stand-in for SmartRefreshLayout (not served by Maven Central): what a refresh listener may do
// with the layout that called it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the running refresh. */
    RefreshLayout finishRefresh();

    /** Starts a refresh as if pulled; false when one is already running. */
    boolean autoRefresh();
}
