/*
 * Shows a paged list of online quotations filtered by public fields, which a parent sets before
 * calling loadFirstPage. The page wrapper, built on first use, requests each page from
 * SaleManagerModel with the filter values current at that moment. Results come back through
 * onlineQuoteListData, which either feeds the delegate or shows the error. The list reloads on
 * setup, when the refresh flag fires and whenever the parent asks.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.list

import com.lorneno.merchant.R
import app.ui.base.BaseFragment
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import app.state.flags.OnlineQuoteRefreshFlag
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import app.util.AndroidUtils
class OnlineOrderListFragment : BaseFragment<TorreRiaListDelegate>() {
    var readType: Int? = null
    var minAmount: Double? = null
    var maxAmount: Double? = null
    var startDate: String? = null
    var endDate: String? = null
    var sortField: String? = null
    var sortType: Int? = null
    private val saleManagerModel by lazy {
        AndroidUtils.getViewModel(this, SaleManagerModel::class.java)
    }

    private val billingTypeEnum by lazy {
        requireArguments().getSerializable("billingTypeEnum") as BillingTypeEnum
    }

    private val pageWrapper by lazy {
        // The loader lambda reads the filter fields at call time, so values set just before
        // loadFirstPage are used.
        delegate.initRefresh(delegate.orderListAdapter, delegate.viewBinding.refreshLayout, { page, size ->
            saleManagerModel.onlineQuoteList(readType, minAmount, maxAmount, startDate, endDate, sortField, sortType, page, size)
        }, false)
    }

    override fun onReady() {
        super.onReady()
        delegate.setClickListeners({
            activity?.let {
                // The add screen is opened with the same billing type this list was created with.
                TorreRiaAddActivity.start(it, billingTypeEnum)
            }
        }, R.id.btnAdd)
        saleManagerModel.apply {
            onlineQuoteListData.observe(viewLifecycleOwner) {
                // A failed result shows its message instead of touching the loaded pages.
                if (it.isSuccess) delegate.onPageLoaded(it.data) else delegate.showError(it.msg)
            }
        }

        // The refresh flag posted after a quotation is added reloads the list.
        OnlineQuoteRefreshFlag.observe(viewLifecycleOwner) {
            loadFirstPage()
        }

        loadFirstPage()
    }

    fun loadFirstPage() {
        // The loading state is shown before the wrapper is asked for the first page.
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<TorreRiaListDelegate> {
        return TorreRiaListDelegate::class.java
    }
}
