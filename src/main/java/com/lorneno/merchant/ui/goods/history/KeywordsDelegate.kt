package com.lorneno.merchant.ui.goods.history

import android.view.View
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R
import app.ui.binding2.FlowLayoutBinding

/**
 * Page showing keyword history chips; content is filled by KeywordsListCollector.
 */
class KeywordsDelegate : BaseSimplePage() {

    override fun getLayoutId() =
        R.layout.goods_keywords_fragment

    // Reuses the binding cached on the page, binding the content view only once
    val binding by lazy {
        pendingData as FlowLayoutBinding?
            ?: FlowLayoutBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    companion object {
        /**
         * Passes the text of a clicked keyword item to [clickListener].
         */
        fun onKeywordClick(clickListener: (text: String) -> Unit, text: String, view: View) {
            clickListener(text)
        }
    }

}
