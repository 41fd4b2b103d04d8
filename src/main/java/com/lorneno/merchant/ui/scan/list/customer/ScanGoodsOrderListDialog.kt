/*
 * Bottom sheet that lists stock orders for the customerId set by the caller. initView first
 * observes stockOrderResult and then starts the request, so the observer is in place to receive
 * the result. The caller assigns onOrderSelected to receive the chosen order.
 */
package com.lorneno.merchant.ui.scan.list.customer

import app.util.AndroidUtils
import android.view.Gravity
import androidx.lifecycle.Observer
import app.ui.base.BaseDialogFragment
import app.scan.dialog.ScanGoodsOrderClickHandler
import app.scan.dialog.ScanGoodsOrderListDelegate
import base.lifecycle.InfoResultObserver as FragmentResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockOrder
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.MerchantModel
class ScanGoodsOrderListDialog :
    BaseDialogFragment<ScanGoodsOrderListDelegate>() {

    private val merchantModel by lazy {
        AndroidUtils.getViewModel(this, MerchantModel::class.java) as MerchantModel
    }

    /**
     * Defaults to "", and a null value is also sent as "" when the request is made.
     */
    var customerId: String? = ""

    var onOrderSelected: ((StockOrder) -> Unit)? = null

    override fun initView() {
        super.initView()
        setLayout(1.0f, 0.6f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        page?.setClickListeners({
            dismiss()
        }, R.id.ivBack)

        page?.setClickListeners({
            dismiss()
        }, R.id.ivClose)

        // Taps on order rows are handled by ScanGoodsOrderClickHandler, which is given this
        // dialog.
        page?.orderRecyclerView?.addOnItemTouchListener(
            ScanGoodsOrderClickHandler(this)
        )

        // A null or failed result is ignored, with no toast and no change to the list. A
        // successful result with null data sets the adapter's items to null.
        val orderObserver = Observer<InfoResult<List<StockOrder>>?> {
            if (it != null && it.isSuccess) {
                val data = it.data as List<StockOrder>?
                page.orderAdapter.items = data
                page.orderAdapter.notifyDataSetChanged()
            }
        }
        merchantModel.stockOrderResult.observe(this, FragmentResultObserver(this, orderObserver))

        // Set customerId before the dialog is shown; initView reads it once when it requests the
        // orders.
        // stockOrder only returns its result, so it is run here through launch to reach the
        // observed stockOrderResult.
        merchantModel.launch(merchantModel.stockOrderData) { merchantModel.stockOrder(customerId ?: "") }
    }

    override fun getDelegateClass(): Class<ScanGoodsOrderListDelegate> {
        return ScanGoodsOrderListDelegate::class.java
    }
}
