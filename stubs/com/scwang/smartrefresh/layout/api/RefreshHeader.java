// Stand-in for SmartRefreshLayout (not served by Maven Central): a view shown at the top of the
// layout while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** true when a refresh starts, false when it has finished. */
    void onStateChanged(boolean refreshing);
}
