/*
 * FrameLayout that hands touches to a ViewDragHelper tracking the left edge. Its callback moves
 * the content view, turns the offset into a fraction of the width and notifies listeners. On
 * release it settles the view either fully off to the right or back to zero. setContentView must
 * name the dragged child, since only that child can be captured.
 */
package library.common.framework.ui.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets it be dragged off from the left edge; listeners hear the
 * drag start, its state and the moment the content has left the screen.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    /** A release past this part of the width finishes the swipe. */
    private static final float SCROLL_THRESHOLD = 0.3f;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    public interface SwipeListenerEx extends SwipeListener {
        void onContentViewSwipedBack();
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private View contentView;
    private boolean enable = true;
    /**
     * Holds the last dragged offset, which onLayout reapplies; overThreshold makes
     * onScrollOverThreshold fire only once per drag.
     */
    private int contentLeft;
    private float scrollPercent;
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(EDGE_LEFT);
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        // A runtime failure from the helper while intercepting counts as no interception, so the
        // event goes on to the children.
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming here, which the helper needs in
        // order to follow the drag.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A layout pass puts the content back at its laid-out left. Offsetting by contentLeft
        // minus the current left keeps a dragged view where it was: with contentLeft 300 and left
        // 0, the view shifts by 300.
        if (contentView != null && contentLeft != 0) {
            contentView.offsetLeftAndRight(contentLeft - contentView.getLeft());
        }
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation by one frame and asks for another until the animation
        // ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            boolean edgeTouched = dragHelper.isEdgeTouched(EDGE_LEFT, pointerId);
            // Capture needs gestures enabled, the named content view, and a touch that started at
            // the left edge. overThreshold is reset for the new drag.
            if (enable && child == contentView && edgeTouched) {
                overThreshold = false;
                for (SwipeListener listener : listeners) {
                    listener.onEdgeTouch(EDGE_LEFT);
                }
                return true;
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets ViewDragHelper start a drag even when the touch lands on a
            // clickable child; the value only needs to be above zero.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between 0 and its own width: with width 1080, -20 becomes 0 and
            // 1200 becomes 1080.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // A zero width gives 0 instead of dividing by zero. Example: left 324 of width 1080
            // gives 0.3, which reaches the threshold.
            scrollPercent = changedView.getWidth() == 0 ? 0 : Math.abs((float) left / changedView.getWidth());
            invalidate();
            if (scrollPercent >= SCROLL_THRESHOLD && !overThreshold) {
                overThreshold = true;
                for (SwipeListener listener : listeners) {
                    listener.onScrollOverThreshold();
                }
            }
            // Fires whenever a position change lands at the full width, not only the first time.
            if (scrollPercent >= 1) {
                // A copy of the list is iterated so that a listener may change the list during the
                // callback.
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    if (listener instanceof SwipeListenerEx) {
                        ((SwipeListenerEx) listener).onContentViewSwipedBack();
                    }
                }
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling, or a drag beyond 0.3, settles at the full width; anything else
            // settles back to 0. A drag of exactly 0.3 with no rightward speed returns to 0, even
            // though the threshold callback has already fired.
            int left = xvel > 0 || scrollPercent > SCROLL_THRESHOLD ? releasedChild.getWidth() : 0;
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Passes each ViewDragHelper state (idle, dragging or settling) together with the
            // fraction last computed.
            for (SwipeListener listener : listeners) {
                listener.onScrollStateChange(state, scrollPercent);
            }
        }
    }
}
