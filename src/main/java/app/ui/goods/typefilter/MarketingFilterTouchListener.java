/*
 * Hands each touch, with its activity, to MarketingExtensionActivity.onProductListTouch, and
 * returns false so the view's own handling still runs.
 */
package app.ui.goods.typefilter;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.marketing.MarketingExtensionActivity;

public final class MarketingFilterTouchListener implements View.OnTouchListener {
    public final MarketingExtensionActivity activity;

    public MarketingFilterTouchListener(MarketingExtensionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        MarketingExtensionActivity.onProductListTouch(this.activity, view, event);
        return false;
    }
}
