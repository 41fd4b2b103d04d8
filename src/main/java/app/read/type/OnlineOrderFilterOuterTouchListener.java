package app.read.type;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.torreria.list.OnlineOrderFilterFragment;

/**
 * Forwards recycler touches to the fragment's handler without consuming them.
 */
public final class OnlineOrderFilterOuterTouchListener implements View.OnTouchListener {
    public final OnlineOrderFilterFragment fragment;

    public OnlineOrderFilterOuterTouchListener(OnlineOrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        OnlineOrderFilterFragment.onRecyclerTouch(this.fragment, view, event);
        // Returning false lets the view's own scrolling and click handling continue.
        return false;
    }
}
