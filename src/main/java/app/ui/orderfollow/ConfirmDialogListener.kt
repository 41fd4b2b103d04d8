/*
 * Handles the two answers of a confirm dialog for one order. Confirm closes the dialog and opens
 * OutboundScanActivity for orderId from the fragment's activity. Cancel only closes the dialog.
 */
package app.ui.orderfollow

import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow.list.OnlineOrderFollowListFragment
import androidx.fragment.app.DialogFragment

class ConfirmDialogListener(val fragment: OnlineOrderFollowListFragment,val orderId:String):ConfirmDialog.ConfirmCallback {
    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        OutboundScanActivity.Launcher.start(fragment.requireActivity(), orderId, 0, null)
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }


}
