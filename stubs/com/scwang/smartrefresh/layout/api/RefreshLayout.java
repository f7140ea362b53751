// Stand-in for SmartRefreshLayout (not served by Maven Central): the layout as refresh listeners and
// header creators receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
