/*
 * Supplies the detail screen's layout, title, view binding and fault list for
 * SanBaoDetailActivity, which reads every view through getViewBinding. Both holders are lazy, so
 * the binding and the list setup each happen once, on first use.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.detail

import android.content.Intent
import androidx.annotation.LayoutRes
import app.ui.base.BaseTitlePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.VehicleApplyBinding
import com.lorneno.merchant.ui.servicecenter.sanbao.add.fault.FaultDetailAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager

class SanBaoDetailDelegate : BaseTitlePage() {
    /**
     * Binds to the first child of contentView, so it is valid only after the layout has been
     * inflated there.
     */
    val viewBindingHolder = lazy { VehicleApplyBinding.bind(contentView.getChildAt(0)) }
    val faultAdapterHolder = lazy {
        val faultAdapter = FaultDetailAdapter(context)
        with(getViewBinding()) {
            // Scrolling of the inner list is turned off, and a 10dp space is placed between items.
            rvFault.layoutManager = ScrollLinearLayoutManager(context)
                .apply { this.setScrollEnabled(false)}
            RecyclerViewDivider.with(context)
                .size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                .asSpace()
                .build()
                .addTo(rvFault)
            rvFault.adapter = faultAdapter
        }
        faultAdapter
    }

    fun getViewBinding() = viewBindingHolder.value

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.san_bao_detail_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The title is set after the base class has handled the intent.
        titleView.setText(R.string.three_bao_service_detail)
    }
}
