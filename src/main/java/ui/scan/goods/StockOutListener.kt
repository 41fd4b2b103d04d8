/*
 * Handles the stock-out view in the scanned goods dialog. Confirming opens the sale billing detail
 * screen for the scanned order, and cancelling dismisses the dialog.
 */
package ui.scan.goods

import android.content.Intent
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.ui.scan.dialog.ScanGoodsCodeDialog
import com.lorneno.merchant.ui.scan.dialog.widget.StockOutView
import com.lorneno.merchant.ui.servicecenter.torreria.detail.TorreRiaDetailActivity

class StockOutListener(private val dialog: ScanGoodsCodeDialog) : StockOutView.StockOutViewListener {
    override fun onConfirm() {
        dialog.query?.let {
            // Wholesale orders open by their own order id. Every other type, including a null
            // order type, opens by the main order id. A null id or order type is sent as an empty
            // string.
            val id = if (it.orderType == SaleOrderTypeEnum.WholesaleOrder.state) it.orderId else it.mainOrderId
            dialog.activity?.startActivity(
                    Intent(dialog.activity, TorreRiaDetailActivity::class.java)
                            .putExtra("billingTypeEnum", BillingTypeEnum.SaleBilling)
                            .putExtra("id", id ?: "")
                            .putExtra("orderType", it.orderType ?: ""))
        }
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
