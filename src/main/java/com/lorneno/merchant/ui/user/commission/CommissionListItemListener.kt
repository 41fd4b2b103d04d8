package com.lorneno.merchant.ui.user.commission

import android.view.View
import app.recycler.EmptyTouchDispatcher

/**
 * Touch handling with an empty click action, so rows show no click response.
 */
internal class CommissionListItemListener : EmptyTouchDispatcher() {

    // Commission items do not react to clicks
    override fun onItemClick(view: View, position: Int) {
    }
}
