/*
 * Binds the upgrade prompt dialog layout and exposes its ProgressDialogBinding, which is bound
 * from the content's first child on first use and cached in pendingData.
 */
package com.lorneno.merchant.ui.tab.update

import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.ProgressDialogBinding

/**
 * 升级提示对话框
 */

class VersionUpdateDelegate : BaseSimplePage() {
    override fun getLayoutId() = R.layout.version_update_dialog
    val viewBinding: ProgressDialogBinding by lazy {
        (pendingData as ProgressDialogBinding?)
            ?: ProgressDialogBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

}
