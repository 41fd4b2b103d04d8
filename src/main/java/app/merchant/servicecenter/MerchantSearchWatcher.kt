/*
 * Mirrors the search box into the merchant manager screen after each edit: the trimmed text sets
 * whether the clear button and search label show and is stored as the activity's search keyword,
 * while the other two callbacks stay empty.
 */
package app.merchant.servicecenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorneno.merchant.ui.servicecenter.merchant.MerchantManagerActivity

class MerchantSearchWatcher(private val activity: MerchantManagerActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        val keyword = s.toString().trim()
        activity.apply {
            // Whitespace-only input trims to empty, so both views hide just as for an empty box.
            val hasKeyword = !keyword.isNullOrEmpty()
            delegate.viewBinding.vClearSearch.visibility = if (hasKeyword) View.VISIBLE else View.GONE
            delegate.viewBinding.tvSearch.visibility = if (hasKeyword) View.VISIBLE else View.GONE
            searchKeyword = keyword
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
