/*
 * Passes each touch to the activity's onListTouched, and returns false so the view's own touch
 * handling still runs.
 */
package app.ui.sanbao;

import android.view.MotionEvent;
import android.view.View;

import com.lorneno.merchant.ui.servicecenter.sanbao.SanBaoServiceActivity;

public final class SanBaoServiceTouchListener implements View.OnTouchListener {
    public final SanBaoServiceActivity activity;

    public SanBaoServiceTouchListener(SanBaoServiceActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        this.activity.onListTouched(view, event);
        return false;
    }
}
