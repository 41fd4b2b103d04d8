/*
 * Shows the pending scanned-goods list for stock-in (WH) or stock-out, where the user selects rows
 * to delete or confirm and can open the scanner. dispatchCreate wires the delegate's views and the
 * adapter's selection callback, then subscribes to the QrCodeModel results. Each action result
 * that reaches handleResult with success calls loadData, which asks pageWrapper for data again.
 * pageWrapper picks stock-in or stock-out paging by stockOperationEnum. handlePageResult stamps
 * every record with the current sale type before the delegate shows the page.
 */
package com.lorneno.merchant.ui.scan.list

import app.util.AndroidUtils
import app.ui.scan.list.ScanGoodsClickHandler
import app.ui.base.BaseFragment
import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockOutRelationOrderRequest
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.ui.scan.QrCodeActivity
import com.lorneno.merchant.ui.scan.list.customer.ScanGoodsCustomerSelectDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import base.lifecycle.InfoResultObserver
class ScanGoodsListFragment : BaseFragment<ScanGoodsListDelegate>() {
    private val stockOperationEnum by lazy {
        // requireArguments throws if the fragment has no arguments, and the cast fails if
        // "stockOperationEnum" is missing or of another type.
        requireArguments().getSerializable("stockOperationEnum") as StockOperationEnum
    }
    private val qrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }
    /**
     * Read by both page queries at request time; dispatchCreate replaces it with the
     * "categoryType" argument, or the EQUIPMENT id when that is absent.
     */
    var goodsCategoryId = ""

    override fun getDelegateClass(): Class<ScanGoodsListDelegate> {
        return ScanGoodsListDelegate::class.java
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        goodsCategoryId = requireArguments().getString("categoryType") ?: CategoryTypeEnum.EQUIPMENT.id
        delegate.viewBinding.rv.addOnItemTouchListener(ScanGoodsClickHandler(this))
        // Keeps the select-all box in sync with the adapter's selection
        delegate.getAdapter().onSelectionChanged = {
            delegate.updateButtonState()
            if (delegate.getAdapter().selectedItems.size < delegate.getAdapter().getItemCount()) {
                // Detaching first keeps the programmatic uncheck from reaching selectAll(false),
                // which would clear the remaining selection; e.g. 3 items with 2 selected leaves
                // both selected and the box unchecked.
                delegate.viewBinding.cbAll.setOnCheckedChangeListener(null)
                delegate.viewBinding.cbAll.isChecked = false
                bindSelectAllListener()
            } else {
                // Also reached when the list is empty, since 0 is not less than 0, so an empty
                // list shows the box checked.
                delegate.viewBinding.cbAll.isChecked = true
            }
        }
        bindSelectAllListener()
        delegate.setClickListeners({
            // Null ids become empty strings, so the list keeps one entry per selected row.
            val map = delegate.getAdapter().selectedItems.map { it.id ?: "" }
            if (stockOperationEnum == StockOperationEnum.WH) {
                qrCodeModel.stockInCarDelete(map)
            } else {
                qrCodeModel.stockOutCarDelete(map)
            }
        }, R.id.btnClear)
        delegate.setClickListeners({
            val map = delegate.getAdapter().selectedItems.map { it.id ?: "" }
            if (stockOperationEnum == StockOperationEnum.WH) {
                qrCodeModel.stockInCarConfirmIn(map)
            } else {
                // A Sold sale type confirms the outbound directly; any other type first needs a
                // customer and an order chosen in the dialog.
                if (delegate.getSaleTypeValue() == StockOrderSaleType.Sold.type) {
                    qrCodeModel.stockOutCarConfirmOut(map)
                } else {
                    // If the fragment is detached, activity is null and the click does nothing.
                    activity?.let { activity ->
                        val dialog = ScanGoodsCustomerSelectDialog()
                        dialog.show(activity.supportFragmentManager, "ConfirmDialog")
                        // The callback captures the ids selected at click time, so selection
                        // changes while the dialog is open do not alter the request.
                        dialog.onConfirm =
                            { merchantCustomer, stockOrder ->
                                val req = StockOutRelationOrderRequest(
                                    ids = map,
                                    customerId = merchantCustomer.id,
                                    linkOrderNo = stockOrder.orderNo,
                                    orderId = stockOrder.orderId,
                                    customerName = merchantCustomer.name,
                                    customerPhone = merchantCustomer.phone,
                                    customerSex = merchantCustomer.sex
                                )
                                qrCodeModel.stockOutCarRelationOrder(req)
                            }
                    }
                }
            }
        }, R.id.btnConfirm)
        // Only the labels change here; the reload is needed because stock-out paging passes
        // getSaleTypeValue to the query.
        delegate.viewBinding.cbOrderType.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                delegate.viewBinding.tvOrderType.text = delegate.getString(R.string.service_center_sold_order)
                delegate.viewBinding.btnConfirm.text = delegate.getString(R.string.service_center_stock_scan_confirm_outbound)
            } else {
                delegate.viewBinding.tvOrderType.text = delegate.getString(R.string.service_center_no_sold_order)
                delegate.viewBinding.btnConfirm.text = delegate.getString(R.string.service_center_stock_scan_bind_order_outbound)
            }
            loadData()
        }
        delegate.setClickListeners({
            // With the camera permission granted, the scanner opens at once; otherwise an
            // explanatory dialog is shown, and only its confirm button opens the scanner.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                QrCodeActivity.start(requireActivity(), stockOperationEnum, 0)
                return@setClickListeners
            }
            val show = ConfirmDialog.show(requireActivity())
            show.title = getString(R.string.home_scan_auth_permission_title)
            show.message = getString(R.string.home_scan_auth_permission_tips)
            show.cancelText = getString(R.string.app_wx_refuse)
            show.confirmText = getString(R.string.app_wx_agree)
            show.listener = object : ConfirmDialog.ConfirmCallback {
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                    QrCodeActivity.start(requireActivity(), stockOperationEnum, 0)
                }
            }
        }, R.id.btnScan)
        // Both page sources share handlePageResult, so either one refreshes the same adapter.
        observeResult(qrCodeModel.stockOutPageResultData, ::handlePageResult)
        observeResult(qrCodeModel.stockScanPageResultData, ::handlePageResult)
        observeResult(qrCodeModel.stockInCarResultData, ::handleResult)
        observeResult(qrCodeModel.stockOutCarRelationResultData, ::handleResult)
        observeResult(qrCodeModel.stockOutCarPageResultData, ::handleResult)
        observeResult(qrCodeModel.stockOutCarUnBindResultData, ::handleResult)
        observeResult(qrCodeModel.stockOutCarResultData, ::handleResult)
        // Confirm in/out and stock-out delete answer on actionResult, stock-in delete on its own
        // result; each success reloads the pending list.
        observeResult(qrCodeModel.actionResultData, ::handleResult)
        observeResult(qrCodeModel.stockInCarDeleteResultData, ::handleResult)
        // A successful vehicle certification switches the delegate to Sold before reloading, so
        // the next query uses the sold type.
        observeResult(qrCodeModel.vehicleCertificationActionResultData) {
            if (it.isSuccess) {
                delegate.setSoldChecked(true)
                loadData()
            } else {
                delegate.showToast(it.msg)
            }
        }
        loadData()
    }

    /**
     * Wrapping in InfoResultObserver bound to viewLifecycleOwner ties each subscription to the
     * view's lifetime rather than the fragment's.
     */
    private fun <T> observeResult(data: LiveData<T>, handler: (T) -> Unit) {
        data.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, Observer<T> { handler(it) }))
    }

    private fun handleResult(it: InfoResult<*>) {
        // Progress is dismissed on both outcomes; on failure the list is left as it was and only a
        // toast appears.
        delegate.dismissProgress()
        if (it.isSuccess) {
            loadData()
        } else {
            delegate.showToast(it.msg)
        }
    }

    /**
     * Built lazily on the first loadData; the lambda reads goodsCategoryId and the sale type on
     * each page request, so changes to them apply to the next load.
     */
    private val pageWrapper by lazy {
        delegate.initRefresh(delegate.getAdapter(), delegate.viewBinding.smartRefreshLayout, { current: Int, pageSize: Int ->
            if (stockOperationEnum == StockOperationEnum.WH) {
                qrCodeModel.stockInCarPageList(goodsCategoryId, current, pageSize)
            } else {
                qrCodeModel.stockOutCarPageList(goodsCategoryId, delegate.getSaleTypeValue(), current, pageSize)
            }
        }, false)
    }

    private fun handlePageResult(it: InfoResult<PageResponse<StockScanQuery>>) {
        if (it.isSuccess) {
            // Every record gets the sale type in effect when the page arrives, not the one used
            // for the request.
            it.data?.records?.forEach { stockScanQuery ->
                stockScanQuery.soldType = delegate.getSaleTypeValue()
            }
            delegate.onPageLoaded(it.data)
            // Clearing selection on a first page keeps rows selected before a reload from staying
            // selected.
            if (pageWrapper.isFirstPage()) {
                delegate.getAdapter().selectAll(false)
            }
            delegate.showCheckedCount(delegate.getAdapter().getItemCount())
            delegate.updateButtonState()
        } else {
            delegate.showError(it.msg)
        }
    }

    private fun bindSelectAllListener() {
        delegate.viewBinding.cbAll.setOnCheckedChangeListener { buttonView, isChecked -> delegate.getAdapter().selectAll(isChecked) }
    }

    fun loadData() {
        delegate.showLoading()
        // Passing true to loadNext pairs with handlePageResult, which then clears selection when
        // pageWrapper reports the first page.
        pageWrapper.loadNext(true)
    }
}
