/*
 * Loads all staff in one request and filters them on the device by keyword before giving them to
 * the adapter. dispatchCreate attaches the item click listener, starts observing listResultLive
 * and runs a first load with no keyword. Each later loadStaffList stores the keyword, shows
 * progress and fetches again, and onStaffListLoaded applies the stored keyword to the result when
 * it arrives.
 */
package com.lorneno.merchant.ui.servicecenter.customer.list.dialog.list

import app.util.AndroidUtils
import app.ui.base.BaseFragment
import app.ui.staff.select.adapter.StaffItemClickListener
import com.lorneno.merchant.api.Staff
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.StaffModel
class StaffListFragment  : BaseFragment<StaffListDelegate>() {
    private val staffModel by lazy { AndroidUtils.getViewModel(this, StaffModel::class.java) as StaffModel }
    var onStaffSelected: ((Staff) -> Unit)? = null
    /** The last search keyword; empty or null shows every staff member. */
    private var keyword: String? = null

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.rv.addOnItemTouchListener(StaffItemClickListener(this))
        staffModel.listResultLive.observe(this) { onStaffListLoaded(it) }
        loadStaffList()
    }

    /**
     * A successful result with null records or none that match the keyword shows the empty
     * layout; the adapter still gets the matching records, which may be null.
     */
    private fun onStaffListLoaded(it: InfoResult<PageResponse<Staff>>) {
        delegate.dismissProgress()
        if (it.isSuccess) {
            val list = it.data
            val records = list?.records?.filter { staff ->
                keyword.isNullOrEmpty() || listOf(staff.fullName, staff.account).any { text -> text?.contains(keyword!!) == true }
            }
            val hasData = (records?.isEmpty() == false)
            if (hasData) {
                delegate.restoreView()
            } else {
                delegate.showLayout(null, -1, -1, null)
            }
            delegate?.customerListAdapter?.items  = records
            delegate?.customerListAdapter?.notifyDataSetChanged()
        } else {
            // On failure the adapter keeps the items it already had.
            delegate.showError(it.msg)
        }
    }

    fun loadStaffList(keyword: String? = null) {
        this.keyword = keyword
        delegate.showProgress(null)
        // Requests page 1 with page size Int.MAX_VALUE so one page holds every record; the keyword
        // is not sent and is applied only when the result arrives.
        staffModel.launch(
            staffModel.listResult
        ) {
            staffModel.list(
                1,
                Int.MAX_VALUE
            )
        }
    }

    override fun getDelegateClass(): Class<StaffListDelegate> {
        return StaffListDelegate::class.java
    }

}
