/*
 * Supplies the title binding for the common scan activity, binding the content view's first child
 * on first use and caching it in pendingData; handleIntent then pads its title bar from the top.
 */
package com.lorneno.merchant.ui.scan.common

import android.content.Intent
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R
import app.ui.binding2.ScanTitleBinding as QrCodeCommonActivityBinding

class QrCodeCommonDelegate : BaseSimplePage() {

    val viewBinding: QrCodeCommonActivityBinding by lazy {
        pendingData as QrCodeCommonActivityBinding? ?: QrCodeCommonActivityBinding.bind(contentView.getChildAt(0)).also {
            pendingData = it
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        adjustTopPadding(viewBinding.llTitle)
    }

    override fun getContentViewId(): Int {
        return R.layout.qr_code_common_activity
    }
}
