// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: the type handed to the refresh listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
