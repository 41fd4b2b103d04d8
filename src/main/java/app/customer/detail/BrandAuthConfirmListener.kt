/*
 * Handles the dialog that confirms cancelling a brand authorization. Cancel only closes the
 * dialog, while confirm passes the brand's id to CustomerDetailActivity.cancelAuthBrand.
 */
package app.customer.detail

import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.api.AuthBrand
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import androidx.fragment.app.DialogFragment

class BrandAuthConfirmListener(
    private val brand: AuthBrand,
    private val activity: CustomerDetailActivity
) : ConfirmDialog.ConfirmCallback {

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }

    /**
     * A brand without an id closes the dialog without calling cancelAuthBrand.
     */
    override fun onConfirm(dialog: DialogFragment) {
        brand.id?.let {
            CustomerDetailActivity.cancelAuthBrand(activity, it)
        }
        // Dismissal is the last step in either case.
        dialog.dismiss()
    }
}
