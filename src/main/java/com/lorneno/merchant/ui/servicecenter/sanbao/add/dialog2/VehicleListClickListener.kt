/*
 * Looks up the tapped MotorModel in the fragment's vehicle list adapter and passes it to
 * onMotorModelSelected; with no callback set, the tap does nothing.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog.VehicleListFragment

class VehicleListClickListener(val fragment: VehicleListFragment) : EmptyTouchDispatcher() {
    override fun onChildClick(view: View, position: Int) {
        val item = fragment.viewDelegate.vehicleListAdapter.getItem(position)
        fragment.onMotorModelSelected?.invoke(item)
    }
}
