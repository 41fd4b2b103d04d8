/*
 * Wraps PopupWindow so that a Builder sets the content, size, focus and animation once through a
 * PopupController. build attaches the content, calls the optional listener, then measures the
 * content so getWidth and getHeight report its natural size. Show and dismiss are skipped unless
 * the context is a live Activity, and any thrown error is only printed.
 */
package library.common.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.annotation.LayoutRes

/**
 * Custom or aligned popup dialog
 * Draws based on the superclass [PopupWindow]
 */
class CustomPopup private constructor(private val context : Context) : PopupWindow() {

    private val controller = PopupController(context, this)

    /**
     * Reports the content view's measured width rather than the configured width, or 0 when there
     * is no content.
     */
    override fun getWidth(): Int {
        return controller.contentView?.measuredWidth ?: 0
    }

    override fun getHeight(): Int {
        return controller.contentView?.measuredHeight ?: 0
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        try {
            // Shows only when the anchor's context is an Activity that is not finishing; a null
            // anchor or a non-Activity context makes the check false, so nothing is shown.
            if ((anchor?.context as? Activity)?.isFinishing == false) {
                super.showAsDropDown(anchor, xoff, yoff)
            }
        } catch (ex : Throwable) {
            ex.printStackTrace()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        try {
            if ((parent?.context as? Activity)?.isFinishing == false) {
                super.showAtLocation(parent, gravity, x, y)
            }
        } catch (ex : Throwable) {
            ex.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // Super dismiss runs only for a live Activity while the popup is showing, but the
            // window alpha is reset to 1 in every case.
            if ((context as? Activity)?.isFinishing == false && isShowing) {
                super.dismiss()
            }
            controller.setWindowAlpha(1f)
        } catch (ex : Throwable) {
            ex.printStackTrace()
            controller.setWindowAlpha(1f)
        }
    }

    class Builder(context : Context) {

        internal val params = PopupController.PopupParams(context)

        private var listener : OnContentInflatedListener? = null

        fun setListener(listener : OnContentInflatedListener) = apply { this.listener = listener }

        fun build() : CustomPopup {
            val popup = CustomPopup(params.context)
            val controller = popup.controller
            with (params) {
                // A supplied view takes priority over a layout resource, and the other source is
                // cleared so applyContentView uses the intended one. Having neither throws.
                val view = contentView
                if (view != null) {
                    controller.customView = view
                    controller.layoutResId = 0
                    controller.applyContentView()
                } else if (layoutResId != 0) {
                    controller.customView = null
                    controller.layoutResId = layoutResId
                    controller.applyContentView()
                } else throw IllegalArgumentException("PopupView's contentView is null")
                // Both sizes must be non-zero to be used; width 300 with height 0 falls back to
                // WRAP_CONTENT on both.
                if (width != 0 && height != 0) {
                    controller.apply {
                        mPopupWindow.width = width
                        mPopupWindow.height = height
                    }
                } else controller.apply {
                    mPopupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    mPopupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val focusable = focusable
                controller.mPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // One flag drives both outside touch and focus, so they are always on or off
                // together.
                controller.mPopupWindow.isOutsideTouchable = focusable
                controller.mPopupWindow.isFocusable = focusable
                if (animationEnabled) {
                    val style = animationStyle
                    controller.mPopupWindow.animationStyle = style
                }
            }
            val viewInflated = popup.controller.contentView
            // The listener gets params.layoutResId as given, even when a supplied view was used.
            listener?.run {
                if (viewInflated != null)
                    onInflate(viewInflated, params.layoutResId, popup)
            }
            // UNSPECIFIED specs, applied after the listener has had a chance to fill in the view,
            // give the natural size used by getWidth and getHeight.
            val width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            viewInflated?.measure(width, height)
            return popup
        }

    }

    interface OnContentInflatedListener {
        fun onInflate(view : View, @LayoutRes res : Int, popupWindow : PopupWindow)
    }

    companion object {

        /**
         * Aligned popup at the parent's location
         * @receiver Popup dialog
         * @param anchor The parent view
         * @param gravity Current gravity of popup dialog, decided by the position of anchor, EG : calculated relative position
         * @param xOff 设置弹窗左右偏移量，负数为左偏移，正数为右偏移
         * @param yOff 设置弹窗上下偏移量，负数为上偏移，正数为下偏移
         */
        fun CustomPopup.showAlignedAsDropDown(
            anchor : View,
            gravity : Int = 3,
            xOff : Int = 0,
            yOff : Int = 0
        ) {
            // Offset from the anchor's left edge. For a 200px popup and a 100px anchor, 3 centres
            // the popup (-50), 4 puts its right edge at the anchor's middle (-150), and 5 starts
            // it at the middle (50).
            val left = when (gravity) {
                3 -> - (width - anchor.measuredWidth) / 2
                4 -> - (width - anchor.measuredWidth / 2)
                5 -> anchor.measuredWidth / 2
                else -> 0
            }
            this.showAsDropDown(anchor, left + xOff, yOff)
        }

    }

}
