/*
 * Runs the customer list screen: it pages customers from CustomerModel, keeps the select-all box
 * in step with row selection, and transfers selected customers to a staff member. Page results
 * arrive through the listData observer, which hands them to the delegate and leaves select mode
 * after a first-page load; creation and every CustomerRefreshEvent restart loading through
 * reloadList. A transfer goes from a staff dialog to a confirmation dialog listing the selected
 * customers, then to customerTransfer. onTransferResult reports that result, like any
 * updateStateLive result, as a toast. The type argument decides which add screen opens and hides
 * the add button on the transfer tab.
 */
package com.lorneno.merchant.ui.servicecenter.customer.list

import android.view.View
import app.auth.dialog.MerchantSelectDialog
import app.customer.list.CustomerListItemListener
import androidx.lifecycle.lifecycleScope
import app.paging.PagingController
import app.state.flags.CustomerRefreshEvent
import app.ui.base.BaseFragment
import app.util.AndroidUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CustomerListResponse
import com.lorneno.merchant.api.CustomerOwner
import com.lorneno.merchant.api.CustomerTransferRequest
import com.lorneno.merchant.api.MerchantListResponse
import com.lorneno.merchant.model.CustomerModel
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.model.customerTransfer
import com.lorneno.merchant.model.queryOwner
import kotlinx.coroutines.launch
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import com.lorneno.merchant.ui.servicecenter.customer.list.dialog.StaffSelectDialog
import com.lorneno.merchant.ui.servicecenter.merchant.add.MerchantAddActivity

class CustomerManagerListFragment : BaseFragment<CustomerManagerListDelegate>() {

    val customerModel: CustomerModel by lazy {
        AndroidUtils.getViewModel(this, CustomerModel::class.java)
    }

    val merchantTabEnum: MerchantTabEnum by lazy {
        // The type argument must hold a MerchantTabEnum; if it is missing, the cast to the
        // non-null type throws on first access.
        arguments?.getSerializable("type") as MerchantTabEnum
    }

    override fun getDelegateClass() = CustomerManagerListDelegate::class.java

    val pageWrapper: PagingController<CustomerListResponse> by lazy {
        // The loader lambda reads keyword on every page request, so a new keyword takes effect on
        // the next load. First access also reads customerListAdapter, which wires up the recycler
        // view.
        delegate.initRefresh(delegate.customerListAdapter, delegate.viewBinding.refreshLayout, { page, size ->
            customerModel.list(page, size, keyword)
        }, false)
    }

    var keyword: String? = null

    /** The signed-in owner (query-owner), handed to the detail screen. */
    var owner: CustomerOwner? = null

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.recyclerView.addOnItemTouchListener(CustomerListItemListener(this))
        delegate.customerListAdapter.onItemCheckedChange = {
            this@CustomerManagerListFragment.delegate.refreshCheckedCount()
            if (delegate.customerListAdapter.selectedItems.size < this@CustomerManagerListFragment.delegate.customerListAdapter.itemCount) {
                delegate.viewBinding.selectAllCheckBox.setOnCheckedChangeListener(null)
                delegate.viewBinding.selectAllCheckBox.isChecked = false
                bindCheckedListener()
            } else {
                delegate.viewBinding.selectAllCheckBox.isChecked = true
            }
        }
        bindCheckedListener()
        delegate.setClickListeners({
            val staffDialog = StaffSelectDialog()
            staffDialog.show(requireActivity().supportFragmentManager, "StaffSelectDialog")
            staffDialog.onStaffSelected = { staff ->
                val selectedItems = delegate.customerListAdapter.selectedItems
                val merchants = selectedItems.map { responseItem -> MerchantListResponse(responseItem.id, "", null, null, null, responseItem.customerName, null, responseItem.phone, 0, 0.0) }
                val hostActivity = activity
                MerchantSelectDialog().apply {
                    show(hostActivity!!.supportFragmentManager, "ConfirmDialog")
                    this.merchants.addAll(merchants)
                    searchKeyword = staff.fullName
                    // Only the ids of the list passed back by the dialog go into the transfer
                    // request, together with the chosen staff member's id and name.
                    callback = MerchantSelectDialog.MerchantSelectCallback { list ->
                        this@CustomerManagerListFragment.lifecycleScope.launch { // the list's scope: the dialog's own ends as it closes
                            onTransferResult(customerModel.customerTransfer(CustomerTransferRequest(list.map { it.id }, staff.id, staff.fullName)))
                        }
                    }
                }
            }
        }, R.id.btnTransferCustomer)
        delegate.setClickListeners({
            // Nothing opens if the fragment is detached or the tab is CustomerTransfer.
            activity?.also {
                if (merchantTabEnum == MerchantTabEnum.MerchantManager) {
                    MerchantAddActivity.start(it, "")
                } else if (merchantTabEnum == MerchantTabEnum.CustomerManager) {
                    CustomerAdd2Activity.start(it, "", null)
                }
            }
        }, R.id.btnAddCustomer)
        customerModel.listData.observe(this) { result ->
            delegate.dismissProgress()
            if (result.isSuccess) {
                delegate.onPageLoaded(result.data)
                // After a load of the first page, select mode is left, which also clears any
                // current selection.
                if (pageWrapper.isFirstPage()) {
                    delegate.applyCartAction(CustomerManagerListDelegate.CartAction.ExitSelectMode)
                }
                // The total falls back to 0 when the page data is null.
                delegate.viewBinding.totalNumberTextView.text = delegate.getFormattedString(R.string.service_center_customer_total, result.data?.total ?: 0)
            } else {
                delegate.showError(result.msg)
            }
        }
        CustomerRefreshEvent.observe(this) {
            reloadList()
        }
        customerModel.updateStateLive.observe(this) { result -> onTransferResult(result) }
        if (merchantTabEnum == MerchantTabEnum.CustomerTransfer) {
            delegate.viewBinding.addCustomerButton.visibility = View.GONE
            delegate.viewBinding.space.visibility = View.GONE
        }

        reloadList()
        // owner stays null until this query finishes, and also if it returns no data.
        lifecycleScope.launch { owner = customerModel.queryOwner().data as CustomerOwner? }
    }

    private fun onTransferResult(result: com.lorneno.merchant.base.framework.InfoResult<*>) {
        if (result.isSuccess) {
            delegate.showToast(getString(R.string.merchant_transfer_merchant_success_tips));
        } else {
            delegate.showToast(result.msg);
        }
    }

    private fun bindCheckedListener() {
        delegate.viewBinding.selectAllCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            delegate.customerListAdapter.selectAll(isChecked)
        }
    }

    /**
     * The listData observer dismisses the progress shown here when the page result arrives.
     */
    fun reloadList() {
        delegate.showProgress(null)
        pageWrapper.loadNext(true)
    }
}
