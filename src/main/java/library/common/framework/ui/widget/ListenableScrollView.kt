/*
 * Reports scroll offsets to scrollListener as fractions of refView's size, so refView must be set
 * before any scroll happens while a listener is attached.
 */
package library.common.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

/**
 * Scrollview
 */
class ListenableScrollView : NestedScrollView {

    lateinit var refView: View
    var scrollListener: ((x: Float, y: Float) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.run {
            // Example: t=200 on a 400px-tall refView gives y=0.5, while t=600 gives 1.5, which is
            // capped to 1 below.
            val x = l / refView.width.toFloat()
            val y = t / refView.height.toFloat()
            invoke(if (x > 1f) 1f else x, if (y > 1f) 1f else y)
        }
    }

}
