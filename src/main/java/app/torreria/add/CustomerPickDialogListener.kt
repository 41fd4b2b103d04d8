package app.torreria.add

import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import app.ui.dialog.ConfirmDialog
import e.o.d.k_2

/**
 * Replaces the activity's customer after confirmation and drops goods entered for the previous
 * one.
 */
class CustomerPickDialogListener(dialogParent: TorreRiaAddActivity, customer: Customer) : ConfirmDialog.ConfirmCallback {
    private val activity: TorreRiaAddActivity = dialogParent
    private val customer: Customer = customer

    override fun onConfirm(dialog: k_2) {
        // Clear the current customer and the entered goods before applying the picked customer
        activity.delegate.apply {
            viewBinding.customerName.setEditText("")
            viewBinding.customerPhone.setEditText("")
            // Checking id 0 matches no radio button, so the group ends up with nothing selected.
            viewBinding.radioGroup.check(0)
            resetEquipmentForm()
            resetCarForm()
            resetPartsForm()
        }

        activity.apply {
            // The id is set before the fields are refilled, so later submissions use the picked
            // customer.
            customerId = customer.id
            delegate.apply {
                viewBinding.customerName.setEditText(customer.name)
                viewBinding.customerPhone.setEditText(customer.phone)
            }
        }
        // The dialog closes only after the form has been updated.
        dialog.e()
    }

    override fun onCancel(dialog: k_2) {
        dialog.e()
    }
}
