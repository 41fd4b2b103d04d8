/*
 * Shows a paged list of stock records filtered by the fragment's arguments, and lets the user move
 * a selected record to another warehouse location. Each page query goes through the lazily built
 * pageWrapper to warehouseModel.stockPageList. Three LiveData results come back through
 * observeResult: the page result feeds the delegate, and the count-by-state and transfer results
 * both end by reloading the list. The transfer path runs popup inflation, then the transfer
 * dialog, then the location chooser, then stockTransfer, then a reload. A transfer only succeeds
 * if selectedStock is set before the user confirms.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.servicecenter.stockdistribution.adapter.StockDistributionChildClickListener
import app.servicecenter.stockdistribution.adapter.StockDistributionLocationSelectListener
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import android.widget.PopupWindow
import android.widget.TextView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockList
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseFragment
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseLocationEnum
import com.lorneno.merchant.model.WarehouseModel
import app.ui.warehouse.transferdialog.WarehouseTransferDialog
import com.lorneno.merchant.ui.servicecenter.warehouse.location.transfer.select.WarehouseLocationChooseDialog
import library.common.popup.CustomPopup

class StockDistributionListFragment : BaseFragment<StockDistributionListDelegate>(),
    CustomPopup.OnContentInflatedListener {

    private val warehouseModel: WarehouseModel by lazy { AndroidUtils.getViewModel(this, WarehouseModel::class.java) }
    var bottomSheetDialog: CustomPopup? = null
    var transferDialog: WarehouseTransferDialog? = null
    var selectedStock: StockList? = null

    /**
     * A missing argument becomes an empty string, so the page query sends "" for that filter
     * rather than null.
     */
    private val distributorId: String by lazy { requireArguments().getString("distributorId") ?: "" }
    private val specCode: String by lazy { requireArguments().getString("specCode") ?: "" }
    private val categoryId: String by lazy { requireArguments().getString("categoryId") ?: "" }
    /**
     * A null location sends an empty id to the page query and leaves the transfer dialog without
     * an origin.
     */
    private val warehouseLocation: WarehouseLocation? by lazy { requireArguments().getParcelable("warehouseLocation") }
    var stockType: StockTypeEnum? = StockTypeEnum.StockTotal

    /**
     * Built on the first refreshList call, not at construction. The lambda reads stockType on
     * every page request, so the value set in dispatchCreate takes effect.
     */
    private val pageWrapper by lazy {
        delegate.initRefresh(delegate.stockDistributionListAdapter, delegate.viewBinding.refreshLayout, { page, pageSize ->
            warehouseModel.stockPageList(
                page,
                pageSize,
                distributorId,
                specCode,
                categoryId,
                warehouseLocation?.id.orEmpty(),
                stockType?.state.orEmpty()
            )
        }, false)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // This must run before refreshList because the first query reads stockType. A missing
        // argument casts to null, which replaces the StockTotal default and sends an empty state.
        stockType = requireArguments().getSerializable("stockType") as StockTypeEnum?

        delegate.viewBinding.recyclerView.addOnItemTouchListener(StockDistributionChildClickListener(this))

        observeResult(warehouseModel.stockPage) { result ->
            onStockPageResult(result)
        }

        observeResult(warehouseModel.stockCountByState) { result ->
            onRefreshResult(result)
        }

        observeResult(warehouseModel.stockTransferResult) { result ->
            onTransferResult(result)
        }

        // The observers above are registered before this first load starts.
        refreshList()
    }

    fun refreshList() {
        delegate.showLoading()
        // Both the count-by-state result and the transfer result call back into this method to
        // reload.
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<StockDistributionListDelegate> {
        return StockDistributionListDelegate::class.java
    }

    private fun <T> observeResult(data: LiveData<T>, handler: (T) -> Unit) {
        // Observers are bound to viewLifecycleOwner, so handlers stop firing once the fragment's
        // view is destroyed.
        data.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, Observer<T> { handler(it) }))
    }

    private fun onStockPageResult(result: InfoResult<PageResponse<StockList>>) {
        if (result.isSuccess) {
            // Each record is stamped with this fragment's categoryId before the page reaches the
            // delegate. If the data or records are null, stamping is skipped but result.data is
            // still passed on.
            result.getData<PageResponse<StockList>>()?.records?.forEach {
                it.categoryId = categoryId
            }
            delegate.onPageLoaded(result.data)
        } else {
            delegate.showError(result.msg)
        }
    }

    /**
     * Handles the stockCountByState result. The progress indicator is closed first, whether the
     * call succeeded or failed.
     */
    private fun onRefreshResult(result: InfoResult<*>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            refreshList()
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun onTransferResult(result: InfoResult<*>) {
        // The progress shown when the transfer was confirmed is closed on either outcome.
        delegate.dismissProgress()
        if (result.isSuccess) {
            refreshList()
        } else {
            delegate.showToast(result.msg)
        }
    }

    /**
     * This is the CustomPopup callback fired once the popup content is inflated. It is where the
     * transfer entry gets wired up.
     */
    override fun onInflate(view: View, layoutResId: Int, pop: PopupWindow) {
        view.findViewById<TextView>(R.id.tvLocationTransfer).setOnClickListener {
            showTransferDialog(it)
        }
    }

    /**
     * The dialog is shown first and then given its origin and listener. The reference stays in
     * transferDialog.
     */
    private fun showTransferDialog(view: View) {
        transferDialog = WarehouseTransferDialog().apply {
            show(this@StockDistributionListFragment.activity!!.supportFragmentManager, "ConfirmDialog")
            originLocation = warehouseLocation
            listener = object : WarehouseTransferDialog.OnTransferListener {
                override fun onViewClick(viewId: Int) {
                    showLocationChooser(viewId)
                }

                // The progress shown here is closed in onTransferResult. The request uses
                // selectedStock's id as the record to move and transferId as the destination.
                override fun onTransferConfirmed(originId: String, transferId: String) {
                    this@StockDistributionListFragment.delegate.showProgress(null)
                    warehouseModel.stockTransfer(selectedStock?.id!!, transferId)
                }
            }
        }
        // The popup is closed only after the transfer dialog has been opened.
        bottomSheetDialog?.dismiss()
    }

    private fun showLocationChooser(viewId: Int) {
        activity?.let { activity ->
            val chooseDialog = WarehouseLocationChooseDialog().apply {
                show(activity.supportFragmentManager, "ConfirmDialog")

                // A click on tvOriginName opens the chooser in origin mode. Any other view id
                // opens it in transfer-destination mode.
                locationState = if (viewId == R.id.tvOriginName) {
                    WarehouseLocationEnum.LocationOrigin
                } else {
                    WarehouseLocationEnum.LocationTransfer
                }
                // The listener receives both the clicked view id and this fragment, so the choice
                // can be routed back here.
                selectListener = StockDistributionLocationSelectListener(viewId, this@StockDistributionListFragment)
            }
        }
    }
}
