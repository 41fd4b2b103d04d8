/*
 * Holds the views for the settings screen: it sets the title text, fills in the version label, and
 * lazily binds the layout so that binding is created only once.
 */
package com.lorneno.merchant.ui.user.setting

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.SettingsBinding

class SettingDelegate : BaseTitlePage() {

    // Binds the content view once and caches the binding on the delegate.
    private val viewBinding by lazy {
        // pendingData serves as the cache. It must be null or already hold a SettingsBinding.
        var cached = pendingData as SettingsBinding?
        if (cached == null) {
            // Calls the binding's static bind(View) on the first child of the content view, which
            // must be the root of the settings layout.
            cached = SettingsBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as SettingsBinding
            pendingData = cached
        }
        cached
    }

    override fun getRootLayoutId() = R.layout.setting_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.setting_title)
        // Produces "V1.2.3-r".
        viewBinding.version.text = String.format("V%s-%s", "1.2.3", "r")
    }
}
