/*
 * Confirm-dialog callback that switches the simple billing screen to a picked customer. On confirm
 * it blanks the customer and phone fields and clears the equipment, car and parts entries through
 * the delegate. It then stores the customer's id on the activity and fills in their name and
 * phone. Cancel only closes the dialog.
 */
package app.torreria.add.simple

import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity
import app.ui.dialog.ConfirmDialog
import androidx.fragment.app.DialogFragment

class SimpleCustomerDialogListener(dialogParent: SimpleSalesBillingActivity, customer: Customer) : ConfirmDialog.ConfirmCallback {
    private val activity: SimpleSalesBillingActivity = dialogParent
    private val customer: Customer = customer

    override fun onConfirm(dialog: DialogFragment) {
        // Clear the current customer and the entered goods before applying the picked customer
        activity.delegate.apply {
            viewBinding.itemCustomer.setEditText("")
            viewBinding.phoneItem.setEditText("")
            // Clearing the goods comes before the new customer is applied, so nothing from the
            // previous customer remains.
            clearEquipment()
            clearCar()
            clearParts()
        }

        activity.apply {
            // The id lives on the activity, while the fields only hold the name and phone for
            // display.
            customerId = customer.id
            delegate.apply {
                viewBinding.itemCustomer.setEditText(customer.name)
                viewBinding.phoneItem.setEditText(customer.phone)
            }
        }
        dialog.dismiss()
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
