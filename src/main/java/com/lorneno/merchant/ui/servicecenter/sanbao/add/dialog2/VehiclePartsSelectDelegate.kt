/*
 * Supplies dialog_vehicle_parts_select as the page layout. On initialisation it resolves three
 * views through findView into local variables, which go out of scope when onInitialize returns, so
 * nothing keeps them.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2

import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

/**
 * Page for choosing parts. Its setup only looks up the confirm, title and close views and attaches
 * no behaviour to them.
 */
class VehiclePartsSelectDelegate : BaseSimplePage() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_vehicle_parts_select
    }

    override fun onInitialize() {
        val tvConfirm: TextView = findView(R.id.tvConfirm)
        val tvTitle: TextView = findView(R.id.tv_title)
        val ivClose: ImageView = findView(R.id.ivClose)
    }
}
