/*
 * Runs on each edit of the goods search field and writes directly into the dialog's keyword and
 * its delegate's clear icon.
 */
package app.ui.goodsselect

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods.GoodsSelectDialog

/**
 * Keeps the goods picker's keyword in step with its search field and shows the clear icon while
 * the field holds text; the search itself runs on the search action or button.
 */
class GoodsSearchWatcher(private val dialog: GoodsSelectDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null becomes empty and surrounding spaces are dropped, so "  oil " stores "oil" and
        // shows the icon, while "   " stores "" and hides it.
        val keyword = s?.toString()?.trim().orEmpty()
        dialog.keyword = keyword
        dialog.delegate.clearSearchView?.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
