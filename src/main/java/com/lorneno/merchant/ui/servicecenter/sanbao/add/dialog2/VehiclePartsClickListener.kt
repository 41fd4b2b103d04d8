package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog.VehiclePartsListFragment

/**
 * Handles the minus and plus buttons on a part row, changing the quantity only for the part
 * already held as the fragment's selection.
 */
class VehiclePartsClickListener(val fragment: VehiclePartsListFragment) : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        val item = fragment.viewDelegate.vehiclePartsListAdapter.getItem(position)
        // The first part tapped (or any part once the held one is back at zero) becomes the
        // selection; nothing set it before, so every tap ended in the toast below.
        if (fragment.intentionGoods == null || fragment.intentionGoods?.number == 0) {
            fragment.intentionGoods = item
        }
        // Only the currently selected part may change its quantity
        if (fragment.intentionGoods == item) {
            if (view.id == R.id.ivMinus) {
                // Nothing here stops the count going below zero. The row's minus icon is hidden
                // and disabled at zero, which keeps taps from reaching this line.
                item.number--
                fragment.viewDelegate.vehiclePartsListAdapter.notifyItemChanged(position)
            } else if (view.id == R.id.ivPlus) {
                item.number++
                fragment.viewDelegate.vehiclePartsListAdapter.notifyItemChanged(position)
            }
        } else {
            // Any tap on a row that is not the selection lands here, including taps on the detail
            // area.
            fragment.viewDelegate.showToast("同时只能选择一种配件")
        }
    }
}
