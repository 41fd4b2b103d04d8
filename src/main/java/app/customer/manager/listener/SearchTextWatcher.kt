package app.customer.manager.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorneno.merchant.ui.servicecenter.customer.CustomerManagerActivity
import com.lorneno.merchant.ui.servicecenter.customer.CustomerManagerDelegate

/**
 * Mirrors the search field into the activity. After each edit it trims the text, swaps the clear
 * and search views, and stores the result in activity.keyword.
 */
class SearchTextWatcher(private val activity: CustomerManagerActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Because the text is trimmed, spaces alone count as no keyword: "   " becomes "", which
        // shows tvSearch.
        val newKeyword = s.toString().trim().toString()
        val delegate: CustomerManagerDelegate = activity.delegate
        // An empty keyword shows tvSearch and hides vClearSearch; any non-empty keyword does the reverse.
        val hasKeyword: Boolean = newKeyword.length > 0
        delegate.viewBinding.vClearSearch.setVisibility(if (hasKeyword) View.VISIBLE else View.GONE)
        delegate.viewBinding.tvSearch.setVisibility(if (hasKeyword) View.GONE else View.VISIBLE)
        // The keyword is stored only after both views have been updated.
        activity.keyword = newKeyword
    }
}
