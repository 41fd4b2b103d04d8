/*
 * Reacts only after each edit: it trims the text, shows the clear icon on
 * activity.delegate.binding when anything is left, and writes the text into activity.categoryId;
 * the other two callbacks do nothing.
 */
package app.goods.touch

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorneno.merchant.ui.goods.GoodsActivity

/**
 * Search box of the goods screen: shows the clear button only for non-blank text and stores the
 * trimmed text as the search keyword without starting a search.
 */
class SearchTextWatcher(val activity: GoodsActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Input of only spaces trims to "", which hides the icon and clears categoryId.
        val text = s.toString().trim()
        activity.delegate.binding.clearSearchIcon.visibility =
            if (text.isNotEmpty()) View.VISIBLE else View.GONE
        activity.categoryId = text
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
