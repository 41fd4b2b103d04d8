/*
 * Confirm callback for the outbound scan prompt. Confirming dismisses the dialog and opens
 * OutboundScanActivity for the order, passing the entry type from the fragment's arguments.
 * Cancelling only dismisses the dialog.
 */
package app.order.follow.item

import androidx.fragment.app.DialogFragment
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list.OnlineOrderFollowListV2Fragment
import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.model.OrderFollowEntryEnum

class OutboundScanDialogListener(
    val fragment: OnlineOrderFollowListV2Fragment,
    val orderId: String
) :
    ConfirmDialog.ConfirmCallback {

    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        val activity = fragment.requireActivity()
        OutboundScanActivity.start(
            activity,
            orderId,
            0,
            fragment.requireArguments()
                .getSerializable(OnlineOrderFollowListV2Fragment.ARG_ORDER_FOLLOW_ENTRY_ENUM) as OrderFollowEntryEnum
        )

    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
