/*
 * Supplies the performance search page: its layout, the title and bottom line set while the intent
 * is handled, and a binding that is created lazily over the content view's first child, so the
 * layout root must match OrderStatisticsBinding.
 */
package com.lorneno.merchant.ui.servicecenter.sale

import android.content.Intent
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import app.ui.binding2.OrderStatisticsBinding

/**
 * 业绩查询
 */
class AchievementQueryDelegate : BaseTitlePage() {
    override fun getLayoutId(): Int {
        return R.layout.achievement_query_activity
    }

    val binding by lazy { OrderStatisticsBinding.bind(contentView.getChildAt(0)) }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_performance_search)
        showBottomLine()
    }
}
