package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout, which no registry serves: the layout that
 * reports a pull to refresh.
 */
public interface RefreshLayout {
    /**
     * Void here; the library's finishRefresh returns the RefreshLayout.
     */
    void finishRefresh();
}
