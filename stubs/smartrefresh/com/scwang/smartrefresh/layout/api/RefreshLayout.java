// Replaces SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshLayout (only what is called).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    RefreshLayout setNoMoreData(boolean noMoreData);
}
