package com.lorneno.merchant.ui.user.setting

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.SettingActivityBinding

class SettingDelegate : BaseTitlePage() {

    // Binds the content view once and caches the binding on the delegate.
    private val viewBinding by lazy {
        // Reuses the binding the base page may already hold, and binds by reflection only when it
        // holds none.
        var cached = binding as SettingActivityBinding?
        if (cached == null) {
            cached = SettingActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as SettingActivityBinding
            binding = cached
        }
        cached
    }

    override fun getRootLayoutId() = R.layout.setting_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        title.setText(R.string.setting_title)
        // Shows the version as "V1.2.3-r".
        viewBinding.version.text = String.format("V%s-%s", "1.2.3", "r")
    }
}
