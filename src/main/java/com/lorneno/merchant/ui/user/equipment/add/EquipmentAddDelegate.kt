package com.lorneno.merchant.ui.user.equipment.add

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.databinding.EquipmentAddActivityBinding

class EquipmentAddDelegate : BaseTitlePage() {
    val viewBinding: EquipmentAddActivityBinding by lazy {
        // Reuses the binding cached on the page; binds the content view by reflection on first access.
        var cached = binding as EquipmentAddActivityBinding?
        if (cached == null) {
            // The layout's first child is the root handed to the generated bind method; the cast
            // assumes the layout inflates that binding type.
            cached = EquipmentAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as EquipmentAddActivityBinding
            // Caching the result on the page means later accesses reuse the same binding instead
            // of binding again.
            binding = cached
        }
        cached
    }

    override val layoutId: Int
        get() = R.layout.equipment_add_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The title is set after super.handleIntent so the base page has already set up titleView.
        titleView.setText(R.string.equipment_list_add_device)
    }
}
