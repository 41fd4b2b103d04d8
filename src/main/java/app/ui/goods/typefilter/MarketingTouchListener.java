/*
 * Hands each touch, with its activity, to MarketingExtensionActivity.onMaterialListTouch, and
 * returns false so the touch is not consumed here.
 */
package app.ui.goods.typefilter;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.marketing.MarketingExtensionActivity;

public final class MarketingTouchListener implements View.OnTouchListener {
    public final MarketingExtensionActivity activity;

    public MarketingTouchListener(MarketingExtensionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        MarketingExtensionActivity.onMaterialListTouch(this.activity, view, event);
        return false;
    }
}
