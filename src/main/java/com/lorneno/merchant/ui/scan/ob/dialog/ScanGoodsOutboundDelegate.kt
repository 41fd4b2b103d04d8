/*
 * Page delegate that inflates the scan outbound dialog layout and exposes its view binding, built
 * once by reflection and cached in pendingData for later reads.
 */
package com.lorneno.merchant.ui.scan.ob.dialog

import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.OrderInfoDialogBinding as DialogScanGoodsOutboundBinding

class ScanGoodsOutboundDelegate : BaseSimplePage() {

    // Reuses the cached binding, otherwise binds the first child of the content view
    val viewBinding: DialogScanGoodsOutboundBinding by lazy {
        (pendingData as DialogScanGoodsOutboundBinding?)
            ?: (DialogScanGoodsOutboundBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as DialogScanGoodsOutboundBinding)
                .also { pendingData = it }
    }

    /**
     * The layout for this page; the binding is then made from the content view's first child.
     */
    override fun getRootLayoutId(): Int = R.layout.dialog_scan_goods_outbound
}
