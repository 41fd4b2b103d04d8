/*
 * After every edit, passes whether the box holds any characters to viewDelegate.setEmptyState; the
 * other callbacks do nothing.
 */
package app.merchant.core.module.user.member

import android.text.Editable
import android.text.TextWatcher
import com.lorneno.merchant.ui.user.member.MemberListActivity

/**
 * Search box watcher of the member list: the clear icon and the search button show once the box
 * holds text.
 */
class SearchWatcher(private val activity: MemberListActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The text is not trimmed: a single space counts as text and passes true, while null or ""
        // passes false.
        activity.viewDelegate.setEmptyState(!s.isNullOrEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
