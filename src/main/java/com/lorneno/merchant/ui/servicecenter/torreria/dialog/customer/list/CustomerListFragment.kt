/*
 * Fragment that loads the customer list for a keyword and shows it. Depending on
 * DistributorRoleFlag, loadData queries either the customer model or the merchant model. The
 * fragment observes each model's LiveData, maps the returned records to Customer objects and puts
 * them into the delegate's adapter. The owning dialog sets keyword and onSelected and calls
 * loadData for each search; dispatchCreate also runs one load when the fragment is created.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer.list

import app.ui.base.BaseFragment
import app.state.flags.DistributorRoleFlag
import app.ui.customerselect.adapter.CustomerListClickListener
import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.api.CustomerListResponse
import com.lorneno.merchant.api.MerchantListResponse
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CustomerModel
import com.lorneno.merchant.model.MerchantModel
import app.util.AndroidUtils

class CustomerListFragment : BaseFragment<CustomerListDelegate>() {

    /**
     * Callback for a chosen customer; the hosting dialog assigns it.
     */
    var onSelected: ((Customer) -> Unit)? = null

    var keyword: String? = null

    private val merchantModel: MerchantModel by lazy {
        AndroidUtils.getViewModel(this, MerchantModel::class.java)
    }

    private val customerModel: CustomerModel by lazy {
        AndroidUtils.getViewModel(this, CustomerModel::class.java)
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        delegate.viewBinding.rv.addOnItemTouchListener(
            CustomerListClickListener(this)
        )
        // The observers are bound to the view lifecycle, so they stop receiving results once the
        // view is destroyed.
        merchantModel.pageList.observe(viewLifecycleOwner, this::onMerchantsLoaded)
        customerModel.listData.observe(viewLifecycleOwner, this::onCustomersLoaded)
        loadData()
    }

    /**
     * Handles the non-distributor path. Progress is hidden first, even for a null result. Each
     * merchant record becomes a Customer whose id is its distributorId. Null records produce an
     * empty list, which clears the adapter. On failure the previous items stay and the message is
     * shown.
     */
    private fun onMerchantsLoaded(result: InfoResult<PageResponse<MerchantListResponse>>?) {
        delegate.dismissProgress()
        result ?: return
        if (result.isSuccess) {
            val customers = mutableListOf<Customer>().apply {
                result.data?.records?.map {
                    Customer(
                        id = it.distributorId,
                        name = it.merchantName,
                        phone = it.contactNumber,
                        sex = it.sex
                    )
                }?.let { addAll(it) }
            }
            delegate?.customerListAdapter?.items = customers
            delegate?.customerListAdapter?.notifyDataSetChanged()
        } else {
            delegate.showError(result.msg)
        }
    }

    /**
     * Same flow for distributors, but id, customerName and phone map directly from each record.
     */
    private fun onCustomersLoaded(result: InfoResult<PageResponse<CustomerListResponse>>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            val customers = mutableListOf<Customer>().apply {
                result.data?.records?.map {
                    Customer(
                        id = it.id,
                        name = it.customerName,
                        phone = it.phone,
                        sex = it.sex
                    )
                }?.let { addAll(it) }
            }
            delegate?.customerListAdapter?.items = customers
            delegate?.customerListAdapter?.notifyDataSetChanged()
        } else {
            delegate.showError(result.msg)
        }
    }

    /**
     * Requests page 1 with a page size of Int.MAX_VALUE, so a single call returns every match. A
     * null flag counts as non-distributor. The merchant query receives an empty string in place of
     * a null keyword, while the customer query gets the null unchanged.
     */
    fun loadData() {
        delegate.showProgress(null)
        if (DistributorRoleFlag.value == true) {
            customerModel.list(1, Int.MAX_VALUE, keyword)
        } else {
            merchantModel.list(1, Int.MAX_VALUE, keyword ?: "")
        }
    }

    override fun getDelegateClass(): Class<CustomerListDelegate> {
        return CustomerListDelegate::class.java
    }

}
