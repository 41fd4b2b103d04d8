/*
 * On ACTION_UP over a LinearLayout, calls the fragment delegate's setDateFilterVisible(false).
 * Returning false leaves the touch unconsumed, so the view still handles it.
 */
package app.read.type;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorneno.merchant.ui.servicecenter.torreria.list.OnlineOrderFilterFragment;

public final class OnlineOrderFilterTouchListener implements View.OnTouchListener {
    public final OnlineOrderFilterFragment fragment;

    public OnlineOrderFilterTouchListener(OnlineOrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // A release on the date panel hides it, as the fragment's own listener does.
        if (view instanceof LinearLayout && event.getAction() == MotionEvent.ACTION_UP) {
            this.fragment.delegate.setDateFilterVisible(false);
        }
        return false;
    }
}
