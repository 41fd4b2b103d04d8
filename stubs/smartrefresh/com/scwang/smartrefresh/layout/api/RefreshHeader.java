// Replaces SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshHeader (only what is called).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
