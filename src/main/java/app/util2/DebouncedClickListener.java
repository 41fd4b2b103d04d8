/*
 * Passes on a click only if more than 500 ms have gone by since the last one accepted.
 */
package app.util2;

import android.view.View;

import java.util.Calendar;

/**
 * 点击事件防抖(原理是：一定时间内的点击只会响应第一次)
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    // 用于记录上一次点击的时间
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strict: last 1000 and now 1500 is dropped, now 1501 passes.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    /**
     * 防抖动后的点击
     */
    public abstract void onDebouncedClick(View v);
}
