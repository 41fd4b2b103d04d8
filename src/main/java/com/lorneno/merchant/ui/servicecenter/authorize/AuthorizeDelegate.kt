package com.lorneno.merchant.ui.servicecenter.authorize

import com.lorneno.merchant.ext.applyAutoFocus

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.databinding.AuthorizeActivityBinding

class AuthorizeDelegate : BaseTitlePage() {
    override fun getLayoutId(): Int = R.layout.authorize_activity

    // binds the first child of the root view once and caches it in the page
    val viewBinding: AuthorizeActivityBinding by lazy {
        (binding as AuthorizeActivityBinding?) ?: (AuthorizeActivityBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, getRootView().getChildAt(0)) as AuthorizeActivityBinding)
            .also { binding = it }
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
    }

    override fun release() {
        super.release()
        // The title is set on release rather than in handleIntent.
        titleView.text = getString(R.string.sign_in_authorize_user)
    }

}
