package com.lorneno.merchant.ui.servicecenter.authorize

import com.lorneno.merchant.ext.applyAutoFocus

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.AuthorizeActivityBinding

class AuthorizeDelegate : BaseTitlePage() {
    override fun getLayoutId(): Int = R.layout.authorize_activity

    // binds the first child of the root view once and caches it in the page
    val viewBinding: AuthorizeActivityBinding by lazy {
        (pendingData as AuthorizeActivityBinding?) ?: (AuthorizeActivityBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, contentView.getChildAt(0)) as AuthorizeActivityBinding)
            .also { pendingData = it }
    }

    /**
     * Trimmed so that whitespace-only input counts as empty in the activity's checks.
     */
    val code: String
        get() = viewBinding.codeEditText.text.toString().trim()

    val phone: String
        get() = viewBinding.etPhone.text.toString().trim()

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        viewBinding.run {
            etPhone.applyAutoFocus()
        }
        // The title is set with the intent, so it shows while the page is open.
        titleView.text = getString(R.string.sign_in_authorize_user)
    }

}
