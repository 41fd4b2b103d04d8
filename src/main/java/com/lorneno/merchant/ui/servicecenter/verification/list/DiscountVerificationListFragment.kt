/*
 * Loads the discount verification list page by page through VerificationModel and passes each
 * result to the delegate. Every page request uses the current distributor, coupon type and date
 * filters, and the results come back through pageResult. Creation registers that observer, shows
 * loading and requests the first page.
 */
package com.lorneno.merchant.ui.servicecenter.verification.list

import com.lorneno.merchant.R
import com.lorneno.merchant.api.IdNameBean
import app.ui.base.BaseFragment
import app.util.AndroidUtils
import com.lorneno.merchant.model.VerificationModel

class DiscountVerificationListFragment : BaseFragment<DiscountVerificationListDelegate>() {
    private val verificationModel by lazy { AndroidUtils.getViewModel(this, VerificationModel::class.java) }

    /**
     * Null filters are passed to the model unchanged; only the dates are turned into empty
     * strings.
     */
    var selectedDistributor: IdNameBean? = null
    var selectedCouponType: IdNameBean? = null

    var startDate: String? = null
    var endDate: String? = null

    val pageWrapper by lazy {
        delegate.initRefresh(delegate.discountListAdapter, delegate.viewBinding.smartRefreshLayout, { pageNo, pageSize ->
            verificationModel.list(
                selectedCouponType, selectedDistributor, startDate ?: "", endDate ?: "", pageNo, pageSize
            )
        }, false)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // On success the delegate gets the page data along with the text to show when the list is
        // empty; on failure it shows the model's message.
        verificationModel.pageResult.observe(this) {
            if (it.isSuccess) {
                delegate.onPageLoadedWithMessage(
                    it.data,
                    getString(R.string.sale_manager_empty_discount_verification)
                )
            } else {
                delegate.showError(it.msg)
            }
        }
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<DiscountVerificationListDelegate> =
        DiscountVerificationListDelegate::class.java
}
