/*
 * Lists stored keywords by collecting the keyword DAO's observeAll flow and handing each emitted
 * list to KeywordsListCollector, which redraws the delegate's layout. A host sets
 * keywordClickListener to learn which keyword was tapped.
 */
package com.lorneno.merchant.ui.goods.history

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.db.keyword.DatabaseHolder
import app.ui.base.BaseFragment
import app.viewmodel.SharedViewModel
import app.util.AndroidUtils
import kotlinx.coroutines.launch

class KeywordsFragment : BaseFragment<KeywordsDelegate>() {

    override fun getDelegateClass(): Class<KeywordsDelegate> =
        KeywordsDelegate::class.java

    private val keywordsModel: SharedViewModel by lazy { AndroidUtils.getViewModel(this, SharedViewModel::class.java) }

    override fun dispatchCreate() {
        super.dispatchCreate()

        viewLifecycleOwner.lifecycleScope.launch {

            val keywords = keywordsModel.run {
                DatabaseHolder.database.keywordDao.observeAll()
            }

            // Collection runs only while the view is at least STARTED, and it stops with the
            // view's lifecycle scope.
            keywords.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(KeywordsListCollector(this@KeywordsFragment))

        }
    }

    /**
     * This is read at click time, so it may be set after the keywords are shown; while it is null,
     * taps do nothing.
     */
    var keywordClickListener: ((text: String) -> Unit)? = null

}
