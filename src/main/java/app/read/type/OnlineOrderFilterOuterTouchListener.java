/*
 * On ACTION_UP over a RecyclerView, calls the fragment delegate's setListVisible(false). It
 * returns false, so the touch is not consumed and the view's own handling still runs.
 */
package app.read.type;

import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.ui.servicecenter.torreria.list.OnlineOrderFilterFragment;

public final class OnlineOrderFilterOuterTouchListener implements View.OnTouchListener {
    public final OnlineOrderFilterFragment fragment;

    public OnlineOrderFilterOuterTouchListener(OnlineOrderFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // A release on the read-type list hides it, as the fragment's own listener does.
        if (view instanceof RecyclerView && event.getAction() == MotionEvent.ACTION_UP) {
            this.fragment.delegate.setListVisible(false);
        }
        return false;
    }
}
