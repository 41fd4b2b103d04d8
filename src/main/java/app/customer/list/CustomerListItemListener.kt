/*
 * Handles taps and long presses on customer rows. A tap on clDetail opens CustomerDetailActivity
 * for that customer and the fragment's owner. A long press adds the row to the adapter's selection
 * and switches the list into select mode.
 */
package app.customer.list

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import com.lorneno.merchant.ui.servicecenter.customer.list.CustomerManagerListDelegate
import com.lorneno.merchant.ui.servicecenter.customer.list.CustomerManagerListFragment

class CustomerListItemListener(private val fragment: CustomerManagerListFragment) : EmptyTouchDispatcher() {

    override fun onChildClick(child: View, position: Int) {
        val tab = fragment.merchantTabEnum
        // Taps do nothing on any tab other than CustomerManager, but onItemLongPress makes no such
        // tab check.
        if (tab != MerchantTabEnum.CustomerManager) return
        val delegate = fragment.delegate
        // The customer is read before the child id is checked.
        val customer = delegate.customerListAdapter.getItem(position)
        when (child.id) {
            R.id.clDetail -> {
                val owner = fragment.owner
                // With no owner the tap is ignored and no screen opens.
                owner ?: return
                CustomerDetailActivity.start(fragment.requireActivity(),
                    customer.id, owner.id, owner.fullName)
            }
        }
    }

    /**
     * A long press adds the row to the selection before entering select mode. A row that is
     * already selected is not added again.
     */
    override fun onItemLongPress(child: View, position: Int) {
        val adapter = fragment.delegate.customerListAdapter
        val item = adapter.getItem(position)
        if (item !in adapter.selectedItems) adapter.selectedItems.add(item)
        fragment.delegate.applyCartAction(CustomerManagerListDelegate.CartAction.EnterSelectMode)
    }
}
