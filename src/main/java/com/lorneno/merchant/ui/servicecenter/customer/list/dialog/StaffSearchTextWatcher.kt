/*
 * Only afterTextChanged does any work; the other two callbacks are empty. The clear view is
 * toggled on the dialog's delegate before the keyword is stored.
 */
package com.lorneno.merchant.ui.servicecenter.customer.list.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Keeps the staff dialog's keyword current as the search text changes, and shows the clear button
 * only while the trimmed text is non-empty.
 */
class StaffSearchTextWatcher(private val dialog: StaffSelectDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty keyword. Trimming makes a field of only spaces count as
        // empty, so "  " hides the clear view and stores "", while " ab " stores "ab".
        val keyword = s?.toString().orEmpty().trim()
        dialog.delegate.clearSearchView.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
        dialog.searchKeyword = keyword
    }
}
