/*
 * Shows the merchant or customer list page and switches it between normal and selection mode. The
 * fragment calls handleCartAction with a CartAction. That toggles the checked bar and the
 * adapter's selectable flag, and passes the same action to the hosting MerchantManagerActivity.
 * Each branch then calls updateCheckedCount, which syncs the transfer button and the count label
 * with the adapter's current selection.
 */
package com.lorneno.merchant.ui.servicecenter.merchant.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.CustomerListBinding
import com.lorneno.merchant.ui.servicecenter.merchant.MerchantManagerActivity
import app.merchant.servicecenter.list.MerchantListAdapter
import app.ui.base.BaseSimplePage

class MerchantManagerListDelegate : BaseSimplePage(){
    /**
     * Commands for handleCartAction; ExitSelection and ResetSelection run identical steps here and
     * differ only in the value handed to the activity.
     */
    sealed class CartAction {
        object EnterSelection : CartAction()
        object ExitSelection : CartAction()
        object ResetSelection : CartAction()
    }



    // Binds the first child of the content view on first use and keeps it in the page's binding cache
    val viewBinding: CustomerListBinding by lazy {
        (pendingData as CustomerListBinding?)
            ?: (CustomerListBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CustomerListBinding)
                .also { pendingData = it }
    }

    /**
     * The first access also attaches a linear layout manager, this adapter and a 10dp blank
     * divider (none after the last row) to rv, so reading it sets up the RecyclerView as a side
     * effect and needs viewBinding to be bindable.
     */
    val customerListAdapter by lazy {
        MerchantListAdapter(getActivity()).apply {
            viewBinding.rv.run {
                layoutManager = LinearLayoutManager(getActivity())
                adapter = this@apply
                RecyclerViewDivider.with(getActivity()).apply {
                    hideLastDivider()
                    size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                    asSpace()
                }.build().addTo(viewBinding.rv)
            }
        }
    }

    override fun getLayoutId() = R.layout.merchant_manager_list_fragment

    /**
     * Restores the status bar style for the activity after the base page has released its
     * resources.
     */
    override fun release() {
        super.release()
        setStatusBarStyle(getActivity())
    }

    override fun onInitialize() {
        viewBinding.btnAddCustomer.text = getString(R.string.service_center_merchant_add)
        viewBinding.btnTransferCustomer.text = getString(R.string.service_center_merchant_transfer)
    }

    /**
     * Casts the host to MerchantManagerActivity, so this page must only be shown inside that
     * activity.
     */
    fun handleCartAction(cartAction: CartAction) {
      when(cartAction) {
          CartAction.EnterSelection -> {
              viewBinding.llChecked.visibility = View.VISIBLE
              customerListAdapter.selectable = true
              // Rebinds every row so each one redraws with the new selectable flag.
              customerListAdapter.notifyDataSetChanged()
              (getActivity<MerchantManagerActivity>()).applyActionState(cartAction)
              updateCheckedCount()
          }
          CartAction.ExitSelection -> {
              viewBinding.llChecked.visibility = View.GONE
              customerListAdapter.selectable = false
              customerListAdapter.notifyDataSetChanged()
              // Clears any leftover selection so that updateCheckedCount below sees zero items,
              // disables transfer and hides the label.
              customerListAdapter.setAllSelected(false)
              (getActivity<MerchantManagerActivity>()).applyActionState(cartAction)
              updateCheckedCount()
          }
          CartAction.ResetSelection -> {
              viewBinding.llChecked.visibility = View.GONE
              customerListAdapter.selectable = false
              customerListAdapter.notifyDataSetChanged()
              customerListAdapter.setAllSelected(false)
              (getActivity<MerchantManagerActivity>()).applyActionState(cartAction)
              updateCheckedCount()
          }
      }
    }

    /**
     * With 3 rows selected, transfer is enabled and the label shows the formatted count of 3; with
     * none selected, the button is disabled and the label is hidden.
     */
    fun updateCheckedCount() {
        val checked = customerListAdapter.selectedItems
        viewBinding.btnTransferCustomer.isEnabled = checked.isNotEmpty()
        if(checked.isEmpty()) {
            viewBinding.tvChecked.visibility = View.GONE
        } else {
            viewBinding.tvChecked.visibility = View.VISIBLE
            viewBinding.tvChecked.text = getFormattedString(R.string.service_center_merchant_checked_count,checked.size)
        }
    }

}
