/*
 * Handles the confirm dialog for removing a brand row: confirming removes the item at the stored
 * position and clears the selection with -1, and both buttons close the dialog.
 */
package app.merchant.servicecenter.add

import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
import androidx.fragment.app.DialogFragment

class ConfirmBrandDialogListener (val activity: MerchantAddActivity, private val position: Int) : ConfirmDialog.ConfirmCallback{
    override fun onConfirm(dialog: DialogFragment) {
        activity.delegate.brandListAdapter.removeItem(position)
        activity.delegate.selectBrand(-1)
        dialog.dismiss()
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
