/*
 * Handles the equipment-and-parts occupied view in the scanned goods dialog. Confirming opens the
 * sold outbound goods detail list for the query's goods category, or does nothing without an
 * activity, and leaves the dialog open. Cancelling only dismisses the dialog.
 */
package ui.scan.goods

import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.ui.scan.dialog.ScanGoodsCodeDialog
import com.lorneno.merchant.ui.scan.dialog.widget.StockEquAndPartsOccupyView
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity

class EquAndPartsOccupyListener(private val dialog: ScanGoodsCodeDialog) : StockEquAndPartsOccupyView.StockEquAndPartsOccupyViewListener {
    override fun onConfirm() {
        dialog.activity?.let {
            ScanGoodsDetailActivity.startWithCategory(it, StockOperationEnum.OB, StockOrderSaleType.Sold, dialog.query?.goodsCategoryId)
        }
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
