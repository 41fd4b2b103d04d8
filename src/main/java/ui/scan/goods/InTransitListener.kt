/*
 * Handles the in-transit stock view in the scanned goods dialog. Confirm dismisses the dialog.
 * Choosing a location stores the tapped view on the dialog and, if a query exists, shows progress
 * and asks the model to put the stock code into that location.
 */
package ui.scan.goods

import android.view.View
import com.lorneno.merchant.ui.scan.dialog.ScanGoodsCodeDialog
import com.lorneno.merchant.ui.scan.dialog.widget.StockInTransitView

class InTransitListener(val dialog: ScanGoodsCodeDialog) : StockInTransitView.StockInTransitViewListener {
    override fun onConfirm() {
        dialog.dismiss()
    }

    override fun onSelectedConfirm(locationId: String, view: View) {
        dialog.btn = view
        dialog.query?.let {
            dialog.delegate.showProgress(null)
            dialog.qrCodeModel.stockInCar(it.goodsStockCode, locationId)
        }
    }
}
