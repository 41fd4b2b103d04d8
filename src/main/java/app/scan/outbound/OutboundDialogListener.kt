/*
 * Handles the outbound confirm dialog: both buttons dismiss it, and confirming then opens the
 * album with the activity's album request code, the same code OcrImageCallback checks.
 */
package app.scan.outbound

import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import androidx.fragment.app.DialogFragment

class OutboundDialogListener(val activity: OutboundScanActivity) :
    ConfirmDialog.ConfirmCallback {
    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        activity.delegate.openAlbum(activity.albumRequestCode)
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
