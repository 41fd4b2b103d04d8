/*
 * Shows the screen after an order is submitted and loads the banners for the write-off location,
 * passing successful results to the delegate's banner facade. The observer is registered in
 * onReady before the request is sent, and every result goes through InfoResultObserver before
 * onBannersLoaded sees it.
 */
package com.lorneno.merchant.ui.order.submit

import app.util.AndroidUtils
import androidx.lifecycle.Observer
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.CommonModel
import base.lifecycle.InfoResultObserver

class OrderSubmitSuccessActivity : BaseActivity<OrderSubmitSuccessDelegate>() {
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }
    override fun getDelegateClass(): Class<OrderSubmitSuccessDelegate> {
        return OrderSubmitSuccessDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        commonModel.bannerListResult.observe(this, InfoResultObserver(this,
            Observer { onBannersLoaded(it) }))
        commonModel.bannerList(BannerLocationEnum.OrderWriteOff)
    }

    private fun onBannersLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            // Failed results are ignored and leave any current banners alone. The data is cast to
            // a Banner list without a check, and null data is passed on as a null list.
            viewDelegate.bannerFacade.setBanners(result.data as List<Banner>?)
        }
    }
}
