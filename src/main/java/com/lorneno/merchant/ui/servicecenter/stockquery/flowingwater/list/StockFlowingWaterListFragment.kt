/*
 * Shows a paged list of stock flow records in one direction, either stock in or stock out, for a
 * single goods spec. newInstance6 puts the spec id and the direction into the arguments.
 * pageWrapper uses the direction to choose which WarehouseModel request loads each page.
 * dispatchCreate observes both result streams, shows loading, then asks for the first page. Each
 * result goes to handleStockListResult, which stamps the direction on every record before passing
 * the page to the delegate.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list

import app.util.AndroidUtils
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import base.lifecycle.InfoResultObserver

import com.lorneno.merchant.api.StockList
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.StockFlowingWaterStateEnum
import com.lorneno.merchant.model.WarehouseModel

import app.ui.base.BaseFragment
import app.paging.PagingController
class StockFlowingWaterListFragment : BaseFragment<StockFlowingWaterListDelegate>() {
    val warehouseModel: WarehouseModel by lazy { AndroidUtils.getViewModel(this, WarehouseModel::class.java) }
    /**
     * A missing or null spec id is read as an empty string.
     */
    val goodsSpecId: String by lazy { requireArguments().getString(INTENT_PRAMA_GOOD_SPEC_ID) ?: "" }
    /**
     * The argument must be present, because a missing value is null and the cast to the non-null
     * enum throws.
     */
    val stockFlowingWaterStateEnum by lazy {
        requireArguments().getSerializable(FLOWING_WATER_STATE_ENUM) as StockFlowingWaterStateEnum
    }

    /**
     * The page loader sends WareHousing to stockInStreamList and every other direction to
     * stockOutStreamList, so results arrive on the matching stream.
     */
    val pageWrapper: PagingController<StockList> by lazy {
        delegate.initRefresh(delegate.stockFlowingWaterListAdapter, delegate.viewBinding.refreshLayout, { page, pageSize ->
            if (stockFlowingWaterStateEnum.state == StockFlowingWaterStateEnum.WareHousing.state) {
                warehouseModel.stockInStreamList(page, pageSize, goodsSpecId)
            } else {
                warehouseModel.stockOutStreamList(page, pageSize, goodsSpecId)
            }
        }, false)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        observeResult(warehouseModel.stockInStream) { onStockInResult(this, it) }
        observeResult(warehouseModel.stockOutStream) { onStockOutResult(this, it) }
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }


    private val INTENT_PRAMA_GOOD_SPEC_ID = "goodsSpecId"
    private val FLOWING_WATER_STATE_ENUM = "stockFlowingWaterStateEnum"
    override fun getDelegateClass(): Class<StockFlowingWaterListDelegate> =
        StockFlowingWaterListDelegate::class.java

    /**
     * Wraps the handler in InfoResultObserver and observes with viewLifecycleOwner, so results are
     * delivered only while the fragment's view is alive.
     */
    private fun <T> observeResult(data: LiveData<T>, handler: (T) -> Unit) {
        data.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, Observer<T> { handler(it) }))
    }



    companion object {
        /**
         * The with block is needed because the key constants are private instance properties of
         * the fragment. A null goodsSpecId is stored as given.
         */
        fun newInstance6(
            goodsSpecId: String?,
            stockFlowingWaterStateEnum: StockFlowingWaterStateEnum
        ): StockFlowingWaterListFragment {
            val manageGoodDetailFragment = StockFlowingWaterListFragment()
            val bundle = Bundle()
            with(manageGoodDetailFragment) {
                bundle.putString(INTENT_PRAMA_GOOD_SPEC_ID, goodsSpecId)
                bundle.putSerializable(FLOWING_WATER_STATE_ENUM, stockFlowingWaterStateEnum)
            }
            manageGoodDetailFragment.arguments = bundle
            return manageGoodDetailFragment
        }

        private fun onStockInResult(
            fragment: StockFlowingWaterListFragment,
            result: InfoResult<PageResponse<StockList>>
        ) {
            handleStockListResult(fragment, result)
        }

        private fun onStockOutResult(
            fragment: StockFlowingWaterListFragment,
            result: InfoResult<PageResponse<StockList>>
        ) {
            handleStockListResult(fragment, result)
        }

        /**
         * On failure, only the error message is shown. On success, a null data object is still
         * passed to onPageLoaded.
         */
        private fun handleStockListResult(
            fragment: StockFlowingWaterListFragment,
            result: InfoResult<PageResponse<StockList>>
        ) {
            when {
                result.isSuccess -> {
                    // Tag every record with this page's direction so the adapter picks the right layout.
                    result.data?.records?.forEach {
                        // The adapter chooses both the layout and the title from stockType. For
                        // example, every record on an out-stream page gets the OutBound state and
                        // is therefore drawn with the outbound layout.
                        it.stockType = fragment.stockFlowingWaterStateEnum.state
                    }
                    fragment.delegate.onPageLoaded(result.data)
                }
                else -> fragment.delegate.showError(result.msg)
            }
        }
    }
}
