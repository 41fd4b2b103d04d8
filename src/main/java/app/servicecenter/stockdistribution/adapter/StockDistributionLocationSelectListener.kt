/*
 * Receives a location picked in a WarehouseLocationChooseDialog and writes it into the fragment's
 * transfer dialog. The viewId given at construction decides whether it becomes the origin or the
 * transfer location. The matching name view shows its locationName, and updateConfirmState runs
 * after each change.
 */
package app.servicecenter.stockdistribution.adapter

import app.ui.warehouse.transferdialog.WarehouseTransferView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.ui.servicecenter.stockquery.distribution.list.StockDistributionListFragment
import com.lorneno.merchant.ui.servicecenter.warehouse.location.transfer.select.WarehouseLocationChooseDialog

class StockDistributionLocationSelectListener(private val viewId: Int, private val fragment: StockDistributionListFragment) : WarehouseLocationChooseDialog.OnLocationSelectedListener {
    override fun onLocationSelected(info: WarehouseLocation) {
        // Any other viewId is ignored. Nothing happens while the fragment has no transferDialog.
        when (viewId) {
            R.id.tvOriginName -> {
                fragment.transferDialog?.run {
                    originLocation = info
                    (page as WarehouseTransferView).originNameView.text = info.locationName
                    updateConfirmState()
                }
            }
            R.id.tvTransferName -> {
                fragment.transferDialog?.run {
                    transferLocation = info
                    (page as WarehouseTransferView).transferNameView.text = info.locationName
                    updateConfirmState()
                }
            }
        }
    }
}
