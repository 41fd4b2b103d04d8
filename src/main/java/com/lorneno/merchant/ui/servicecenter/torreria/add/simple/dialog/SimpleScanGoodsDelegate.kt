/*
 * Gives the scan-goods dialog its layout and lazily binds the views under the page's first content
 * child on first access.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add.simple.dialog

import app.ui.base.BaseSimplePage
import app.ui.binding2.DialogScanGoodsSimpleBinding
import com.lorneno.merchant.R

class SimpleScanGoodsDelegate : BaseSimplePage() {
    val viewBinding by lazy {
        DialogScanGoodsSimpleBinding.bind(contentView.getChildAt(0))
    }

    override fun getLayoutId(): Int = R.layout.dialog_scan_goods_simple
}
