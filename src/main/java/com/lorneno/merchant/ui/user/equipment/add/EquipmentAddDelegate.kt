/*
 * Supplies the add-device page's layout, sets its title when the intent is handled, and exposes a
 * lazily created view binding that the activity uses to read the code field and attach the button
 * listener.
 */
package com.lorneno.merchant.ui.user.equipment.add

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.ui.binding2.AddDeviceBinding

class EquipmentAddDelegate : BaseTitlePage() {
    val viewBinding: AddDeviceBinding by lazy {
        // Reuses the binding cached on the page; binds the content view by reflection on first access.
        var cached = pendingData as AddDeviceBinding?
        if (cached == null) {
            // bind is looked up by name and applied to the first child of contentView, so the
            // layout's root view must be that child.
            cached = AddDeviceBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as AddDeviceBinding
            pendingData = cached
        }
        cached
    }

    override fun getLayoutId(): Int = R.layout.equipment_add_activity

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.equipment_list_add_device)
    }
}
