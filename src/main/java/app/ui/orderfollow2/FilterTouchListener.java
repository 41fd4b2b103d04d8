/*
 * Hands each touch, with its fragment, to SaleOrderFilterFragment.onTypeTouch, and returns false
 * so the touch is not consumed here.
 */
package app.ui.orderfollow2;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment;

public final class FilterTouchListener implements View.OnTouchListener {
    public final SaleOrderFilterFragment fragment;

    public FilterTouchListener(SaleOrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        SaleOrderFilterFragment.onTypeTouch(this.fragment, view, event);
        return false;
    }
}
