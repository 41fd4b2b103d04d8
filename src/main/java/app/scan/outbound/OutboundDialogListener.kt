package app.scan.outbound

import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import e.o.d.k_2

/**
 * Both buttons dismiss the dialog; only confirm goes on to open the album with the activity's
 * album request code.
 */
class OutboundDialogListener(val activity: OutboundScanActivity) :
    ConfirmDialog.ConfirmCallback {
    override fun onConfirm(dialog: k_2) {
        dialog.e()
        activity.delegate.openAlbum(activity.albumRequestCode)
    }

    override fun onCancel(dialog: k_2) {
        dialog.e()
    }
}
