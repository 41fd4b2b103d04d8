/*
 * Puts a popup's content view into its PopupWindow and dims or restores the hosting Activity's
 * window through its alpha.
 */
package library.common.popup

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.PopupWindow

import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes

internal class PopupController(private val context : Context, val mPopupWindow : PopupWindow) {

    @LayoutRes
    var layoutResId = 0
    var customView: View? = null

    var contentView: View? = null
    private var window : Window? = null

    fun applyContentView() {
        // A layout id wins over a custom view and is inflated again on every call; with neither
        // source, contentView keeps its previous value.
        if (layoutResId != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutResId, null)
        } else if (customView != null) {
            contentView = customView
        }
        val contentParent = contentView?.parent
        // The view is detached from any current parent first, so a reused view can be set as the
        // popup's content.
        if (null != contentParent && contentParent is ViewGroup) {
            contentParent.removeView(contentView)
        }
        mPopupWindow.setContentView(contentView)
    }

    fun setWindowAlpha(alpha: Float) {
        // The context must be an Activity or the cast throws; an alpha of 1 restores full opacity.
        window = (context as Activity).window
        val params = window?.attributes
        params?.alpha = alpha
        window?.attributes = params
    }

    internal class PopupParams(var context : Context) {
        var focusable = true
        var contentView: View? = null
        var width = 0
        var height = 0
        var animationEnabled = false
        @StyleRes
        var animationStyle = 0
        @LayoutRes
        var layoutResId = 0
    }

}
