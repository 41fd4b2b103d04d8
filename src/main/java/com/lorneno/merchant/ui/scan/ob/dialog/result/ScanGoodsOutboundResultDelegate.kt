/*
 * Page delegate for the scan outbound result dialog; it inflates that layout and gives lazy access
 * to its binding, made by reflection on first read and cached in pendingData.
 */
package com.lorneno.merchant.ui.scan.ob.dialog.result

import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.MessageDialogBinding as DialogScanGoodsOutboundResultBinding

class ScanGoodsOutboundResultDelegate : BaseSimplePage() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: DialogScanGoodsOutboundResultBinding by lazy {
        (pendingData as DialogScanGoodsOutboundResultBinding?)
            ?: (DialogScanGoodsOutboundResultBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as DialogScanGoodsOutboundResultBinding)
                .also { pendingData = it }
    }

    /**
     * The layout for this page; the binding is made from the content view's first child.
     */
    override fun getRootLayoutId(): Int = R.layout.dialog_scan_goods_outbound_result
}
