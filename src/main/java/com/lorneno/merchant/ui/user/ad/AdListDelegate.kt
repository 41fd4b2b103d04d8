/*
 * Supplies ad_list_activity as the layout and sets the title and bottom line on initialisation.
 * The binding and the adapter are both built lazily, on first use.
 */
package com.lorneno.merchant.ui.user.ad

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import ad.list.AdListAdapter
import app.ui.base.BaseTitlePage
import app.ui.binding2.AdListBinding
import com.lorneno.merchant.R

/**
 * Page of a device's advert list: the adverts with their status, and the add button.
 */
class AdListDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int = R.layout.ad_list_activity

    val viewBinding: AdListBinding by lazy {
        // Reuses a binding cached in pendingData. Otherwise it binds the first child of
        // contentView and caches the result there.
        pendingData as AdListBinding? ?: AdListBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    val adListAdapter by lazy {
        // The layout manager is set before the adapter is attached, and both happen only when
        // adListAdapter is first read.
        viewBinding.adList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        AdListAdapter(getActivity<Activity>()).also { viewBinding.adList.adapter = it }
    }

    override fun onInitialize() {
        super.onInitialize()
        titleView.setText(R.string.equipment_detail_advertise)
        showBottomLine()
    }
}
