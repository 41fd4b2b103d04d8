// Replaces SmartRefreshLayout 1.x ClassicsFooter (not served): a text footer under the list that
// shows the loading text and, once the last page is in, REFRESH_FOOTER_NOTHING. As in the library,
// the accent colour is the text's and the primary colour the footer's background; the app sets a
// white accent and no primary colour, so the background starts as the theme's colorPrimary, the
// colour such a footer sits on, and the white text stays readable.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        setPadding(0, padding, 0, padding);
        setText(REFRESH_FOOTER_LOADING);
        TypedValue primary = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true)) {
            setPrimaryColor(primary.data);
        }
    }

    public ClassicsFooter setPrimaryColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public ClassicsFooter setAccentColor(int color) {
        setTextColor(color);
        return this;
    }

    public ClassicsFooter setTextSizeTitle(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onLoading() {
        // Only the text changes and no progress image turns, unlike the library's ClassicsFooter,
        // which shows a spinning image beside its title.
        setText(REFRESH_FOOTER_LOADING);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        setText(noMoreData ? REFRESH_FOOTER_NOTHING : REFRESH_FOOTER_LOADING);
        return true;
    }
}
