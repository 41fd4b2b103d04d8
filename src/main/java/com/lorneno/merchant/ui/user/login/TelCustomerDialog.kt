/*
 * Shows a centered dialog with a title and phone number taken from its arguments, and starts a
 * phone call when the call button is tapped. The companion show method packs both strings into the
 * arguments bundle before showing, and the lazy properties read them back on first use in
 * initView. A tap on the call button checks CALL_PHONE first: if it is granted, the call goes
 * straight to callPhone; otherwise a ConfirmDialog explains the request, and only its confirm
 * button goes on to callPhone. callPhone always routes the call through PermissionRequester, with
 * a CallCustomerListener bound to this dialog.
 */
package com.lorneno.merchant.ui.user.login

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import user.login.CallCustomerListener
import app.ui.base.BaseDialogFragment
import app.ui.dialog.ConfirmDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import permission.fragment.PermissionRequester

class TelCustomerDialog : BaseDialogFragment<TelCustomerDelegate>() {

    /**
     * Read once, on first access; null when the arguments are missing or hold no "phone" key. The
     * phone property delegates to this same Lazy.
     */
    val phoneLazy = lazy {
        arguments?.getString("phone")
    }
    private val phone by phoneLazy

    private val title by lazy {
        arguments?.getString("title")
    }

    override fun initView() {
        super.initView()
        setLayout(0f, 0f, Gravity.CENTER)
        // Null title or phone values leave the text views empty.
        delegate.viewBinding.telCustomer.text = title
        delegate.viewBinding.customerPhone.text = phone
        delegate.setClickListeners({ onTelClick(it) }, R.id.btnTel)
        delegate.setClickListeners({ onDismissClick(it) }, R.id.vDismiss)
    }

    private fun onTelClick(view: View?) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            callPhone()
        } else {
            // Explain why the call permission is needed before requesting it
            ConfirmDialog.show(requireActivity()).apply {
                this.title = this@TelCustomerDialog.getString(R.string.sign_in_permission_apply)
                message = this@TelCustomerDialog.getString(R.string.sign_in_permission_apply_phone_call)
                cancelText = this@TelCustomerDialog.getString(R.string.app_wx_refuse)
                confirmText = this@TelCustomerDialog.getString(R.string.app_wx_agree)
                // Both buttons dismiss only the confirm dialog. Refusing leaves this dialog open
                // so the user can tap call again.
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        callPhone()
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private fun onDismissClick(view: View?) {
        dismiss()
    }

    /**
     * The request runs even when the permission is already granted, so CallCustomerListener
     * handles the result on every path. The first argument is a fixed label for the request.
     */
    private fun callPhone() {
        PermissionRequester(this).request(
            "拨打电话",
            arrayOf(
                Manifest.permission.CALL_PHONE
            ),
            CallCustomerListener(this@TelCustomerDialog)
        )
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            phone: String?,
            title: String?
        ) {
            val dialog = TelCustomerDialog()
            // Arguments are set before show, so the lazy reads in initView find them.
            dialog.arguments = Bundle().apply {
                putString("phone", phone)
                putString("title", title)
            }
            dialog.show(fragmentManager, "TelCustomerDialog")
        }
    }

    /**
     * Tells the base class which delegate type to create for this dialog.
     */
    override fun getDelegateClass(): Class<TelCustomerDelegate> {
        return TelCustomerDelegate::class.java
    }
}
