/*
 * Shows a bottom-anchored dialog, full width and 95% of the screen height, that holds a search bar
 * over a staff list fragment and hands the picked staff member to its caller. The close button,
 * the clear button, the search button and the keyboard search action are wired in onCreate; all
 * but close end in performSearch. Reading staffListFragment in onCreate adds the fragment to
 * frameLayout, and its selection is forwarded to onStaffSelected before the dialog dismisses.
 */
package com.lorneno.merchant.ui.servicecenter.customer.list.dialog

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import app.ui.staff.select.dialog.StaffSelectDelegate as StaffSelectDialogDelegate
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.ui.servicecenter.customer.list.dialog.list.StaffListFragment

class StaffSelectDialog : BaseDialogFragment<StaffSelectDialogDelegate>() {
    /**
     * First access creates a new StaffListFragment, adds it under the tag StaffListFragment and
     * commits; the run block yields the fragment, so the property holds the fragment, not the
     * transaction.
     */
    private val staffListFragment by lazy {
        childFragmentManager.beginTransaction().run {
            StaffListFragment().apply {
                add(R.id.frameLayout, this, "StaffListFragment")
                commit()
            }
        }
    }

    /**
     * Called with the chosen staff member just before the dialog dismisses; while null, a pick
     * only closes the dialog.
     */
    var onStaffSelected: ((Staff) -> Unit)? = null
    override fun onCreate() {
        super.onCreate()
        setLayout(1f, 0.95f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        delegate?.setClickListeners(::onCloseClick, R.id.ivClose)
        val searchEditText = delegate.searchEditText
        searchEditText?.setOnFocusChangeListener(::onSearchFocusChange)
        searchEditText?.addTextChangedListener(StaffSearchTextWatcher(this))
        searchEditText?.setOnEditorActionListener(::onSearchEditorAction)
        delegate.setClickListeners({ onClearSearchClick(searchEditText, it) },
            R.id.vClearSearch)
        delegate.setClickListeners(
            ::onSearchClick,
            R.id.tvSearch
        )

        staffListFragment.onStaffSelected = {
            onStaffSelected?.invoke(it)
            dismiss()
        }
    }

    /**
     * performSearch sends this value as is, rather than the search field's text; this class never
     * assigns it.
     */
    var searchKeyword: String? = null

    override fun getDelegateClass(): Class<StaffSelectDialogDelegate> {
        return StaffSelectDialogDelegate::class.java
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        // Blank input hides the clear button: a field holding only spaces trims to empty, so the
        // button stays GONE.
        val keyword = (v as? TextView)?.text?.toString().orEmpty().trim()
        delegate.clearSearchView?.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE

    }

    /**
     * Returning true consumes the keyboard's search action; any other action returns false so its
     * default handling still runs.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
            return true
        }
        return false
    }

    private fun onClearSearchClick(searchEditText: EditText?, v: View) {
        searchEditText?.setText(null)
        performSearch()
    }

    private fun onSearchClick(v: View) {
        performSearch()
    }

    /**
     * The list fragment reloads the staff list and shows those whose name or phone holds the
     * keyword.
     */
    fun performSearch() {
        staffListFragment.loadStaffList(searchKeyword)
    }
}
