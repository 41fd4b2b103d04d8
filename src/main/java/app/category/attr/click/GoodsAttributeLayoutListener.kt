package app.category.attr.click

import android.view.View
import android.view.ViewTreeObserver
import jp.wasabeef.blurry.Blurry
import com.lorneno.merchant.ui.category.attr.CategoryGoodsAttributeDelegate

class GoodsAttributeLayoutListener(
    private val delegate: CategoryGoodsAttributeDelegate
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Shows the loading overlay once the root has been laid out, and keeps plus and minus disabled
     * while loading.
     */
    override fun onGlobalLayout() {
        // Only needed for the first layout pass
        delegate.binding.blurView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Blurs the price area (sampling 1) once it has a size.
        Blurry.with(delegate.context).sampling(1).onto(delegate.binding.blurView)
        delegate.binding.plusIcon.isEnabled = false
        delegate.binding.minusIcon.isEnabled = false
    }
}
