/*
 * Inflates the customer-select dialog layout through BaseSimplePage and keeps the title, clear
 * button and search field in public nullable fields for other code to use. It sets the title text
 * once, at initialize time, from DistributorRoleFlag.
 */
package app.ui.customerselect

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.state.flags.DistributorRoleFlag
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R

/**
 * Selection page for a customer list, with a title, a search input and a clear-search button.
 */
class CustomerSelectDelegate : BaseSimplePage() {
    var titleView: TextView? = null
    var clearSearchView: ImageView? = null
    var searchInput: EditText? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_customer_select
    }

    /**
     * Views are looked up here, so the fields stay null until this runs.
     */
    override fun onInitialize() {
        titleView = findView(R.id.tv_title)
        val closeView = findView<ImageView>(R.id.ivClose)
        clearSearchView = findView(R.id.vClearSearch)
        searchInput = findView(R.id.etSearch)
        // The title depends on the flag. If it is true, the customer string is used. If it is
        // false or null, the merchant string is used.
        titleView?.apply {
            // The flag is read only here, so a later change to DistributorRoleFlag.value leaves
            // the text as it is until onInitialize runs again.
            text =
                if (DistributorRoleFlag.value == true) getString(R.string.service_center_stock_scan_select_customer) else getString(
                    R.string.service_center_stock_scan_select_merchant
                )
        }
    }
}
