// Replaces SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshFooter (only what is called).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Shows the loading text while a page is being fetched. */
    void onLoading();

    boolean setNoMoreData(boolean noMoreData);
}
