/*
 * Forwards each touch event on the view to GoodsActivity.onRecyclerTouch, passing along the
 * activity it was built with.
 */
package app.goods.touch;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.goods.GoodsActivity;

public final class GoodsTouchListener implements View.OnTouchListener {
    public final GoodsActivity activity;

    public GoodsTouchListener(GoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        GoodsActivity.onRecyclerTouch(activity, view, event);
        // Returning false leaves the event unconsumed, so the view still does its own scrolling
        // and clicks.
        return false;
    }
}
