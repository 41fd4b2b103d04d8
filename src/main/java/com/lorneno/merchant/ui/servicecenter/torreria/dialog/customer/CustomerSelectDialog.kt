/*
 * Bottom-anchored dialog where the user searches customers and picks one. The list itself is a
 * CustomerListFragment hosted in R.id.frameLayout. Each search copies the dialog's keyword into
 * that fragment and has it reload. When a customer is selected in the list, the dialog passes it
 * to onCustomerSelected and then dismisses itself. The fragment is created and attached on first
 * use, which happens in onCreate when its selection callback is set.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.ui.base.BaseDialogFragment
import app.ui.customerselect.CustomerSelectDelegate
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer.list.CustomerListFragment

class CustomerSelectDialog :
    BaseDialogFragment<CustomerSelectDelegate>() {

    /**
     * Set by the caller; it is invoked with the chosen customer just before the dialog dismisses.
     */
    var onCustomerSelected: ((Customer) -> Unit)? = null

    /**
     * Copied into the list fragment on every search; a null value is passed through unchanged.
     */
    var keyword: String? = null

    /**
     * The first read adds the fragment to the child fragment manager. commit() is asynchronous, so
     * the fragment may not be attached yet when this returns.
     */
    private val customerListFragment: CustomerListFragment by lazy {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = CustomerListFragment()
        transaction.add(R.id.frameLayout, fragment, "CustomerListFragment")
        transaction.commit()
        fragment
    }

    override fun onCreate() {
        super.onCreate()
        setLayout(1.0f, 0.95f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        delegate?.setClickListeners(this::onCloseClick, R.id.ivClose)

        val searchInput = delegate.searchInput
        searchInput?.apply {
            onFocusChangeListener = View.OnFocusChangeListener(this@CustomerSelectDialog::onSearchFocusChange)
            addTextChangedListener(SearchTextWatcher(this@CustomerSelectDialog))
            setOnEditorActionListener(this@CustomerSelectDialog::onSearchEditorAction)
        }
        delegate.setClickListeners({ onClearSearchClick(searchInput, it) }, R.id.vClearSearch)
        delegate.setClickListeners(this::onSearchClick, R.id.tvSearch)

        customerListFragment.onSelected = {
            onCustomerSelected?.invoke(it)
            dismissDialog()
        }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    /**
     * Shows the clear button only when the trimmed text is non-empty, so input of only spaces
     * keeps it hidden. This runs on both gaining and losing focus.
     */
    private fun onSearchFocusChange(view: View?, hasFocus: Boolean) {
        val text = (view as? TextView)?.text?.toString().orEmpty()
        delegate.clearSearchView?.visibility =
            if (text.trim().isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Consumes only the keyboard search action by returning true. Any other action returns false,
     * so the editor's default handling still runs.
     */
    private fun onSearchEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                searchCustomers()
                true
            }
            else -> false
        }
    }

    /**
     * Empties the field and reloads at once, so the list refreshes without pressing search.
     */
    private fun onClearSearchClick(searchInput: EditText?, view: View?) {
        searchInput?.setText(null)
        searchCustomers()
    }

    private fun onSearchClick(view: View?) {
        searchCustomers()
    }

    /**
     * The keyword must be pushed into the fragment before loadData, because loadData reads the
     * fragment's own keyword.
     */
    private fun searchCustomers() {
        customerListFragment.apply {
            keyword = this@CustomerSelectDialog.keyword
            loadData()
        }
    }

    override fun getDelegateClass(): Class<CustomerSelectDelegate> {
        return CustomerSelectDelegate::class.java
    }

}
