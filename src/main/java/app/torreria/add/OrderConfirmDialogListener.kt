/*
 * Callback for the order confirmation dialog. Confirm shares the order content as a billing mini
 * program, using the online quotation title and a line built from the name currently in the
 * customer field. Confirm and cancel both close the dialog and finish the activity.
 */
package app.torreria.add

import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import app.ui.dialog.ConfirmDialog
import app.livedata.WxShareHelper
import androidx.fragment.app.DialogFragment

class OrderConfirmDialogListener(dialogParent: TorreRiaAddActivity, content: String) : ConfirmDialog.ConfirmCallback {
    private val activity: TorreRiaAddActivity = dialogParent
    private val content: String = content

    override fun onConfirm(dialog: DialogFragment) {
        activity.apply {
            val title = getString(R.string.online_quotation_order)
            WxShareHelper.shareBillingMiniProgram(
                this,
                content,
                title,
                getString(R.string.online_quotation_order_customer, delegate.viewBinding.itemCustomerName.value)
            )
        }
        dialog.dismiss()
        // The share call is started before finish, and the screen closes whether or not the user
        // shares.
        activity.finish()
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
        activity.finish()
    }
}
