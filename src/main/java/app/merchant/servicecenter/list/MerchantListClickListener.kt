/*
 * Handles clicks and long presses on the merchant list fragment's rows. A detail click, only in
 * the merchant manager tab and only once owner data is loaded, opens customer detail with the
 * row's id and the owner's id and full name. A long press marks the row selected and tells the
 * delegate to enter selection mode.
 */
package app.merchant.servicecenter.list

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.R
import com.lorneno.merchant.model.MerchantTabEnum
import com.lorneno.merchant.ui.servicecenter.customer.detail.CustomerDetailActivity
import com.lorneno.merchant.ui.servicecenter.merchant.list.MerchantManagerListDelegate
import com.lorneno.merchant.ui.servicecenter.merchant.list.MerchantManagerListFragment

class MerchantListClickListener(val fragment: MerchantManagerListFragment)
    : EmptyTouchDispatcher() {
    override fun onChildClick(childView: View, position: Int) {
        if (fragment.merchantTabEnum == MerchantTabEnum.MerchantManager) {
            val data = fragment.delegate.customerListAdapter.getItem(position)
            if (childView.id == R.id.clDetail) {
                // Inside run, id and fullName are the owner's, while data.id belongs to the
                // clicked row.
                fragment.merchantModel.owner.value?.data?.run {
                    CustomerDetailActivity.start(fragment.requireActivity(), data.id, id, fullName)
                }
            }
        }
    }

    override fun onItemLongPress(childView: View?, position: Int) {
        val target = fragment.delegate.customerListAdapter
        // Add only when not already selected, so repeated long presses keep a single copy.
        val item = target.getItem(position)
        if (!target.selectedItems.contains(item)) {
            target.selectedItems.add(item)
        }
        fragment.delegate.handleCartAction(MerchantManagerListDelegate.CartAction.EnterSelection)
    }
}
