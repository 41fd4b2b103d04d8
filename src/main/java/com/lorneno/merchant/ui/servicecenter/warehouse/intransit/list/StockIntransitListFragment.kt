/*
 * Shows a paged list of in-transit stock for one category. newInstance stores the category in the
 * arguments, and dispatchCreate reads it back. dispatchCreate then starts observing the model's
 * results and asks pageWrapper for the first page. Each page request goes to WarehouseModel with
 * the page number, the page size and the current category. Each result returns to the delegate as
 * either a loaded page or an error.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.intransit.list

import android.os.Bundle
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import app.stock.transit.listener.NoOpItemListener
import app.ui.base.BaseFragment
import com.lorneno.merchant.api.OnTheWayStock
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
class StockIntransitListFragment : BaseFragment<StockIntransitListDelegate>() {

    private val warehouseModel by lazy { AndroidUtils.getViewModel(this, WarehouseModel::class.java) }

    private val stockState by lazy { requireArguments().getSerializable("state") as StockTypeEnum? }
    /**
     * Holds the equipment category until dispatchCreate overwrites it from the arguments. A
     * missing argument becomes an empty string, not this default.
     */
    var categoryId : String = CategoryTypeEnum.EQUIPMENT.id

    /**
     * The request lambda reads categoryId on every call, so a later change to it affects the next
     * page loaded.
     */
    val pageWrapper by lazy {
        with(delegate) { initRefresh(stockIntransitListAdapter, viewBinding.refreshLayout, { page, size ->
            warehouseModel.inTransitStock(page, size, categoryId)
        }, false)
        }
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        categoryId = this.requireArguments().getString("categoryId") ?: ""
        delegate.viewBinding.recyclerView.addOnItemTouchListener(NoOpItemListener())
        // Results arrive through the model's inTransitStock LiveData, tied to the view lifecycle,
        // and are handled in handlePageResult.
        warehouseModel.inTransitStock.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner) { handlePageResult(it) })
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass() = StockIntransitListDelegate::class.java

    companion object {
        /**
         * Puts the stock state under "state" and the category under "categoryId", the keys read
         * above.
         */
        fun newInstance(state: StockTypeEnum, categoryId: String) = StockIntransitListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("state", state)
                putString("categoryId", categoryId)
            }
        }
    }


    /**
     * On success, the page data goes to the delegate. On failure, the delegate shows the error
     * with the result's message.
     */
    private fun handlePageResult(result: InfoResult<PageResponse<OnTheWayStock>>) {

        if (result.isSuccess) {
            delegate.onPageLoaded(result.data)
        } else {
            delegate.showError(result.msg)
        }
    }
}
