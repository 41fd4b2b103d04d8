/*
 * Turns a row click into a staff selection: the item at that position is read from the fragment's
 * list adapter and passed to onStaffSelected, if set.
 */
package app.ui.staff.select.adapter

import android.view.View
import com.lorneno.merchant.ui.servicecenter.customer.list.dialog.list.StaffListFragment
import app.recycler.EmptyTouchDispatcher

class StaffItemClickListener(val fragment: StaffListFragment):EmptyTouchDispatcher() {
    override fun onItemClick(view: View?, position: Int) {
        val item = fragment.delegate.customerListAdapter.getItem(position)
        fragment.onStaffSelected?.invoke(item)
    }
}
