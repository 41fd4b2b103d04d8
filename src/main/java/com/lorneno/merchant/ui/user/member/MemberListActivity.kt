/*
 * Shows a searchable, paged list of members and a total member count. pageWrapper ties the adapter
 * and refresh layout to a loader that asks VipModel for a page filtered by the current search
 * text, and on page 1 also refetches the total. The results come back through observers registered
 * in onReady: the count fills a label, and each page goes to the delegate. Every trigger (IME
 * search key, search button, clear icon, MemberRefreshEvent and the first start) ends in reload.
 */
package com.lorneno.merchant.ui.user.member

import android.view.inputmethod.EditorInfo
import app.merchant.core.module.user.member.SearchWatcher
import app.state.flags.MemberRefreshEvent
import app.ui.base.BaseActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.model.VipModel
import base.lifecycle.InfoResultObserver
import android.app.Activity
import app.util2.AppUtils
import app.util.AndroidUtils
class MemberListActivity : BaseActivity<MemberListDelegate>() {

    /**
     * Obtained through AndroidUtils scoped to this activity, so both observers and the loader
     * share one instance.
     */
    private val vipModel by lazy { AndroidUtils.getViewModel(this, VipModel::class.java) }

    /**
     * Built lazily, so the first reload creates it and also the adapter it reads from the
     * delegate. The loader reads the search box at request time, so each page uses whatever text
     * the box then holds.
     */
    private val pageWrapper by lazy {
        val adapter = viewDelegate.memberListAdapter
        val refreshView = viewDelegate.viewBinding.refreshLayout
        viewDelegate.initRefresh(adapter, refreshView, { page, pageSize ->
            vipModel.memberList(viewDelegate.viewBinding.searchInput.text.toString(), page, pageSize)
            if (page == 1) {
                vipModel.totalVipNum()
            }
        }, false)
    }

    override fun onReady() {
        super.onReady()
        with(vipModel.totalVipNum) {
            observe(this@MemberListActivity, InfoResultObserver(this@MemberListActivity,  {
                // Failed results are dropped and the label keeps its old text. A success with null
                // data throws at the !! below.
                val result = if (it.isSuccess) it else null
                result?.let { info ->
                    viewDelegate.viewBinding.totalVipCount.text = viewDelegate.getFormattedString(R.string.member_list_total, info.data!!)
                }
            }))
        }
        with(vipModel.memberList) {
            observe(this@MemberListActivity, InfoResultObserver(this@MemberListActivity,  {
                if (it.isSuccess) {
                    // Success hands the page data to the delegate; failure shows the result
                    // message instead.
                    viewDelegate.onPageLoaded(it.data)
                } else {
                    viewDelegate.showError(it.msg)
                }
            }))
        }
        with(MemberRefreshEvent) {
            // Any emission of the event reloads the list, whatever its payload.
            observe(this@MemberListActivity, InfoResultObserver(this@MemberListActivity,  {
                reload()
            }))
        }
        viewDelegate.viewBinding.apply {
            searchInput.addTextChangedListener(SearchWatcher(this@MemberListActivity))
            // Returns true only for the search action, which consumes it. Other actions fall
            // through to default handling.
            searchInput.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    reload()
                    true
                } else {
                    false
                }
            }
            viewDelegate.setClickListeners({
                // Clearing the box makes the following reload request the list with empty search
                // text.
                searchInput.setText(null)
                reload()
            }, R.id.vClearSearch)
            viewDelegate.setClickListeners({
                reload()
            }, R.id.tvSearch)
        }
        // The first request is made after all observers are registered.
        reload()
    }

    /**
     * Hides the keyboard and clears focus so the search box stops editing, shows loading, then
     * asks pageWrapper for a load with true.
     */
    fun reload() {
        AppUtils.hideKeyboard(viewDelegate.getActivity<Activity>())
        viewDelegate.viewBinding.searchInput.clearFocus()
        viewDelegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<MemberListDelegate> {
        return MemberListDelegate::class.java
    }
}
