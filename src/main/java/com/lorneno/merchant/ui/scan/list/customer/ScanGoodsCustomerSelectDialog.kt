/*
 * Bottom dialog that collects a customer and then an order, and passes both to onConfirm.
 * flSelectObject opens the customer list, and its callback stores the customer, fills in name and
 * phone, and reveals the checked layout and the bind-order row. llBindOrder opens the order list
 * for the current customer id. tvConfirm only fires once both choices exist.
 */
package com.lorneno.merchant.ui.scan.list.customer

import android.view.Gravity
import android.view.View
import app.ui.base.BaseDialogFragment
import app.scan.dialog.ScanGoodsCustomerSelectDelegate
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.api.StockOrder

class ScanGoodsCustomerSelectDialog :
    BaseDialogFragment<ScanGoodsCustomerSelectDelegate>() {

    /**
     * Both stay null until the child dialogs report a choice through their callbacks.
     */
    private var selectedCustomer: Customer? = null
    private var selectedOrder: StockOrder? = null

    var onConfirm: ((Customer, StockOrder) -> Unit)? = null

    override fun initView() {
        super.initView()
        setLayout(1.0f, 0f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        page?.setClickListeners({
            dismiss()
        }, R.id.tvCancel)
        page?.setClickListeners({
            dismiss()
        }, R.id.ivClose)
        page?.setClickListeners({
            activity?.let {
                ScanGoodsCustomerListDialog().apply {
                    show(it.supportFragmentManager, "ConfirmDialog")
                    onCustomerSelected = { customer ->
                        selectedCustomer = customer
                        this@ScanGoodsCustomerSelectDialog.page?.nameView?.text = customer.name
                        this@ScanGoodsCustomerSelectDialog.page?.phoneView?.text = customer.phone
                        this@ScanGoodsCustomerSelectDialog.page?.unselectView?.visibility = View.GONE
                        this@ScanGoodsCustomerSelectDialog.page?.checkedLayout?.visibility = View.VISIBLE
                        this@ScanGoodsCustomerSelectDialog.page?.bindOrderLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }, R.id.flSelectObject)
        page?.setClickListeners({
            activity?.let {
                // The id is read when the row is clicked. With no customer chosen, null is passed
                // on, and the order dialog turns it into "".
                val customerId = selectedCustomer?.id
                ScanGoodsOrderListDialog().apply {
                    this.customerId = customerId
                    show(it.supportFragmentManager, "ConfirmDialog")
                    // A later pick replaces the stored order and the order number shown.
                    onOrderSelected = {order ->
                        selectedOrder = order
                        this@ScanGoodsCustomerSelectDialog.page?.orderNoView?.text = order.orderNo
                    }
                }
            }
        }, R.id.llBindOrder)
        page?.setClickListeners({
            // If either choice is missing, the tap does nothing and the dialog stays open. The
            // check just above is why the non-null assertions below hold.
            if (selectedCustomer != null && selectedOrder != null) {
                onConfirm?.invoke(selectedCustomer!!, selectedOrder!!)
                dismiss()
            }
        }, R.id.tvConfirm)
    }

    override fun getDelegateClass(): Class<ScanGoodsCustomerSelectDelegate> {
        return ScanGoodsCustomerSelectDelegate::class.java
    }
}
