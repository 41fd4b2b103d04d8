package app.category.attr.click

import android.view.View
import android.view.ViewTreeObserver
import app.loading.LoadingHelper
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
        delegate.binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val builder = LoadingHelper.bind(delegate.context)
        // Limits the loading helper to a single indicator.
        builder.config.count = 1
        builder.show(delegate.binding.rootLayout)
        delegate.binding.loadingView.visibility = View.VISIBLE
        delegate.binding.plusButton.isEnabled = false
        delegate.binding.minusButton.isEnabled = false
    }
}
