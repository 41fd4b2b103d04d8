/*
 * Watches the search field. After each edit it trims the text and shows the clear icon and search
 * button only while the trimmed text is non-empty. It then stores that text as the activity's
 * keyword.
 */
package app.ui.stockquery.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorneno.merchant.ui.servicecenter.stockquery.StockQueryActivity

class StockQueryTextWatcher(val activity: StockQueryActivity) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Whitespace-only input such as "  " trims to empty, which hides both views and clears the
        // keyword.
        val newText = editable.toString().trim()
        activity.delegate.run {
            viewBinding.clearSearchImageView.visibility = if (newText.isNotEmpty()) View.VISIBLE else View.GONE
            viewBinding.searchTextView.visibility = if (newText.isNotEmpty()) View.VISIBLE else View.GONE
        }

        activity.keyword = newText
    }

}
