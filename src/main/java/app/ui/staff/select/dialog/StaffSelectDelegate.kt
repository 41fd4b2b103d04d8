/*
 * Declares the staff-select dialog layout to BaseSimplePage and fills two lateinit view properties
 * during onInitialize.
 */
package app.ui.staff.select.dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

/**
 * Page bound to the staff-select dialog layout; it only looks up its views, so the search field
 * and clear button are ready once onInitialize returns.
 */
class StaffSelectDelegate : BaseSimplePage() {
    /**
     * Reading either property before onInitialize throws UninitializedPropertyAccessException.
     */
    lateinit var clearSearchView: ImageView
    lateinit var searchEditText: EditText
    override fun onInitialize() {
        val titleView = findView(R.id.tv_title) as TextView
        val closeView = findView(R.id.ivClose) as ImageView
        // The as casts throw if findView returns null or a view of another class.
        clearSearchView = findView(R.id.vClearSearch) as ImageView
        searchEditText = findView(R.id.etSearch) as EditText
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_staff_select
    }
}
