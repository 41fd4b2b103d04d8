/*
 * Handles the QR screen's confirm dialog: confirming closes it and opens the album with the album
 * request code that OcrImageCallback checks, while cancelling just closes it.
 */
package ui.scan

import androidx.fragment.app.DialogFragment
import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.ui.scan.QrCodeActivity

class QrCodeDialogListener(val activity: QrCodeActivity) : ConfirmDialog.ConfirmCallback {
    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        activity.delegate.openAlbum(activity.albumRequestCode)//相册
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }

}
