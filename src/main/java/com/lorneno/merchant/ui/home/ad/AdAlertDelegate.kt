package com.lorneno.merchant.ui.home.ad

import android.view.View
import app.ui.base.BaseSimplePage
import app.ui.binding2.AdDialogBinding
import com.lorneno.merchant.R

/**
 * Page behind the ad dialog; it supplies only the layout, and the binding is read from the first
 * child of its content view.
 */
class AdAlertDelegate : BaseSimplePage() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: AdDialogBinding by lazy {
        (pendingData as AdDialogBinding?)
            ?: (AdDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as AdDialogBinding).also { pendingData = it }
    }

    /**
     * Its first child must be the root that AdDialogBinding binds.
     */
    override fun getLayoutId(): Int {
        return R.layout.home_dialog_ad_alert
    }
}
