/*
 * The ViewGroup moves its children by scrolling itself. scrollX is how far the row is slid, from 0
 * when closed to menuWidth when fully open. The nested listener is added to a RecyclerView: it
 * finds the row under a down event, claims the gesture once the move is mostly horizontal, passes
 * drags to dragBy and the release to settle, and remembers the one row left open.
 */
package com.lorneno.merchant.ui.user.address

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List row that slides left to show its menu. The first child is the row's content and fills the
 * width; the other children are menu items laid out side by side to its right.
 */
class SwipeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /** Total width of the menu children, the farthest the row can slide. */
    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    val isOpen: Boolean get() = scrollX > 0

    /**
     * Slides by the full menu width; for example, two 80 px items give scrollX 160. A settle
     * compares against half of this, so scrollX 80 opens the row and 79 closes it.
     */
    fun open() = scrollTo(menuWidth, 0)

    fun close() = scrollTo(0, 0)

    /** Slides by [dx] pixels, kept between closed and fully open. */
    internal fun dragBy(dx: Int) = scrollTo((scrollX + dx).coerceIn(0, menuWidth), 0)

    /** Ends a drag: open when slid past half of the menu, else closed. */
    internal fun settle() = if (scrollX * 2 >= menuWidth && menuWidth > 0) open() else close()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val content = getChildAt(0)
        // The content is measured against the parent's specs first. Its size then sets the row's
        // width and height, and it is measured again at exactly that size so it fills the row.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val width = resolveSize(content.measuredWidth, widthMeasureSpec)
        val height = resolveSize(content.measuredHeight, heightMeasureSpec)
        content.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        // Menu items get the row's exact height. Their width comes from their own layout width
        // under an unspecified spec, so wrap_content items take their natural width.
        val menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            child.measure(getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.layoutParams.width), menuHeight)
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are placed end to end from x = 0. With a 1080 px content, an 80 px menu item
        // sits at 1080..1160, off-screen until scrolled in.
        var x = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(x, 0, x + child.measuredWidth, child.measuredHeight)
            x += child.measuredWidth
        }
    }

    /**
     * Swipe handling for the rows of a RecyclerView: a horizontal drag slides the row under the
     * finger; touching the list while a row is open closes that row first.
     */
    class OnSwipeItemTouchListener(context: Context) : RecyclerView.OnItemTouchListener {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var touched: SwipeItemLayout? = null
        private var opened: SwipeItemLayout? = null
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var dragging = false

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    lastX = e.x
                    dragging = false
                    touched = rv.findChildViewUnder(e.x, e.y) as? SwipeItemLayout
                    val open = opened
                    if (open != null && open.isOpen) {
                        // A tap on the open row's menu goes through; any other touch closes it.
                        val onMenu = open === touched && e.x >= open.width - open.scrollX
                        if (!onMenu) {
                            open.close()
                            opened = null
                            touched = null
                            // Returning true makes the RecyclerView take the rest of this gesture,
                            // so no child gets the closing touch. With touched null, onTouchEvent
                            // ignores it.
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    // A drag starts only when the horizontal move passes touch slop and outweighs
                    // the vertical one, so vertical scrolling stays with the RecyclerView.
                    if (touched != null && !dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        dragging = true
                        lastX = e.x
                        rv.parent?.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                }
            }
            // Once a drag has begun, every later event returns true, so the RecyclerView sends
            // them to onTouchEvent.
            return dragging
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            val item = touched ?: return
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    // Moving the finger left gives a positive step and opens the row; lastX 500
                    // moving to x 470 slides it 30 px.
                    item.dragBy((lastX - e.x).toInt())
                    lastX = e.x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    item.settle()
                    opened = if (item.isOpen) item else null
                    dragging = false
                    touched = null
                }
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }
}
