/*
 * Shows a centered, cancelable dialog that says whether a discount verification succeeded, with a
 * matching icon, title and description. The result is stored in the fragment arguments by the
 * two-argument constructor, which show() uses. initView reads it back through the success and desc
 * getters and fills the delegate's view binding.
 */
package app.coupon.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.ui.base.BaseDialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.verification.dialog.DiscountVerificationResultDelegate

class DiscountVerificationResultDialog : BaseDialogFragment<DiscountVerificationResultDelegate> {

    /**
     * Both getters read the arguments on every access. requireArguments throws if no arguments
     * were set, and a missing desc shows as blank text.
     */
    private val success: Boolean get() = requireArguments().getBoolean("success")
    private val desc: String get() = requireArguments().getString("desc").orEmpty()

    /**
     * The no-argument constructor lets the system re-create the dialog; the result is kept in its
     * arguments.
     */
    constructor() : super()

    constructor(success: Boolean, desc: String) : super() {
        arguments = Bundle().apply {
            putBoolean("success", success)
            putString("desc", desc)
        }
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            success: Boolean,
            desc: String
        ): DiscountVerificationResultDialog {
            val dialog = DiscountVerificationResultDialog(success, desc)
            // The fixed tag names this dialog in the activity's fragment manager. The new instance
            // is returned so the caller can keep a reference to it or dismiss it.
            dialog.show(activity.supportFragmentManager, "DiscountVerificationResultDialog")
            return dialog
        }
    }

    override fun getViewClass(): Class<DiscountVerificationResultDelegate> = DiscountVerificationResultDelegate::class.java

    override fun initView() {
        super.initView()
        setLayout(.75f, 0f, Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        if (success) {
            delegate.viewBinding.icon.setImageResource(R.drawable.ic_verification_sucess)
            delegate.viewBinding.title.text =
                delegate.getString(R.string.sale_manager_discount_verification_success)
        } else {
            delegate.viewBinding.icon.setImageResource(R.drawable.ic_verification_fail)
            delegate.viewBinding.title.text =
                delegate.getString(R.string.sale_manager_discount_verification_fail)
        }
        delegate.viewBinding.desc.text = desc
    }
}
