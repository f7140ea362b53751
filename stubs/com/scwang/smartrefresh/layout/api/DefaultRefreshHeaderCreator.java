// Stand-in for SmartRefreshLayout (not served by Maven Central): makes the header of every layout
// that does not set its own.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
