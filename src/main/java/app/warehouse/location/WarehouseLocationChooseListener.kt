/*
 * Takes a chosen WarehouseLocation and writes it into the activity's transfer dialog as either the
 * origin or the target location. Which one depends on the view id this listener was built with.
 */
package app.warehouse.location

import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.ui.servicecenter.warehouse.location.WareHouseLocationManagerActivity
import com.lorneno.merchant.ui.servicecenter.warehouse.location.transfer.select.WarehouseLocationChooseDialog

class WarehouseLocationChooseListener(private val viewId: Int, private val activity: WareHouseLocationManagerActivity) :
    WarehouseLocationChooseDialog.OnLocationSelectedListener {

    override fun onLocationSelected(info: WarehouseLocation) {
        // Only tvOriginName and tvTransferName do anything. Any other id, or a null
        // transferDialog, leaves everything unchanged.
        when (viewId) {
            R.id.tvOriginName -> {
                activity.transferDialog?.apply {
                    originLocation = info
                    delegate.apply {
                        originNameView.text = info.locationName
                    }
                    // updateConfirmState runs after the location is stored, so it sees the new
                    // value.
                    updateConfirmState()
                }
            }
            R.id.tvTransferName -> {
                activity.transferDialog?.apply {
                    transferLocation = info
                    delegate.apply {
                        transferNameView.text = info.locationName
                    }
                    updateConfirmState()
                }
            }
        }
    }
}
