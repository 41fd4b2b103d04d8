/*
 * Once its animation ends, removes a floating TextView from the activity's window decor view, then
 * posts true to ScanGoodsCountRefreshFlag to trigger a refresh of the scanned goods count.
 */
package ui.scan

import android.animation.Animator
import android.view.ViewGroup
import android.widget.TextView
import app.state.flags.ScanGoodsCountRefreshFlag
import com.lorneno.merchant.ui.scan.QrCodeActivity

class RemoveViewAnimatorListener(val activity: QrCodeActivity,
                                 val view: TextView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * A cancelled Animator still calls onAnimationEnd after onAnimationCancel, so the view is
     * removed in both cases.
     */
    override fun onAnimationEnd(animation: Animator) {
        (activity.window.decorView as ViewGroup).removeView(view)
        ScanGoodsCountRefreshFlag.postValue(true)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
