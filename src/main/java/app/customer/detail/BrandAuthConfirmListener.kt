package app.customer.detail

import app.ui.dialog.ConfirmDialog
import com.lorneno.merchant.api.AuthBrand
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import e.o.d.k_2

class BrandAuthConfirmListener(
    private val brand: AuthBrand,
    private val activity: CustomerDetailActivity
) : ConfirmDialog.ConfirmCallback {

    /**
     * Cancel only closes the dialog.
     */
    override fun onCancel(dialog: k_2) {
        dialog.e()
    }

    /**
     * A brand without an id closes the dialog without calling cancelAuth.
     */
    override fun onConfirm(dialog: k_2) {
        brand.id?.let {
            activity.cancelAuth(it)
        }
        dialog.e()
    }
}
