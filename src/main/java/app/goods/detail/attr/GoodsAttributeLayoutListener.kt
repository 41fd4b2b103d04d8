package app.goods.detail.attr

import android.view.View
import android.view.ViewTreeObserver
import com.lorneno.merchant.ui.goods.detail.attr.GoodsAttributeDelegate
import h.a.a.e_2

class GoodsAttributeLayoutListener(val delegate: GoodsAttributeDelegate) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Only the first layout pass is needed
        delegate.viewBinding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The layout pass has run by now, so the root has a measured size for e_2 to work against.
        val options = e_2.a(delegate.context)
        options.c_3.d = 1
        options.a(delegate.viewBinding.rootLayout)
        // Buy and add-to-cart stay disabled while the loading view is shown.
        delegate.viewBinding.loadingView.visibility = View.VISIBLE
        delegate.viewBinding.btnAddCart.isEnabled = false
        delegate.viewBinding.btnBuyNow.isEnabled = false
    }
}
