/*
 * Drives the customer list screen's views: it supplies a view binding and a list adapter, both
 * created on first use, and switches the list into and out of a multi-select mode. The adapter's
 * lazy setup also attaches the layout manager, the adapter itself and a spacing divider to the
 * recycler view, so the recycler stays unconfigured until customerListAdapter is first read.
 * applyCartAction changes the mode, tells the hosting CustomerManagerActivity, and calls
 * refreshCheckedCount. refreshCheckedCount then sets the transfer button state and the count text
 * from the adapter's selectedItems.
 */
package com.lorneno.merchant.ui.servicecenter.customer.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.customer.list.CustomerListAdapter
import app.ui.base.BaseSimplePage
import app.ui.binding2.CustomerManagerListFragmentBinding
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.customer.CustomerManagerActivity

class CustomerManagerListDelegate : BaseSimplePage() {
    override fun getLayoutId() = R.layout.customer_manager_list_fragment

    // Binds the first child of the content view once and keeps it cached on the page
    val viewBinding: CustomerManagerListFragmentBinding by lazy {
        // A binding already stored in pendingData is reused; otherwise the static bind method is
        // looked up by reflection and invoked with a null receiver.
        var binding = pendingData as CustomerManagerListFragmentBinding?
        if (binding == null) {
            binding = CustomerManagerListFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CustomerManagerListFragmentBinding
            pendingData = binding
        }
        binding
    }
    val customerListAdapter: CustomerListAdapter by lazy {
        CustomerListAdapter(getActivity()).also {
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(getActivity())
            viewBinding.recyclerView.adapter = it
            // Adds dp_10 of empty space between rows and none after the last row.
            RecyclerViewDivider.with(getActivity()).apply {
                hideLastDivider()
                size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                asSpace()
            }.build().addTo(viewBinding.recyclerView)
        }
    }

    /**
     * The host activity must be a CustomerManagerActivity, since each branch casts to it. Entering
     * the mode keeps the current selection. Leaving and cancelling run the same steps, clear the
     * selection with selectAll(false), and differ only in the action forwarded to the activity.
     */
    fun applyCartAction(cartAction: CartAction) {
        when (cartAction) {
            CartAction.EnterSelectMode -> {
                viewBinding.checkedLayout.visibility = View.VISIBLE
                customerListAdapter.allSelected = true
                customerListAdapter.notifyDataSetChanged()
                refreshCheckedCount()
                (getActivity() as CustomerManagerActivity).onActionChanged(CartAction.EnterSelectMode)
            }
            CartAction.ExitSelectMode -> {
                viewBinding.checkedLayout.visibility = View.GONE
                customerListAdapter.allSelected = false
                customerListAdapter.notifyDataSetChanged()
                customerListAdapter.selectAll(false)
                (getActivity() as CustomerManagerActivity).onActionChanged(CartAction.ExitSelectMode)
                refreshCheckedCount()
            }
            CartAction.CancelSelect -> {
                viewBinding.checkedLayout.visibility = View.GONE
                customerListAdapter.allSelected = false
                customerListAdapter.notifyDataSetChanged()
                customerListAdapter.selectAll(false)
                (getActivity() as CustomerManagerActivity).onActionChanged(CartAction.CancelSelect)
                refreshCheckedCount()
            }
        }
    }

    /**
     * Example: with three items selected, the transfer button is enabled and the count text shows
     * the formatted string with 3. With none selected, the button is disabled and the text is
     * hidden.
     */
    fun refreshCheckedCount() {
        val list = customerListAdapter.selectedItems
        viewBinding.transferCustomerButton.isEnabled = list.isNotEmpty()
        if (list.isEmpty()) {
            viewBinding.checkedTextView.visibility = View.GONE
            return
        }
        viewBinding.checkedTextView.visibility = View.VISIBLE
        viewBinding.checkedTextView.text = getFormattedString(R.string.service_center_customer_checked_count, list.size);
    }

    override fun release() {
        super.release()
        setStatusBarStyle(getActivity())
    }

    override fun onInitialize() {
        viewBinding.addCustomerButton.text = getString(R.string.service_center_customer_add)
        viewBinding.transferCustomerButton.text = getString(R.string.service_center_customer_transfer)
    }

    sealed class CartAction {
        object EnterSelectMode : CartAction()
        object ExitSelectMode : CartAction()
        object CancelSelect : CartAction()
    }
}
