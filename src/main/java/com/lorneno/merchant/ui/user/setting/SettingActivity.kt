/*
 * Shows the settings screen and turns its row clicks into server requests: legal and about rows
 * fetch a named text property and open it in a web page, the account-cancellation row confirms
 * through a dialog before asking the server to cancel the account, and logout signs out locally
 * only. Each request first shows a progress indicator, and the matching LiveData observer
 * registered in onReady dismisses it. Cancellation and logout both clear local storage and start
 * sign-in as a fresh task.
 */
package com.lorneno.merchant.ui.user.setting

import app.util.AndroidUtils
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Property
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.ui.common.webview.WebViewActivity
import com.lorneno.merchant.ui.user.login.SignInActivity
import base.lifecycle.InfoResultObserver
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.view.ToastHelper
class SettingActivity : BaseActivity<SettingDelegate>() {

    private val authModel by lazy { AndroidUtils.getViewModel(this, AuthModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    override fun onReady() {
        super.onReady()

        // This one observer serves every property request below. The page title comes from the
        // propertyKey in the response, not from the row that was clicked.
        commonModel.propertyResult.observe(this, InfoResultObserver(this) {
            // Progress is dismissed before the branch, so success and failure both clear it.
            delegate.dismissProgress()
            if (it.isSuccess) {
                val html = it.data as Property?
                val content = if (html?.propertyValue == null) "" else html.propertyValue
                // A key not in this list yields a null title, and then no page opens even though
                // the request succeeded.
                val title = when (html?.propertyKey) {
                    "personalInformationCollect" -> getString(R.string.setting_personal_information_collect)
                    "personalInformationShare" -> getString(R.string.setting_personal_information_share)
                    "distributorPrivacy" -> getString(R.string.setting_privacy_agreement)
                    "appPermissions" -> getString(R.string.setting_app_permissions)
                    "distributorAbout" -> getString(R.string.setting_about_title)
                    "distributorServiceAgrement" -> getString(R.string.setting_user_agreement)
                    else -> null
                }
                if (title != null) {
                    val intent = Intent(this, WebViewActivity::class.java)
                        .putExtra("title", title)
                        .putExtra("data", content)
                    startActivity(intent)
                }
            } else {
                ToastHelper.showToast(this, it.msg)
            }
        })

        authModel.cancellationLive.observe(this, InfoResultObserver(this) {
            delegate.dismissProgress()
            if (it.isSuccess) {
                // Local storage is cleared before sign-in starts, so the new task begins signed
                // out.
                authModel.clearLocalStorage()
                val intent = Intent(this, SignInActivity::class.java)
                // CLEAR_TASK with NEW_TASK removes every activity in the current task, so Back
                // cannot return to screens that were signed in.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
            } else {
                delegate.showToast(it.msg)
            }
        })

        delegate.setClickListeners(
            { click ->
                delegate.showProgress(null)
                // Only the two ids registered below reach this handler, so every click that is not
                // llUserAgreement asks for "distributorPrivacy".
                val key = when (click.id) {
                    R.id.llUserAgreement -> "distributorServiceAgrement"
                    else -> "distributorPrivacy"
                }
                commonModel.getProperty(key)
            },
            R.id.llUserAgreement, R.id.llPrivacyAgreement
        )
        delegate.setClickListeners(
            { click ->
                val key = when (click.id) {
                    R.id.llPersonalInformationCollect -> "personalInformationCollect"
                    R.id.llPersonalInformationShare -> "personalInformationShare"
                    R.id.llAppPermissions -> "appPermissions"
                    else -> null
                }
                // Progress is shown only when a key is found, so an unmapped id neither spins nor
                // sends a request.
                if (key != null) {
                    delegate.showProgress(null)
                    commonModel.getProperty(key)
                }
            },
            R.id.llPersonalInformationCollect,
            R.id.llPersonalInformationShare,
            R.id.llAppPermissions
        )
        delegate.setClickListeners({
            val dialog = ConfirmDialog.show(this)
            dialog.title = getString(R.string.setting_cancellation_title)
            dialog.message = getString(R.string.setting_cancellation_message)
            dialog.confirmText = getString(R.string.setting_cancellation_confirm)
            dialog.cancelText = getString(R.string.setting_cancellation_cancel)
            // The confirm button is grey and regular weight, while cancel is red and bold.
            dialog.confirmColor = ContextCompat.getColor(this, R.color.c_666666)
            dialog.cancelColor = ContextCompat.getColor(this, R.color.c_ff484f)
            dialog.cancelBold = true
            dialog.confirmBold = false
            dialog.listener = object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(dialog: DialogFragment) {
                    dialog.dismiss()
                }

                // The account-cancellation request is sent from onCancel, while onConfirm only
                // closes the dialog.
                override fun onCancel(dialog: DialogFragment) {
                    dialog.dismiss()
                    delegate.showProgress(null)
                    authModel.cancellation()
                }

            }
        }, R.id.llCancellation)
        delegate.setClickListeners({
            delegate.showProgress(null)
            commonModel.getProperty("distributorAbout")
        }, R.id.llAboutUs)
        // Logout makes no server call. It only clears local storage and restarts at sign-in the
        // same way as a successful cancellation.
        delegate.setClickListeners({
            authModel.clearLocalStorage()
            val intent = Intent(this, SignInActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(intent)
        }, R.id.btnLogout)
    }

    override fun getDelegateClass() = SettingDelegate::class.java
}
