/*
 * Watches the search field and shows the clear button only while the trimmed text is non-empty. It
 * stores that trimmed text as the fragment's searchText but does not start a search.
 */
package category.list

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(val fragment: CategoryMultipleFragment) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val text = s.toString().trim()
        fragment.viewDelegate.viewBinding.vClearSearch.visibility = if (text.isNotEmpty()) {
            View.VISIBLE
        } else View.GONE
        fragment.searchText = text
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
