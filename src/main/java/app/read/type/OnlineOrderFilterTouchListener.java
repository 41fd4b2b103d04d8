package app.read.type;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.torreria.list.OnlineOrderFilterFragment;

/**
 * Forwards touches to the fragment's linear-area handler and always lets them through.
 */
public final class OnlineOrderFilterTouchListener implements View.OnTouchListener {
    public final OnlineOrderFilterFragment fragment;

    public OnlineOrderFilterTouchListener(OnlineOrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        OnlineOrderFilterFragment.onLinearTouch(this.fragment, view, event);
        // False leaves the event unconsumed, so the view still handles it itself.
        return false;
    }
}
