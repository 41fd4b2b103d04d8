/*
 * Turns each emitted keyword list into clickable text views inside the delegate's flow layout,
 * forwarding taps through KeywordsDelegate.onKeywordClick to the fragment's keywordClickListener.
 */
package com.lorneno.merchant.ui.goods.history

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import app.db.keyword.Keyword
import com.lorneno.merchant.R
import kotlinx.coroutines.flow.FlowCollector

class KeywordsListCollector(private val fragment: KeywordsFragment) :
    FlowCollector<List<Keyword>> {

    override suspend fun emit(value: List<Keyword>) {
        fragment.delegate.let { delegate ->

            val onKeywordClick: (String) -> Unit = { text: String ->
                fragment.keywordClickListener?.run {
                    this(text)
                }
            }

            // Clearing first makes every emission replace the shown keywords rather than append to
            // them; an empty list leaves the layout empty.
            delegate.binding.flowLayout.removeAllViews()

            // Items are inflated without a parent, so their XML layout parameters are ignored and
            // addView supplies defaults. The item layout's root must be a TextView for the cast
            // below.
            LayoutInflater.from(delegate.getActivity<Activity>()).apply {
                value.forEach { keyword: Keyword ->
                    inflate(R.layout.goods_keywords_item_history, null).apply {
                        (this as TextView).text = keyword.text
                        setOnClickListener {
                            KeywordsDelegate.onKeywordClick(
                                text = keyword.text,
                                view = it,
                                clickListener = onKeywordClick
                            )
                        }
                        delegate.binding.flowLayout.addView(this)
                    }
                }
            }

        }
    }

}
