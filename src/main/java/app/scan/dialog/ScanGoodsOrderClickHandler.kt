/*
 * Reports the tapped order to the order picker's onOrderSelected callback, if set, then dismisses
 * the dialog either way.
 */
package app.scan.dialog

import android.view.View
import app.recycler.ItemClickDispatcher
import com.lorneno.merchant.ui.scan.list.customer.ScanGoodsOrderListDialog

class ScanGoodsOrderClickHandler(val dialog: ScanGoodsOrderListDialog) : ItemClickDispatcher() {
    override fun onItemTap(view: View, position: Int) {
        dialog.onOrderSelected?.invoke(dialog.viewDelegate.orderAdapter.getItem(position))
        dialog.dismiss()
    }
}
