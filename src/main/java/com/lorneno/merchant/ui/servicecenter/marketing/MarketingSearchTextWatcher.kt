/*
 * After each edit the trimmed text's emptiness goes to the delegate's setEmptyStateVisible, and
 * then the text is stored as the activity's searchKeyword; the before and on callbacks do nothing.
 */
package com.lorneno.merchant.ui.servicecenter.marketing

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the activity's keyword current as the search text changes; the clear button and the
 * search button show only while the trimmed text is non-empty.
 */
class MarketingSearchTextWatcher(private val activity: MarketingExtensionActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable yields an empty keyword, so the flag passed is false. An input of " ab "
        // passes true and stores "ab".
        val keyword = s?.toString().orEmpty().trim()
        activity.delegate.setEmptyStateVisible(keyword.isNotEmpty())
        activity.searchKeyword = keyword
    }
}
