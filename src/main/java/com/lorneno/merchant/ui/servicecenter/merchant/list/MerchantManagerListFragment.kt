/*
 * Drives the list page: it loads pages through MerchantModel, feeds the results to the delegate
 * and handles the select-all box, add and transfer actions. dispatchCreate wires the selection
 * callback, click handlers and LiveData observers before it starts the first load, so no result
 * arrives unhandled. Query results flow pageHelper → MerchantModel.list → pageList →
 * onQueryResult. Transfers flow through two dialogs into merchantTransfer, and their result comes
 * back through merchantTransferResult.
 */
package com.lorneno.merchant.ui.servicecenter.merchant.list

import app.util.AndroidUtils
import android.view.View
import android.widget.CompoundButton
import app.ui.base.BaseFragment
import app.state.flags.MerchantRefreshEvent
import app.auth.dialog.MerchantSelectDialog
import app.merchant.servicecenter.list.MerchantListClickListener
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MerchantListResponse
import com.lorneno.merchant.api.MerchantOwner
import com.lorneno.merchant.api.MerchantTransferRequest
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.MerchantModel
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.customer.list.dialog.StaffSelectDialog
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity
class MerchantManagerListFragment : BaseFragment<MerchantManagerListDelegate>() {
    val merchantModel by lazy {
        AndroidUtils.getViewModel(this, MerchantModel::class.java)
    }
    /**
     * Casts the "type" argument without a null check, so a fragment created without it throws on
     * first access.
     */
    val merchantTabEnum: MerchantTabEnum by lazy {
        arguments?.getSerializable("type") as MerchantTabEnum
    }
    /**
     * Pages through list using the current keyword; a keyword change takes effect on the
     * next load.
     */
    val pageHelper by lazy {
        delegate.initRefresh(
            delegate.customerListAdapter,
            delegate.viewBinding.smartRefreshLayout, { page, size ->
            merchantModel.list(page, size, keyword.orEmpty())
        }, false)
    }
    /**
     * A null keyword is sent as an empty string.
     */
    var keyword:String?=null

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.rv.addOnItemTouchListener(MerchantListClickListener(this))
        // Keeps the "select all" box in sync with the selection without re-triggering its listener
        delegate.customerListAdapter.onSelectionChanged = {
            delegate.updateCheckedCount()
            if (delegate.customerListAdapter.selectedItems.size < delegate.customerListAdapter.itemCount) {
                // Detaches the listener first so that unchecking the box does not call
                // setAllSelected(false) and wipe the remaining selection.
                delegate.viewBinding.cbAll.setOnCheckedChangeListener(null)
                delegate.viewBinding.cbAll.isChecked = false
                bindCheckListener()
            } else {
                // The listener stays bound here; if the box was unchecked, this calls
                // setAllSelected(true). With an empty list, 0 < 0 is false, so the box ends up
                // checked.
                delegate.viewBinding.cbAll.isChecked = true
            }
        }
        bindCheckListener()
        delegate.setClickListeners(::onTransferClick,  R.id.btnTransferCustomer)
        delegate.setClickListeners(::onAddClick,  R.id.btnAddCustomer)
        // Null LiveData values are ignored in each of these observers.
        merchantModel.pageList.observe(this) { it?.let(::onQueryResult) }
        // Any refresh event reloads the list, whatever its value.
        MerchantRefreshEvent.observe(this, ::onLoadingChanged)
        merchantModel.merchantTransferResult.observe(this) { it?.let(::onTransferResult) }
        merchantModel.owner.observe(this) { it?.let(::onSuccessCheck) }
        // Transfer tabs have no add action, so the button and its spacer are hidden.
        if(merchantTabEnum == MerchantTabEnum.MerchantTransfer
                || merchantTabEnum == MerchantTabEnum.CustomerTransfer){
            delegate.viewBinding.btnAddCustomer.visibility = View.GONE
            delegate.viewBinding.space.visibility = View.GONE
        }
        reloadList()
        merchantModel.launch(merchantModel.ownerData) { merchantModel.queryOwner() }
    }

    /**
     * Dismisses the progress that reloadList showed, whether or not the query succeeded.
     */
    fun onQueryResult(result: InfoResult<PageResponse<MerchantListResponse>>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            delegate.onPageLoaded(result.data)
            // A fresh first page replaces the rows, so any selection mode from the old rows is
            // left.
            if(pageHelper.isFirstPage()){
                delegate.handleCartAction(MerchantManagerListDelegate.CartAction.ExitSelection)
            }
            // A missing page or total is shown as 0.
            delegate.viewBinding.tvTotalNumber.text = delegate.getFormattedString(R.string.service_center_merchant_total,result.data?.total?:0)
        } else {
            delegate.showError(result.msg)
        }
    }

    fun onLoadingChanged(b: Boolean?) {
        reloadList()
    }

    fun onSuccessCheck(result: InfoResult<MerchantOwner>) {
        result.isSuccess
    }

    fun onTransferResult(result: InfoResult<*>) {
        if (result.isSuccess) {
            delegate.showToast(getString(R.string.merchant_transfer_merchant_success_tips))
        } else {
            delegate.showToast(result.msg)
        }
    }

    fun reloadList(){
        delegate.showProgress(null)
        pageHelper.loadNext(true)
    }

    private fun bindCheckListener(){
        delegate.viewBinding.cbAll.setOnCheckedChangeListener(::onCheckedChanged)
    }
    /**
     * Every toggle, including one made by the user, selects or clears all rows in the adapter.
     */
    private fun onCheckedChanged(
            button: CompoundButton?,
            isChecked: Boolean
    ) {
        delegate.customerListAdapter.setAllSelected(isChecked)
    }

    /**
     * Only the MerchantManager and CustomerManager tabs open an add screen; any other tab does
     * nothing.
     */
    private fun onAddClick(view: View) {
        activity?.let{
            when {
              merchantTabEnum == MerchantTabEnum.MerchantManager  ->
                  MerchantAddActivity.start(it, "")
                merchantTabEnum == MerchantTabEnum.CustomerManager  ->
                    CustomerAdd2Activity.start(it, "", null)
            }

        }

    }

    /**
     * Chains two dialogs. The first picks a staff member, and the second opens with the selected
     * rows and the staff name as its search keyword. Its callback sends the ids of the merchants
     * it returns, with the staff id and name, as one transfer request, and onTransferResult
     * reports the outcome.
     */
    private fun onTransferClick(view: View) {
        val activity = requireActivity()
        val merchantSelectDialog = StaffSelectDialog()
        merchantSelectDialog.show(activity.supportFragmentManager, "StaffSelectDialog")
        merchantSelectDialog.onStaffSelected = {staff->
            MerchantSelectDialog().apply {
                show(this@MerchantManagerListFragment.activity!!.supportFragmentManager,"ConfirmDialog")
                merchants.addAll(this@MerchantManagerListFragment.delegate.customerListAdapter.selectedItems)
                searchKeyword = staff.fullName
                callback = MerchantSelectDialog.MerchantSelectCallback { merchant->
                    merchantModel.launch(merchantModel.merchantTransferData) {
                        merchantModel.merchantTransfer(MerchantTransferRequest(merchant.map { it.id },staff.id,staff.fullName))
                    }
                }
            }
        }
    }

    override fun getDelegateClass(): Class<MerchantManagerListDelegate> = MerchantManagerListDelegate::class.java
}
