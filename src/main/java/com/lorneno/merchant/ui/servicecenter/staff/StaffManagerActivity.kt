/*
 * Runs the staff management screen. It pages staff into the delegate's adapter through pageWrapper
 * and StaffModel.list, and toggles a staff member's frozen state when their row is checked. It
 * also reloads the list on any StaffRefreshEvent. Each request goes through staffModel.launch into
 * a result holder, whose LiveData reaches a handler here through InfoResultObserver. selectedStaff
 * and selectedPosition remember the last checked row so that onFrozenResult can update it.
 */
package com.lorneno.merchant.ui.servicecenter.staff

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.StaffModel
import com.lorneno.merchant.ui.servicecenter.staff.add.StaffAddActivity
import app.state.flags.StaffRefreshEvent
import app.ui.base.BaseActivity
import base.lifecycle.InfoResultObserver
import app.util.AndroidUtils

class StaffManagerActivity : BaseActivity<StaffManagerDelegate>() {
    private val staffModel by lazy {
        AndroidUtils.getViewModel(this, StaffModel::class.java)
    }
    /**
     * Only the most recent check is remembered, so a freeze result is always applied to the row
     * checked last.
     */
    private var selectedStaff: Staff? = null
    private var selectedPosition = 0

    private val pageWrapper by lazy {
        viewDelegate.initRefresh(
            viewDelegate.staffAdapter,
            viewDelegate.viewBinding.refreshLayout,
            { page, size ->
                staffModel.launch(staffModel.listResult) { staffModel.list(page, size) }
            },
            false)
    }

    override fun onReady() {
        super.onReady()

        viewDelegate.setClickListeners(
            { view: View -> onAddClick(view) },
            R.id.btnConfirm
        )
        // Checking a row records it and sends frozenOnOrOff for that staff id. The local state is
        // changed only later, in onFrozenResult.
        viewDelegate.staffAdapter.onItemChecked = { staff: Staff, position: Int ->
            selectedStaff = staff
            selectedPosition = position
            staffModel.launch(staffModel.frozenResult) { staffModel.frozenOnOrOff(staff.id) }
        }
        staffModel.listResultLive.observe(this, InfoResultObserver(this, Observer<InfoResult<PageResponse<Staff>>> { onListResult(it) }))
        StaffRefreshEvent.observe(this, InfoResultObserver(this, Observer<Boolean> { onRefreshEvent(it) }))

        // frozenResult
        staffModel.frozenResultLive.observe(this, InfoResultObserver(this, Observer<InfoResult<*>> { onFrozenResult(it) }))

        // The first page loads once every observer is registered.
        viewDelegate.showLoading()
        pageWrapper.loadNext(true)
    }

    private fun onAddClick(view: View) {
        startActivity(
            Intent(this, StaffAddActivity::class.java)
        )
    }

    override fun getDelegateClass(): Class<StaffManagerDelegate> {
        return StaffManagerDelegate::class.java
    }

    private fun onFrozenResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            // manual correct selectedStaff's state
            selectedStaff?.run {
                // Example: "on" becomes "off", while "off" or any other value becomes "on".
                state = if (state == "on") "off" else "on"
            }
        } else {
            // redraw the selected item
            viewDelegate.staffAdapter.notifyItemChanged(selectedPosition)
        }
    }

    private fun onListResult(result: InfoResult<PageResponse<Staff>>) {
        if (result.isSuccess) {
            // result.data is cast to PageResponse<Staff> before it reaches the delegate.
            viewDelegate.onPageLoaded(result.data as PageResponse<Staff>)
        } else {
            viewDelegate.showError(result.msg)
        }
    }

    /**
     * The boolean is not read, so every event shows loading and reloads the list.
     */
    private fun onRefreshEvent(refresh: Boolean) {
        viewDelegate.showLoading()
        pageWrapper.loadNext(true)
    }
}
