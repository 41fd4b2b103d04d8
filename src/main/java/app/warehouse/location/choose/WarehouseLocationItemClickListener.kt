/*
 * On a tap, stores the tapped row's location as the adapter's selection and refreshes the whole
 * list, so the old and new highlights both update. The dialog's presenter must be a
 * WarehouseLocationChooseDialogContent, or the cast throws. A null adapter7 makes the tap do
 * nothing.
 */
package app.warehouse.location.choose

import android.view.View
import app.recycler.ItemClickDispatcher
import com.lorneno.merchant.ui.servicecenter.warehouse.location.transfer.select.WarehouseLocationChooseDialog

class WarehouseLocationItemClickListener(val dialog: WarehouseLocationChooseDialog) :
    ItemClickDispatcher() {
    override fun onItemTap(view: View, position: Int) {
        (dialog.presenter as WarehouseLocationChooseDialogContent).adapter7?.selectedLocation =
            (dialog.presenter as WarehouseLocationChooseDialogContent).adapter7?.getItem(position)
        (dialog.presenter as WarehouseLocationChooseDialogContent).adapter7?.notifyDataSetChanged()
    }
}
