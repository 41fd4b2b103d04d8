/*
 * Drives the stock query list by holding the filter state (distributor, category, keyword,
 * warehouse) and a WarehouseModel, and by rendering results through the delegate. pageWrapper
 * turns each page request from the refresh layout into a list call, and page 1 also requests stock
 * counts so the header totals refresh on first load and on pull-to-refresh. dispatchCreate wires
 * the header clicks and the adapter's item listener, registers observers on stockCount and
 * stockList, shows loading, and then starts the first page load. The fragment also fills a popup
 * menu whose entries open the scanner for inbound or outbound stock, or open the distribution
 * screen, and each entry dismisses popupWindow afterwards.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.list

import app.util.AndroidUtils
import android.content.pm.PackageManager
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import base.lifecycle.InfoResultObserver
import app.ui.dialog.ConfirmDialog
import app.ui.base.BaseFragment
import app.servicecenter.stockquery.adapter.StockQueryItemActionHandler
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsStock
import com.lorneno.merchant.api.StockCount
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockTypeEnum
import com.lorneno.merchant.model.WarehouseModel
import com.lorneno.merchant.ui.scan.QrCodeActivity
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.StockDistributionActivity
import com.lorneno.merchant.util.LocalStorage
import library.common.popup.CustomPopup

/**
 * 库存查询index页面
 *
 */
class StockQueryListFragment : BaseFragment<StockQueryListDelegate>(), CustomPopup.OnContentInflatedListener {

    private val warehouseModel: WarehouseModel by lazy {
        AndroidUtils.getViewModel(this, WarehouseModel::class.java)
    }

    /**
     * The request lambda reads distributorId, categoryId and keyword at call time, so changing
     * those fields affects the next page request without rebuilding the wrapper.
     */
    val pageWrapper by lazy {
        delegate.stockListAdapter.let {
            delegate.initRefresh(it, delegate.viewBinding.smartRefreshLayout, { current: Int, pageSize: Int ->
                warehouseModel.list(
                    current,
                    pageSize,
                    distributorId,
                    categoryId,
                    keyword.orEmpty()
                )

                // Only the first page refetches the header counts; for example, loading page 3
                // leaves the totals as they were.
                if (current == 1) {
                    warehouseModel.stockCount(
                        distributorId,
                        categoryId,
                        keyword.orEmpty()
                    )
                }
            }, false)
        }
    }
    /**
     * May be null; each popup handler dismisses it through ?., so a missing popup is skipped.
     */
    var popupWindow: CustomPopup? = null

    /**
     * Only the popup's location-spread entry passes this on; the header clicks leave it out.
     */
    var warehouseId: String? = null

    var keyword: String? = null
    /**
     * Read from LocalStorage once, when the fragment is constructed, and falls back to "" if no id
     * is stored.
     */
    var distributorId: String = LocalStorage.getString("key_distributor_id") ?: ""
    var categoryId: String = CategoryTypeEnum.CAR.id

    /**
     * Called with the popup's inflated content view; the page and pop arguments are not used here.
     */
    override fun onInflate(view: View, page: Int, pop: PopupWindow) {
        val tvWarehousing = view.findViewById<TextView>(R.id.tvWarehousing)
        tvWarehousing.setOnClickListener(this::onWarehousingClick)

        val tvOutBound = view.findViewById<TextView>(R.id.tvOutBound)
        tvOutBound.setOnClickListener(this::onOutBoundClick)

        val tvLocationSpread = view.findViewById<TextView>(R.id.tvLocationSpread)
        tvLocationSpread.setOnClickListener(this::onLocationSpreadClick)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()

        delegate.viewBinding.layoutStockHeader.llStockNumber.setOnClickListener(this::onStockDistributionClick)
        delegate.viewBinding.layoutStockHeader.llStockWarning.setOnClickListener(this::onEarlyWarningClick)
        // Setting the listener is also the first read of stockListAdapter on this path, which
        // attaches the adapter to the RecyclerView.
        delegate.stockListAdapter
            .also { it ->
                it.listener = StockQueryItemActionHandler(this)
            }
        observe(warehouseModel.stockCount) { result -> onStockCountLoaded(result) }
        observe(warehouseModel.stockList) { result -> onListLoaded(result) }
        // The loading state is shown before the first request, and the delegate replaces it once
        // onPageLoaded or showError runs.
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    private fun onWarehousingClick(view: View) {
        openScanWithPermission(StockOperationEnum.WH)
        // The scanner, or the permission dialog, is launched before the popup is dismissed.
        popupWindow?.dismiss()
    }

    private fun onOutBoundClick(view: View) {
        openScanWithPermission(StockOperationEnum.OB)
        popupWindow?.dismiss()
    }

    private fun onLocationSpreadClick(view: View) {
        activity?.let {
            StockDistributionActivity.start(
                it,
                distributorId,
                warehouseId,
                categoryId,
                stockTypeEnum = StockTypeEnum.StockDistribution
            )
        }
        popupWindow?.dismiss()
    }

    /**
     * A failed page goes to the delegate's error view with the server message, while a successful
     * page hands its data to onPageLoaded.
     */
    private fun onListLoaded(result: InfoResult<PageResponse<GoodsStock>>) {
        if (result.isSuccess()) {
            delegate.onPageLoaded(result.data)
        } else {
            delegate.showError(result.msg)
        }
    }

    private fun onStockCountLoaded(result: InfoResult<StockCount>) {
        if (result.isSuccess()) {
            val data = result.data

            // Each count that is missing or null falls back to "0", so a null data object shows
            // zeros in the header.
            delegate.viewBinding.layoutStockHeader.tvGoodsNum.text = data?.goodsNum?.toString() ?: "0"
            delegate.viewBinding.layoutStockHeader.tvTotalStock.text = data?.totalStock?.toString() ?: "0"
            delegate.viewBinding.layoutStockHeader.tvWarningStock.text = data?.warningStock?.toString() ?: "0"

            // The description is formatted from goodsNum, occupyStock and availableStock, each
            // defaulting to 0.
            delegate.viewBinding.layoutStockHeader.tvDesc.text = delegate.getFormattedString(
                R.string.service_center_stock_query_desc,
                data?.goodsNum ?: 0, data?.occupyStock ?: 0, data?.availableStock ?: 0
            )
        } else {
            // A failed count request only shows a toast, leaving the list and its error or empty
            // state untouched.
            delegate.showToast(result.msg)
        }
    }

    private fun onStockDistributionClick(view: View) {
        activity?.let {
            StockDistributionActivity.start(
                it,
                distributorId,
                categoryId = categoryId,
                stockTypeEnum = StockTypeEnum.StockDistribution
            )
        }
    }

    /**
     * Differs from onStockDistributionClick only in the StockEarlyWarning type.
     */
    private fun onEarlyWarningClick(view: View) {
        activity?.let {
            StockDistributionActivity.start(
                it,
                distributorId,
                categoryId = categoryId,
                stockTypeEnum = StockTypeEnum.StockEarlyWarning
            )
        }
    }

    /**
     * On both the granted and the confirmed paths, the chosen operation is passed through to the
     * scanner with request code 0.
     */
    private fun openScanWithPermission(stockOperation: StockOperationEnum) {
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            QrCodeActivity.start(requireActivity(), stockOperation, 0)
        } else {
            ConfirmDialog.show(requireActivity()).run {
                title = this@StockQueryListFragment.getString(R.string.home_scan_auth_permission_title)
                message = this@StockQueryListFragment.getString(R.string.home_scan_auth_permission_tips)
                cancelText = this@StockQueryListFragment.getString(R.string.app_wx_refuse)
                confirmText = this@StockQueryListFragment.getString(R.string.app_wx_agree)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        QrCodeActivity.start(this@StockQueryListFragment.requireActivity(), stockOperation, 0)
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    override fun getDelegateClass(): Class<StockQueryListDelegate> = StockQueryListDelegate::class.java

    private fun <T> observe(data: LiveData<T>, handler: (T) -> Unit) {
        // Observation is bound to viewLifecycleOwner, so handlers stop receiving values once the
        // fragment's view is destroyed, and results are filtered through InfoResultObserver first.
        data.observe(viewLifecycleOwner, InfoResultObserver(viewLifecycleOwner, Observer<T> { handler(it) }))
    }

}
