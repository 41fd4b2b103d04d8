/*
 * Confirm-dialog callback that switches the add screen to a picked customer. On confirm it blanks
 * the name and phone fields and resets the equipment, car and parts forms through the activity's
 * delegate. It then stores the customer's id on the activity and fills in their name and phone.
 * Cancel only closes the dialog.
 */
package app.torreria.add

import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import app.ui.dialog.ConfirmDialog
import androidx.fragment.app.DialogFragment

class CustomerPickDialogListener(dialogParent: TorreRiaAddActivity, customer: Customer) : ConfirmDialog.ConfirmCallback {
    private val activity: TorreRiaAddActivity = dialogParent
    private val customer: Customer = customer

    override fun onConfirm(dialog: DialogFragment) {
        // Clear the current customer and the entered goods before applying the picked customer
        activity.delegate.apply {
            // Resetting happens first, so goods entered for the previous customer are gone before
            // the new one is shown.
            viewBinding.itemCustomerName.setEditText("")
            viewBinding.itemPhone.setEditText("")
            viewBinding.rgCustomerSource.check(0)
            resetEquipmentForm()
            resetCarForm()
            resetPartsForm()
        }

        activity.apply {
            // The id is kept on the activity itself, apart from the visible fields, which only
            // show the name and phone.
            customerId = customer.id
            delegate.apply {
                viewBinding.itemCustomerName.setEditText(customer.name)
                viewBinding.itemPhone.setEditText(customer.phone)
            }
        }
        dialog.dismiss()
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
