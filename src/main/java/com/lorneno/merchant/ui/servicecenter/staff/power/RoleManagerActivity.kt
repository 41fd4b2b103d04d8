/*
 * Lists roles page by page and lets the user freeze or unfreeze each one. onReady wires the add
 * button, the row check listener and three observers, then shows loading and requests the first
 * page through the paging controller, whose loader launches roleModel.list into pageResult. A row
 * toggle stores the row's item and position and launches frozenOnOrOff into statusResult.
 * onFrozenStateResult then flips the stored item's state on success, or shows a toast and redraws
 * the row on failure. A RoleRefreshEvent signal shows loading and requests the list again the same
 * way.
 */
package com.lorneno.merchant.ui.servicecenter.staff.power

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.paging.PagingController
import app.servicecenter.staff.role.RoleClickHandler
import app.state.flags.RoleRefreshEvent
import app.ui.base.BaseActivity
import app.ui.base.BaseListPage
import app.util.AndroidUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.RoleInfo
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.RoleModel
import com.lorneno.merchant.ui.servicecenter.staff.role.AuthorityManagerActivity

class RoleManagerActivity : BaseActivity<RoleManagerDelegate>() {
    private val roleModel: RoleModel by lazy { AndroidUtils.getViewModel(this, RoleModel::class.java) }

    /**
     * Set together with selectedPosition by the check listener and read by onFrozenStateResult, so
     * the two describe the most recently toggled row.
     */
    private var selectedRole: RoleInfo? = null

    private var selectedPosition: Int = 0

    /**
     * Built on first use from the delegate's adapter and refresh layout; each page request passes
     * page and count to roleModel.list and posts the outcome to pageResult.
     */
    private val pageWrapper: PagingController<RoleInfo> by lazy {
        (delegate as BaseListPage).initRefresh(
            delegate.rvAdapter,
            delegate.viewBinding.refreshLayout, { page, count ->
                roleModel.launch(roleModel.pageResult as MutableLiveData<*>) { roleModel.list(page, count) }
            }, false
        )
    }

    override fun onReady() {
        super.onReady()

        delegate.setClickListeners(View.OnClickListener(this::onAddRoleClick), R.id.btnConfirm)

        delegate.rvAdapter.checkListener = { item: RoleInfo, position: Int ->
            selectedRole = item
            selectedPosition = position
            roleModel.launch(roleModel.statusResult as MutableLiveData<*>) { roleModel.frozenOnOrOff(item.id) }
        }

        delegate.viewBinding.rv.addOnItemTouchListener(RoleClickHandler(this))

        roleModel.pageResult.observe(
            this, InfoResultObserver(
                this, Observer(this::onListResult)
            )
        )

        RoleRefreshEvent.observe(this, InfoResultObserver(this, Observer(this::onRefreshSignal)))

        roleModel.statusResult.observe(
            this, InfoResultObserver(
                this, Observer(this::onFrozenStateResult)
            )
        )

        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<RoleManagerDelegate> = RoleManagerDelegate::class.java

    private fun onRefreshSignal(b: Boolean) {
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    private fun onAddRoleClick(view: View) {
        AuthorityManagerActivity.start(this, "")
    }

    private fun onListResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            delegate.onPageLoaded(result.data as PageResponse<RoleInfo>)
        } else {
            delegate.showError(result.msg)
        }
    }

    private fun onFrozenStateResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            selectedRole?.let {
                // A stored value of "on" becomes "off"; any other value, including null-like or
                // unexpected strings, becomes "on".
                it.state = if (it.state == "on") {
                    "off"
                } else {
                    "on"
                }
            }
        } else {
            delegate.showToast(result.msg)
            // Redraws the toggled row from its item, whose state was left unchanged because the
            // request did not succeed.
            delegate.rvAdapter.notifyItemChanged(selectedPosition)
        }
    }

}
