/*
 * Opens the detail screen for the equipment row that was tapped, passing that row's equipmentCode
 * to EquipmentDetailActivity in the intent.
 */
package com.lorneno.merchant.ui.user.equipment

import android.content.Intent
import android.view.View
import com.lorneno.merchant.ui.user.equipment.detail.EquipmentDetailActivity
import equipment.list.EquipmentListAdapter
import app.recycler.EmptyTouchDispatcher

internal class DeviceItemListener(
    private val delegate: EquipmentListDelegate,
    private val adapter: EquipmentListAdapter
) : EmptyTouchDispatcher() {

    override fun onItemClick(view: View, position: Int) {
        val context = delegate.getActivity<android.app.Activity>()
        // The touch dispatcher supplies the position, which is used directly as the adapter index.
        val equipmentItem = adapter.getItem(position)
        val equipmentCode = equipmentItem.equipmentCode
        context.startActivity(Intent(context, EquipmentDetailActivity::class.java)
            .putExtra("equipmentCode", equipmentCode))
    }
}
