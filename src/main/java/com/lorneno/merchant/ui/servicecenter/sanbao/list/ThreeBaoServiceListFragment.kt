/*
 * Drives the paged SanBao list. pageWrapper ties the delegate's adapter and refresh layout to a
 * loader that calls sanBaoModel.list with the current state filter, sort field, sort direction,
 * page and size. Results come back through the sanBaoModel.list LiveData into onPageResult, which
 * hands each page to the delegate or shows an error. Because the filters live in fields that the
 * loader reads on every request, pull-to-refresh and paging always use the latest filters.
 * onDispatchCreate wires the add button, registers both observers and then makes the first load.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.list

import android.content.Intent
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.SanBaoListResponse
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.model.SanBaoStateEnum
import com.lorneno.merchant.ui.servicecenter.authorize.AuthorizeActivity
import app.state.flags.SanBaoRefreshFlag
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui.base.BaseFragment
import app.util.AndroidUtils

class ThreeBaoServiceListFragment : BaseFragment<ThreeBaoServiceListDelegate>() {
    private val sanBaoModel by lazy {
        AndroidUtils.getViewModel(this, SanBaoModel::class.java)
    }

    /**
     * Starts at ALL; if loadFilters passes null, requests go out with a null state type.
     */
    private var stateFilter: SanBaoStateEnum? = SanBaoStateEnum.ALL

    /**
     * Both status and keyword are null until loadFilters sets them, so the first requests carry no
     * sort.
     */
    var status: Int? = null
    var keyword: String? = null

    /**
     * initRefresh runs lazily on the first reloadData, once the delegate's views exist. The loader
     * lambda reads the fields each time it runs, not when it is created.
     */
    private val pageWrapper by lazy {
        viewDelegate.initRefresh(
            viewDelegate.orderListAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { page, size ->
                // list is a suspend call that posts its page to sanBaoModel.list.
                viewLifecycleOwner.lifecycleScope.launch {
                    sanBaoModel.list(
                        stateFilter?.type,
                        keyword,
                        status,
                        page,
                        size
                    )
                }
            },
            false
        )
    }

    override fun onDispatchCreate() {
        super.onDispatchCreate()
        with(viewDelegate) {
            setClickListeners(
                { view: View -> onAddClick(view) },
                R.id.btnAdd
            )
        }

        // A refresh event (SanBaoModel posts SanBaoRefreshFlag after a save) reloads from the first
        // page whatever its boolean value.
        SanBaoRefreshFlag.observe(viewLifecycleOwner, ::onRefreshEvent)
        // Registering against viewLifecycleOwner stops delivery when the view is destroyed and
        // avoids duplicate observers when the view is recreated.
        sanBaoModel.list.observe(viewLifecycleOwner, ::onPageResult)

        reloadData()
    }

    private fun onRefreshEvent(refresh: Boolean) {
        reloadData()
    }

    /**
     * Takes the claims screen's filter bar: the sort field and direction go out as the request's
     * orderBy (keyword) and orderType (status), the state as its state filter.
     */
    fun loadFilters(sortField: String?, sortType: Int?, state: SanBaoStateEnum?) {
        keyword = sortField
        status = sortType
        stateFilter = state
        reloadData()
    }

    /**
     * Loading is shown before the request; onPageResult then replaces it with the page or an error
     * message.
     */
    private fun reloadData() {
        viewDelegate.showLoading()
        pageWrapper.loadNext(true)
    }

    private fun onAddClick(view: View) {
        // If the fragment is detached, activity is null and the click does nothing.
        activity?.let {
            it.startActivity(
                Intent(it, AuthorizeActivity::class.java)
            )
        }
    }

    private fun onPageResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            // result.data is cast to PageResponse<SanBaoListResponse> before it reaches the
            // delegate.
            viewDelegate.onPageLoaded(result.data as PageResponse<SanBaoListResponse>)
        } else {
            viewDelegate.showError(result.msg)
        }
    }

    override fun getDelegateClass(): Class<ThreeBaoServiceListDelegate> {
        return ThreeBaoServiceListDelegate::class.java
    }
}
