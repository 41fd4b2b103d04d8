/*
 * Holds the views of the staff add/edit screen: it binds the layout, sets the default add title
 * and builds the role picker. StaffAddActivity reads binding to fill and read the form fields. It
 * calls showRolePicker with the role list it has loaded, and it replaces the title when editing.
 */
package com.lorneno.merchant.ui.servicecenter.staff.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import app.ui.binding2.StaffAddActivityBinding
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class StaffAddDelegate : BaseTitlePage() {
    // Reuses the binding cached on the page, binding the content view on first access
    val binding: StaffAddActivityBinding by lazy {
        var cached = pendingData as StaffAddActivityBinding?
        if (cached == null) {
            // This uses the same static bind through reflection on contentView's first child as
            // the staff list page.
            cached = StaffAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as StaffAddActivityBinding
            pendingData = cached
        }
        cached
    }

    override fun getLayoutId() = R.layout.staff_add_activity
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // This is only the default title; StaffAddActivity.onReady overwrites it with the update
        // title when a Staff is being edited.
        this.titleView.setText(R.string.staff_add)
    }

    // Shows a single-column options picker over the activity's content view
    fun showRolePicker(activity: Activity, options1Items: List<Staff>, optionsSelectListener: OnOptionsSelectListener) {
        // Each call builds a new picker, so no state is kept from one opening to the next. The
        // listener passed in gets the chosen row index.
        val pickerView = OptionsPickerBuilder(activity, optionsSelectListener)
            .setSubmitText(activity.getString(R.string.address_detail_area_pick_confirm))
            .setCancelText(activity.getString(R.string.address_detail_area_pick_cancel))
            .setSubmitColor(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setCancelColor(ContextCompat.getColor(activity, R.color.c_999999))
            .setSubCalSize(16)
            .setBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
            .setTitleBgColor(ContextCompat.getColor(activity, R.color.c_ffffff))
            .setTextColorOut(ContextCompat.getColor(activity, R.color.c_999999))
            .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_1366ff))
            .setLineSpacingMultiplier(2.0f)
            .setContentTextSize(18)
            .setDividerColor(ContextCompat.getColor(activity, R.color.c_1366ff))
            .isDialog(true)
            .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content))
            .build<Staff>()
        // Only the first column is filled; passing null for the second and third leaves a single
        // list of roles.
        pickerView.setPicker(options1Items, null, null)
        pickerView.show()
    }
}
