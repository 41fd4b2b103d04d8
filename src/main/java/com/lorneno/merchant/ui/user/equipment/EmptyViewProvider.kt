/*
 * Replaces the state page's view with the equipment empty layout, whose add button opens
 * EquipmentAddActivity from the delegate's activity.
 */
package com.lorneno.merchant.ui.user.equipment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lorneno.merchant.R
import app.ui.loading.EmptyStatePage
import com.lorneno.merchant.ui.user.equipment.add.EquipmentAddActivity

internal class EmptyViewProvider(
    private val delegate: EquipmentListDelegate,
    layout: LinearLayout,
    activity: Activity
) : EmptyStatePage(layout, activity) {

    /**
     * All five arguments are ignored, so any status, message, image or reload listener passed in
     * yields the same layout with no reload handling.
     */
    override fun createView(
        statusName: String?,
        resId: Int,
        message: String?,
        resId1: Int,
        reloadListener: View.OnClickListener?
    ): View {
        // Inflated with a null parent, so no container's layout parameters are applied to the root
        // here.
        val emptyView = LayoutInflater.from(delegate.getActivity<Activity>())
            .inflate(R.layout.equipment_layout_empty, null)
        emptyView.findViewById<View>(R.id.btnAddDevice).setOnClickListener {
            val context = delegate.getActivity<Activity>()
            context.startActivity(Intent(context, EquipmentAddActivity::class.java))
        }
        return emptyView
    }
}
