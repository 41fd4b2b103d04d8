/*
 * Bottom sheet that lists customers to pick from, loaded from one of two sources chosen by
 * DistributorRoleFlag. Both observers map their records into Customer, put one no-argument
 * Customer at index 0 for the adapter's add row, and replace the adapter's items wholesale. The
 * observers are registered before the request is made, and each one dismisses the progress shown
 * just before the request. onCustomerSelected stays null unless the caller assigns it.
 */
package com.lorneno.merchant.ui.scan.list.customer

import app.util.AndroidUtils
import android.view.Gravity
import androidx.lifecycle.Observer
import app.ui.base.BaseDialogFragment
import app.state.flags.DistributorRoleFlag
import app.scan.dialog.ScanGoodsCustomerClickHandler
import app.scan.dialog.ScanGoodsCustomerListDelegate
import base.lifecycle.InfoResultObserver as FragmentResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.api.CustomerListResponse
import com.lorneno.merchant.api.MerchantListResponse
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CustomerModel
import com.lorneno.merchant.model.MerchantModel
class ScanGoodsCustomerListDialog :
    BaseDialogFragment<ScanGoodsCustomerListDelegate>() {

    private val merchantModel by lazy {
        AndroidUtils.getViewModel(this, MerchantModel::class.java) as MerchantModel
    }

    private val customerModel by lazy {
        AndroidUtils.getViewModel(this, CustomerModel::class.java) as CustomerModel
    }

    /**
     * The callback through which the picked customer is handed back. ScanGoodsCustomerSelectDialog
     * sets it right after show().
     */
    var onCustomerSelected: ((Customer) -> Unit)? = null

    override fun initView() {
        super.initView()
        setLayout(1.0f, 0.6f, Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        page?.setClickListeners({
            dismiss()
        }, R.id.ivBack)

        page?.setClickListeners({
            dismiss()
        }, R.id.ivClose)

        // Taps on list rows are handled by ScanGoodsCustomerClickHandler, which is given this
        // dialog.
        page?.customerRecyclerView?.addOnItemTouchListener(
            ScanGoodsCustomerClickHandler(this)
        )

        // The result type is nullable here, so a null result takes the failure branch and shows
        // it?.msg.
        val merchantObserver = Observer<InfoResult<PageResponse<MerchantListResponse>>?> {
            page.dismissProgress()
            if (it != null && it.isSuccess) {
                val list = arrayListOf<Customer>()
                // This no-argument Customer comes before the fetched records; the adapter draws
                // items with a null or empty id as the add row.
                list.add(Customer())
                val data = it.data as PageResponse<MerchantListResponse>?
                if (data != null) {
                    // If records is null, the list holds only the leading entry, so the picker
                    // still shows the add row.
                    data.records?.map {
                        Customer(it.id, it.merchantName, it.contactNumber, it.sex)
                    }?.let {
                        list.addAll(it)
                    }
                }
                // The whole list is replaced, and the full notify redraws every row.
                page?.customerAdapter?.items = list
                page?.customerAdapter?.notifyDataSetChanged()
            } else {
                page.showToast(it?.msg)
            }
        }
        merchantModel.pageList.observe(this, FragmentResultObserver(this, merchantObserver))

        // This observer's type is not nullable, so unlike the merchant observer it does no null
        // check before reading isSuccess.
        val customerObserver = Observer<InfoResult<PageResponse<CustomerListResponse>>> {
            page.dismissProgress()
            if (it.isSuccess) {
                val list = arrayListOf<Customer>()
                list.add(Customer())
                val data = it.data as PageResponse<CustomerListResponse>?
                if (data != null) {
                    data.records?.map {
                        // Customer records keep customerName and phone, while merchant records
                        // fill the same Customer slots from merchantName and contactNumber.
                        Customer(it.id, it.customerName, it.phone, it.sex)
                    }?.let {
                        list.addAll(it)
                    }
                }
                page?.customerAdapter?.items = list
                page?.customerAdapter?.notifyDataSetChanged()
            } else {
                page.showToast(it.msg)
            }
        }
        customerModel.listData.observe(this, FragmentResultObserver(this, customerObserver))

        page.showProgress(null)
        // Comparing with true sends a null flag to the merchant branch. Page 1 with a page size of
        // Int.MAX_VALUE asks for every record in one page.
        if (DistributorRoleFlag.value == true) {
            customerModel.list(1, Int.MAX_VALUE, "")
        } else {
            merchantModel.list(1, Int.MAX_VALUE, "")
        }
    }

    override fun getDelegateClass(): Class<ScanGoodsCustomerListDelegate> {
        return ScanGoodsCustomerListDelegate::class.java
    }
}
