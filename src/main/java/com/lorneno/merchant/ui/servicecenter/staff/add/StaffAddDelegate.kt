package com.lorneno.merchant.ui.servicecenter.staff.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.databinding.StaffAddActivityBinding
import f.d.a.h.e_2

/**
 * Screen page for adding or editing staff; StaffAddActivity reads its binding and calls
 * showRolePicker.
 */
class StaffAddDelegate : BaseTitlePage() {
    // Reuses the binding cached on the page, binding the content view on first access
    val binding: StaffAddActivityBinding by lazy {
        var cached = viewBindingCache as StaffAddActivityBinding?
        if (cached == null) {
            // Reflection binds the layout's first child through the generated static bind(View).
            cached = StaffAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getRootView().getChildAt(0)) as StaffAddActivityBinding
            viewBindingCache = cached
        }
        cached
    }

    override fun getLayoutId() = R.layout.staff_add_activity
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Default title for add mode; StaffAddActivity replaces it with the update title when
        // editing.
        this.titleView.setText(R.string.staff_add)
    }

    // Shows a single-column options picker over the activity's content view
    fun showRolePicker(activity: Activity, options1Items: List<Staff>, optionsSelectListener: e_2) {
        val options = f.d.a.g.a(1)
        options.Q = activity
        options.a = optionsSelectListener
        com.lorneno.merchant.R = activity.getString(R.string.address_detail_area_pick_confirm)
        options.S = activity.getString(R.string.address_detail_area_pick_cancel)
        options.U = ContextCompat.getColor(activity, R.color.c_1366ff)
        options.V = ContextCompat.getColor(activity, R.color.c_999999)
        options.Z = 16
        options.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
        options.X = ContextCompat.getColor(activity, R.color.c_ffffff)
        options.c0 = ContextCompat.getColor(activity, R.color.c_999999)
        options.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        options.g0 = 2.0f
        options.b0 = 18
        options.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        options.i0 = true
        // The picker is attached to the activity's android.R.id.content view.
        options.O = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val pickerView = f.d.a.j.d_2<Staff>(options)
        // Only the first option list is supplied; the second and third stay null, leaving a single
        // column.
        pickerView.i(options1Items, null, null)
        pickerView.h()
    }
}
