/*
 * Handles the customer picker dialog's clicks: a row tap moves the selection, reports the customer
 * through onCustomerSelected and closes the dialog; the add button opens one of two add screens.
 */
package app.scan.dialog

import android.view.View
import app.recycler.ItemClickDispatcher
import app.state.flags.DistributorRoleFlag
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.scan.list.customer.ScanGoodsCustomerListDialog
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity

class ScanGoodsCustomerClickHandler(val dialog: ScanGoodsCustomerListDialog) : ItemClickDispatcher() {
    override fun onItemTap(view: View, position: Int) {
        val adapter = dialog.viewDelegate!!.customerAdapter
        // The previous selectedPosition is refreshed before it is overwritten, so its row loses
        // the highlight.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.notifyItemChanged(position)
        adapter.selectedPosition = position
        dialog.onCustomerSelected?.invoke(dialog.viewDelegate!!.customerAdapter.getItem(position))
        dialog.dismiss()
    }

    override fun onChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.btnAdd -> {
                // Only a flag value of true opens the customer screen; false or null opens the
                // merchant screen.
                if (DistributorRoleFlag.value == true) {
                    dialog.activity?.let { CustomerAdd2Activity.start(it, "", null) }
                } else {
                    dialog.activity?.let { MerchantAddActivity.start(it, "") }
                }
            }
        }
    }
}
