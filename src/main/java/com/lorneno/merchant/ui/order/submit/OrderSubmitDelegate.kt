/*
 * Holds the order submit screen's views. It shows the shipping address, or a prompt when none is
 * set, and fades the title bar in as the page scrolls. handleIntent starts the title fully
 * transparent over a transparent status bar. The scroll view's listener then passes a fraction to
 * updateTitleAlpha, which scales the white background and dark title text by it and switches the
 * back icon and status bar style once the fraction passes 0.5.
 */
package com.lorneno.merchant.ui.order.submit

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.base.BaseSimplePage
import app.ui.binding.TitleBarBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddressInfo
import android.app.Activity
import app.ui.binding2.OrderSubmitActivityBinding
import com.lorneno.merchant.ui.order.common.OrderGoodsInfoView

class OrderSubmitDelegate : BaseSimplePage() {

    override fun getLayoutId() = R.layout.order_submit_activity

    val viewBinding by lazy {
        // 优先复用已缓存的绑定，否则通过反射调用 bind 创建并缓存
        var binding = pendingData as OrderSubmitActivityBinding?
        if (binding == null) {
            // Calls the binding class's static bind on contentView's first child, which must be
            // the layout root.
            binding = OrderSubmitActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OrderSubmitActivityBinding
            pendingData = binding
        }
        binding
    }

    val titleViewBinding: TitleBarBinding by lazy { this.viewBinding.includeTitle }

    val orderGoodsView by lazy { OrderGoodsInfoView(this, R.id.llGoods) }

    /**
     * A null address hides addressLayout and shows addressTip instead.
     */
    @SuppressLint("SetTextI18n")
    fun showAddress(addressInfo: AddressInfo?) {
        if (addressInfo == null) {
            viewBinding.addressTip.visibility = View.VISIBLE
            viewBinding.addressLayout.visibility = View.GONE
        } else {
            viewBinding.addressTip.visibility = View.GONE
            viewBinding.addressLayout.visibility = View.VISIBLE
            viewBinding.receiver.text = addressInfo.receiver
            viewBinding.phone.text = addressInfo.phone
            // A null city or region is left out of the joined address; province and address are
            // inserted as they are.
            viewBinding.address.text = "${addressInfo.province}${addressInfo.city ?: ""}${addressInfo.region ?: ""}${addressInfo.address}"
        }
    }

    fun updateTitleAlpha(alpha: Float) {
        // Above 0.5 the bar counts as opaque, with a gray back icon and the normal status bar;
        // exactly 0.5 keeps the transparent style.
        if (alpha > 0.5) {
            titleViewBinding.vBack.setBackgroundResource(R.drawable.nav_gray)
            setStatusBarStyle(getActivity<Activity>())
        } else {
            titleViewBinding.vBack.setBackgroundResource(R.drawable.nav_white)
            setTransparentStatusBar(getActivity<Activity>())
        }
        val backgroundColor = ContextCompat.getColor(context, R.color.c_ffffff)
        // Only the alpha channel is scaled, e.g. alpha 0.4 on a color with alpha 255 gives 255 ×
        // 0.4 = 102.
        titleViewBinding.rootView.setBackgroundColor(
            Color.argb(
                (Color.alpha(backgroundColor) * alpha).toInt(),
                Color.red(backgroundColor),
                Color.green(backgroundColor),
                Color.blue(backgroundColor)
            )
        )
        val titleColor = ContextCompat.getColor(context, R.color.c_333333)
        titleViewBinding.tvTitle.setTextColor(
            Color.argb(
                (Color.alpha(titleColor) * alpha).toInt(),
                Color.red(titleColor),
                Color.green(titleColor),
                Color.blue(titleColor)
            )
        )
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        adjustTopPadding(titleViewBinding.rootView)
        setTransparentStatusBar(getActivity<Activity>())

        titleViewBinding.tvTitle.setText(R.string.order_submit_submit)

        viewBinding.scrollView.refView = titleViewBinding.vTitle
        viewBinding.scrollView.scrollListener = { _, fraction -> updateTitleAlpha(fraction) }
        // Applies the unscrolled state right away, before any scroll event arrives.
        updateTitleAlpha(0f)
    }

}
