/*
 * Touch listener that passes every touch event, with the DiscountVerificationActivity it was built
 * with, to that activity's static onCouponListTouch hook.
 */
package app.coupon;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.verification.DiscountVerificationActivity;

public final class DiscountVerificationThirdTouchListener implements View.OnTouchListener {
    public final DiscountVerificationActivity activity;

    public DiscountVerificationThirdTouchListener(DiscountVerificationActivity discountVerificationActivity) {
        this.activity = discountVerificationActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        DiscountVerificationActivity.onCouponListTouch(this.activity, view, motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the hook.
        return false;
    }
}
