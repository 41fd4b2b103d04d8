/*
 * Touch listener that passes every touch event, with the StockQueryActivity it was built with, to
 * that activity's static onListTouch hook.
 */
package app.ui.stockquery.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.stockquery.StockQueryActivity;

public final class StockQueryTouchListener implements View.OnTouchListener {
    public final StockQueryActivity activity;

    public StockQueryTouchListener(StockQueryActivity stockQueryActivity) {
        this.activity = stockQueryActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StockQueryActivity.onListTouch(this.activity, view, motionEvent);
        // Returning false leaves the event unconsumed, so the list's own touch handling still
        // runs.
        return false;
    }
}
