/*
 * Hands each touch, with its fragment, to SaleOrderFilterFragment.onDateFilterTouch, and returns
 * false so the view still handles it.
 */
package app.ui.orderfollow2;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment;

public final class LinearTouchListener implements View.OnTouchListener {
    public final SaleOrderFilterFragment fragment;

    public LinearTouchListener(SaleOrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        SaleOrderFilterFragment.onDateFilterTouch(this.fragment, view, event);
        return false;
    }
}
