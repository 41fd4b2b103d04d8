/*
 * Replaces the standard empty-state view with an inflated warehouse-location layout whose add
 * button reports back to the owning page. The text, text resource, subtext and listener arguments
 * passed to createView are ignored, so the view looks the same whatever the caller supplies.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.location

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.ui.loading.EmptyStatePage
import com.lorneno.merchant.R

class EmptyViewHolder(
    private val delegate: WareHouseLocationManagerDelegate,
    layout: LinearLayout,
    activity: Activity
) : EmptyStatePage(layout, activity) {
    override fun createView(
        text: String?,
        textRes: Int,
        subText: String?,
        subTextRes: Int,
        listener: View.OnClickListener?
    ): View {
        val view = LayoutInflater.from(delegate.context).inflate(R.layout.warehouse_location_layout_empty, null)
        view.findViewById<Button>(R.id.btnAdd).setOnClickListener(this::onAddClick)
        return view
    }

    private fun onAddClick(view: View) {
        // Passes null to locationAction, whereas the edit click in the list passes the item at the
        // clicked position. Nothing happens if locationAction is unset.
        delegate.locationAction?.invoke(null)
    }
}
