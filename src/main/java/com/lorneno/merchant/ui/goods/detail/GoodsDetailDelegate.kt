/*
 * Drives a goods detail page: it binds the layout lazily, fades the title bar as the scroll view
 * reports an alpha, and wires two banners whose facades observe the host activity's lifecycle. The
 * shown prices depend on the selected spec. applySelectedSpec stores selectedSpec and writes
 * either that spec's prices or the goods' minimum prices through showPrices. showAttributeDialog
 * opens GoodsAttributeDialog with the goods, the current spec and a bottom-button mode. The
 * dialog's spec callback feeds back into applySelectedSpec, so picking a spec there updates this
 * page.
 */
package com.lorneno.merchant.ui.goods.detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.Spec
import android.app.Activity
import app.ui.binding2.GoodsDetailActivityBinding
import com.lorneno.merchant.ui.common.banner.BannerFacade
import com.lorneno.merchant.ui.goods.detail.attr.GoodsAttributeDialog
import app.ui.base.BaseSimplePage
import app.ui.binding.TitleBarBinding
import app.util.PriceFormatter
import app.util2.Callback
import f.w.a.m.f.home.banner.HomeBannerAdapter

class GoodsDetailDelegate : BaseSimplePage() {
    /**
     * Reuses pendingData when it already holds the binding; otherwise it binds the first child of
     * contentView and stores the result in pendingData, so later lookups get the same instance.
     */
    val viewBinding: GoodsDetailActivityBinding by lazy {
        (pendingData as GoodsDetailActivityBinding?)
            ?: GoodsDetailActivityBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }
    val titleViewBinding: TitleBarBinding by lazy { viewBinding.includeTitle }

    // Fades the title bar background and title text in with the given alpha factor.
    fun updateTitleAlpha(alpha: Float) {
        val backgroundColor = ContextCompat.getColor(context, R.color.c_ffffff)
        // Only the alpha channel is scaled and the RGB channels are kept. For example, opaque
        // white (alpha 255) at factor 0.5 becomes alpha 127, because toInt truncates.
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

    /**
     * The indicator and its bottom margin are set on the banner view before the facade wraps it.
     * Registering the facade as a lifecycle observer requires the host to be a
     * GoodsDetailActivity.
     */
    val adBannerFacade: BannerFacade by lazy {
        viewBinding.bannerAd.setIndicator(RectangleIndicator(context))
        viewBinding.bannerAd.indicatorConfig.setMargins(
            IndicatorConfig.Margins(0, 0, 0, resources2.getDimensionPixelSize(R.dimen.dp_5))
        )
        BannerFacade(viewBinding.bannerAd, HomeBannerAdapter(context)).also {
            getActivity<GoodsDetailActivity>().lifecycle.addObserver(it)
        }
    }

    val topBannerFacade: BannerFacade by lazy {
        BannerFacade(viewBinding.banner, HomeBannerAdapter(context)).apply {
            // The position is zero-based, so the first of three pages writes "1/3" into
            // addCartButton.
            pageSelectedCallback = { position, data ->
                viewBinding.addCartButton.text =
                    "${position + 1}/${bannerAdapter.realCount}"
            }
        }.also {
            getActivity<GoodsDetailActivity>().lifecycle.addObserver(it)
        }
    }

    var selectedSpec: Spec? = null

    override fun getLayoutId(): Int = R.layout.goods_detail_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        adjustTopPadding(titleViewBinding.rootView)
        setStatusBarStyle(getActivity<Activity>())
        // The title starts fully transparent. From then on the scroll view, measuring against
        // vTitle, reports the alpha through the listener below.
        updateTitleAlpha(0F)

        viewBinding.scrollView.refView = titleViewBinding.vTitle
        viewBinding.scrollView.scrollListener = { _, alpha -> updateTitleAlpha(alpha) }
    }

    fun showPrices(guidePrice: Double, wholesalePrice: Double, vipWholesalePrice: Double) {
        val specsLabel = PriceFormatter.format(wholesalePrice)
        // If format returns "12.50", specsLabel shows "12" and vipWholesalePrice shows ".50". With
        // no dot, the whole string goes to specsLabel and the decimal view is cleared.
        val index = specsLabel.indexOf(".")
        // The integer and decimal parts of the wholesale price are shown in separate views
        if (index != -1) {
            viewBinding.specsLabel.text = specsLabel.substring(0, specsLabel.indexOf("."))

            val replace = "." + specsLabel.substring(
                specsLabel.indexOf(".") + 1,
                specsLabel.length
            )
            viewBinding.vipWholesalePrice.text = replace
        } else {
            viewBinding.specsLabel.text = specsLabel
            viewBinding.vipWholesalePrice.text = null
        }

        // The vip wholesale price goes into the specs view, and the guide price is wrapped in the
        // goods_guide_price string before it is shown in cartCount.
        viewBinding.specs.text = PriceFormatter.format(vipWholesalePrice)
        viewBinding.cartCount.text =
            getFormattedString(R.string.goods_guide_price, PriceFormatter.format(guidePrice))
    }

    companion object {
        @JvmStatic
        fun onBackClicked(delegate: GoodsDetailDelegate, v: View?) {
            // The clicked view is ignored; this only finishes the host activity.
            delegate.getActivity<Activity>().finish()
        }

        @JvmStatic
        fun applySelectedSpec(
            delegate: GoodsDetailDelegate,
            goodsDetail: GoodsDetail,
            spec: Spec?
        ) {
            // selectedSpec is assigned first so the non-null branch can read it and
            // showAttributeDialog later passes it back to the dialog as the preselected spec.
            delegate.selectedSpec = spec

            val guidePrice: Double
            val wholesalePrice: Double
            val vipWholesalePrice: Double
            val title: String?
            val textColor: Int
            val label: Int
            if (spec != null) {
                wholesalePrice = delegate.selectedSpec!!.wholesalePrice
                vipWholesalePrice = delegate.selectedSpec!!.vipWholesalePrice
                guidePrice = delegate.selectedSpec!!.guidePrice
                title = delegate.selectedSpec!!.displaySpec
                textColor = R.color.c_666666
                label = R.string.goods_detail_specs_selected
            } else {
                wholesalePrice = goodsDetail.wholesalePriceMin
                vipWholesalePrice = goodsDetail.vipWholesalePriceMin
                guidePrice = goodsDetail.guidePriceMin
                title = null
                textColor = R.color.c_212121
                label = R.string.goods_detail_specs_select
            }

            delegate.showPrices(guidePrice, wholesalePrice, vipWholesalePrice)
            delegate.viewBinding.guidePrice.setTextColor(ContextCompat.getColor(delegate.context, textColor))
            delegate.viewBinding.guidePrice.setText(label)
            delegate.viewBinding.goodsTitle.text = title
        }

        @JvmStatic
        fun showAttributeDialog(
            delegate: GoodsDetailDelegate,
            goodsDetail: GoodsDetail,
            v: View?
        ) {

            // v must be non-null, because the !! throws otherwise. Any id not listed falls back to
            // showing both the cart and buy buttons.
            val bottomButton = when (v!!.id) {
                R.id.ll_specs -> GoodsAttributeDialog.BottomButton.CartAndBuyButton
                R.id.tv_add_cart -> GoodsAttributeDialog.BottomButton.CartButton
                R.id.tv_buy_now -> GoodsAttributeDialog.BottomButton.BuyButton
                else -> GoodsAttributeDialog.BottomButton.CartAndBuyButton
            }
            val host: FragmentActivity = delegate.getActivity<FragmentActivity>()

            val dialog = GoodsAttributeDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("goodsDetail", goodsDetail)
                // A null selectedSpec is put as a null parcelable, which the dialog receives as
                // its initial spec.
                putParcelable("spec", delegate.selectedSpec)
                putSerializable("bottomButton", bottomButton)
            }

            dialog.show(host.supportFragmentManager, "GoodsAttributeDialog")
            // The callback sends the chosen spec back to applySelectedSpec, which updates the
            // prices, label and title on this page.
            dialog.specCallback = Callback { spec ->
                applySelectedSpec(delegate, goodsDetail, spec)
            }
        }
    }
}
