/*
 * Pairs an activity with its swipe layout; swipeLayout stays null until SwipeBackActivity.onCreate
 * assigns it.
 */
package app.swipeback;

import android.app.Activity;

import library.common.framework.ui.swipeback.SwipeBackLayout;

public class SwipeBackHelper {
    public SwipeBackLayout swipeLayout;
    public Activity activity;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeLayout;
    }
}
