/*
 * WebView that acts as an AndroidX nested-scrolling child, so a nested-scrolling parent can react
 * to vertical drags inside the page. Each NestedScrollingChild method delegates to a
 * NestedScrollingChildHelper built in every constructor. onTouchEvent starts a nested scroll on
 * ACTION_DOWN and offers each move's distance to the parent before the WebView gets the event. It
 * stops the nested scroll on up, cancel or a second pointer. Because the parent may move this view
 * on screen, scrollOffset accumulates those window offsets during a gesture and shifts event
 * coordinates to compensate.
 */
package library.common.framework.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

@SuppressWarnings({"unused", "Guava", "deprecation"})
public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    // Reused output buffer; the helper writes how far this view moved in its window here, with
    // index 1 the vertical part.
    public      final   int[]                       offsetInWindow      = new int[2];
    // Reused output buffer where the helper writes the parent's consumed dx and dy; onTouchEvent
    // reads only index 1.
    public      final   int[]                       consumed            = new int[2];
    // Y of the previous event in view coordinates, corrected by window offsets so the next delta
    // excludes movement of the view itself.
    public              int                         lastY;
    // Sum of vertical window offsets in the current gesture; it is reset on ACTION_DOWN and added
    // to each incoming event's location.
    public              int                         scrollOffset;
    public              NestedScrollingChildHelper  nestedScrollHelper;
    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScrolling();
    }

    // Called from every constructor. Being final, subclasses cannot replace this step that runs
    // during construction.
    public final void initNestedScrolling() {
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Type 0 is ViewCompat.TYPE_TOUCH, so the nested scroll here is always the touch kind.
        return nestedScrollHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll(0);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue;
        // Copy taken before the offset below is applied; the MOVE branch adds parent offsets to it
        // and hands it to the WebView.
        MotionEvent event2 = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset = 0;
        }
        // Raw y is read before shifting, so lastY and deltaY stay in the view's own coordinates.
        int y = (int) event.getY();
        event.offsetLocation(0, scrollOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up; for example, lastY 500 and y 470 give deltaY
                // 30.
                int deltaY = lastY - y;
                // The parent gets first chance at the delta. Whatever it consumes is removed, and
                // any on-screen move of this view is folded into the copy and scrollOffset.
                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    deltaY -= consumed[1];
                    event2.offsetLocation(0, offsetInWindow[1]);
                    scrollOffset += offsetInWindow[1];
                }
                int oldY = getScrollY();
                // Subtracting the window offset keeps the next delta from counting the view's own
                // movement as finger movement.
                lastY = y - offsetInWindow[1];
                // only upward scrolls are forwarded to the nested parent
                if (deltaY < 0) {
                    // Clamps at the top of the page. For example, oldY 10 and deltaY -25 give
                    // newScrollY 0, dyConsumed -10 and dyUnconsumed -15, and -15 is offered to the
                    // parent as unconsumed.
                    int newScrollY = Math.max(0, oldY + deltaY);
                    int dyConsumed = newScrollY - oldY;
                    int dyUnconsumed = deltaY - dyConsumed;
                    if (dispatchNestedScroll(0, newScrollY - dyUnconsumed, 0, dyUnconsumed, offsetInWindow)) {
                        lastY -= offsetInWindow[1];
                        event2.offsetLocation(0, offsetInWindow[1]);
                        scrollOffset += offsetInWindow[1];
                    }
                }
                // The WebView scrolls itself from the adjusted copy, which is recycled once it has
                // been passed on.
                returnValue = super.onTouchEvent(event2);
                event2.recycle();
                break;
            // A second pointer ends the nested scroll just like lifting the finger, and the event
            // still reaches the WebView.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
            // POINTER_UP and any other action skip the WebView and report the event as unhandled.
            case MotionEvent.ACTION_POINTER_UP:
            default:
                returnValue = false;
        }
        return returnValue;
    }
}
