/*
 * Only afterTextChanged acts; the other two TextWatcher callbacks are expression bodies that
 * return Unit. The viewDelegate's clear view is toggled before keyword is assigned.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Shows the clear button only for non-blank text and stores the trimmed text as the dialog's
 * keyword without starting a search.
 */
class SearchTextWatcher(val dialog: StockCodeGoodsSelectDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Trimming makes a field of only spaces count as empty, so "  " hides the clear view and
        // stores an empty keyword.
        val text = s.toString().trim()
        dialog.viewDelegate.clearSearchView.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        dialog.keyword = text
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
