/*
 * Shows a banner ad in a dialog whose views come from AdAlertDelegate. initView loads the banner
 * image with Glide and wires two click targets: the image follows the banner's link through
 * BannerFacade and then closes the dialog, while the close view only closes it.
 */
package com.lorneno.merchant.ui.home.ad

import android.view.View
import com.bumptech.glide.Glide
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.ui.common.banner.BannerFacade

class AdAlertDialog : BaseDialogFragment<AdAlertDelegate>() {

    /**
     * The dialog must be created with a "banner" parcelable in its arguments, because the non-null
     * assertion throws when that entry is absent.
     */
    private val banner: Banner by lazy { requireArguments().getParcelable<Banner>("banner")!! }

    override fun getDelegateClass(): Class<AdAlertDelegate> {
        return AdAlertDelegate::class.java
    }

    override fun initView() {
        super.initView()

        val url = banner.url
        Glide.with(requireActivity()).load(url).into(delegate.viewBinding.adImage)

        delegate.setClickListeners(::onCloseClick, R.id.vClose)
        delegate.setClickListeners(::onAdClick, R.id.ivAd)
    }

    private fun onAdClick(view: View) {
        BannerFacade.handleLink(banner, requireActivity())
        dismissDialog()
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }
}
