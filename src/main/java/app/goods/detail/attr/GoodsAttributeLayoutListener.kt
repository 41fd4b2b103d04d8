package app.goods.detail.attr

import android.view.View
import android.view.ViewTreeObserver
import com.lorneno.merchant.ui.goods.detail.attr.GoodsAttributeDelegate
import jp.wasabeef.blurry.Blurry

class GoodsAttributeLayoutListener(val delegate: GoodsAttributeDelegate) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Only the first layout pass is needed
        delegate.viewBinding.blurView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The layout pass has run by now, so the price area has a measured size to blur.
        Blurry.with(delegate.context).sampling(1).onto(delegate.viewBinding.blurView)
        // Buy and add-to-cart stay disabled while the prices are blurred.
        delegate.viewBinding.addCartText.isEnabled = false
        delegate.viewBinding.buyNowText.isEnabled = false
    }
}
