/*
 * Confirm callback that closes the dialog and then opens the photo picker through the activity's
 * delegate, passing the activity's album request code. Cancel only closes the dialog.
 */
package app.torreria.add.simple

import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity
import app.ui.dialog.ConfirmDialog
import androidx.fragment.app.DialogFragment

class SimpleBillingDialogListener(dialogParent: SimpleSalesBillingActivity) : ConfirmDialog.ConfirmCallback {
    private val activity: SimpleSalesBillingActivity = dialogParent

    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        // The request code comes from the activity, so the picker is opened with that activity's
        // own code.
        activity.delegate.openPhotoPicker(activity.albumRequestCode)
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
