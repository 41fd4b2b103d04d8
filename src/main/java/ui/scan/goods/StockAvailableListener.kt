/*
 * Handles the available stock view in the scanned goods dialog. Confirming builds a stock-out
 * request from the query's stock code, shows progress and calls the model; without a query it does
 * nothing. Cancelling dismisses the dialog.
 */
package ui.scan.goods

import com.lorneno.merchant.api.StockOutCarRequest
import com.lorneno.merchant.ui.scan.dialog.ScanGoodsCodeDialog
import com.lorneno.merchant.ui.scan.dialog.widget.StockAvailableView

class StockAvailableListener(private val dialog: ScanGoodsCodeDialog) : StockAvailableView.StockAvailableViewListener {
    override fun onConfirm() {
        dialog.query?.let {
            val request = StockOutCarRequest(it.goodsStockCode)
            dialog.delegate.showProgress(null)
            dialog.qrCodeModel.stockOutCar(request)
        }
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
