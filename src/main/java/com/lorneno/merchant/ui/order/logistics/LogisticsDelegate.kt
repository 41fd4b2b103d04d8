/*
 * Renders the logistics screen from the intent's "logisticsInfo" extra: title, formatted shipper
 * line, tracking code and the list of trace entries. The binding and trace adapter are lazy, so
 * both are created during the first handleIntent call.
 */
package com.lorneno.merchant.ui.order.logistics

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.api.LogisticsInfo
import app.ui.binding2.LogisticsTraceBinding
import ui.tab.logistics.LogisticsTraceAdapter

class LogisticsDelegate : BaseTitlePage() {

    override fun getLayoutId() = R.layout.logistics_activity

    val viewBinding by lazy {
        // 优先复用已缓存的绑定，否则通过反射调用 bind 创建并缓存
        var binding = pendingData as LogisticsTraceBinding?
        if (binding == null) {
            // bind is a static method, hence the null receiver; it expects the layout root as
            // contentView's first child.
            binding = LogisticsTraceBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as LogisticsTraceBinding
            pendingData = binding
        }
        binding
    }

    /**
     * The RecyclerView gets its layout manager and adapter only when items are first assigned.
     */
    private val traceListAdapter by lazy {
        viewBinding.rvTraceList.layoutManager = LinearLayoutManager(this.getActivity())
        val adapter = LogisticsTraceAdapter(this.getActivity())
        viewBinding.rvTraceList.adapter = adapter
        adapter
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        titleView.setText(R.string.logistics_title)
        // The !! throws if the extra is absent.
        val logisticsInfo = intent.getParcelableExtra<LogisticsInfo>("logisticsInfo")!!
        viewBinding.tvShipperCompany.text = getFormattedString(R.string.logistics_shipper_company, logisticsInfo.shipperCompany)
        viewBinding.tvLogisticCode.text = logisticsInfo.logisticCode

        traceListAdapter.items = logisticsInfo.traces

    }

}
