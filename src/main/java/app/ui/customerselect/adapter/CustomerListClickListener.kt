package app.ui.customerselect.adapter

import android.view.View
import app.recycler.EmptyTouchDispatcher
import com.lorneno.merchant.api.Customer
import com.lorneno.merchant.ui.servicecenter.torreria.dialog.customer.list.CustomerListFragment

/**
 * 选择user list 点击事件
 */
class CustomerListClickListener(val fragment: CustomerListFragment) : EmptyTouchDispatcher() {
    /**
     * A tap on a row passes that Customer to fragment.onSelected. If no callback is set, the tap is
     * ignored.
     */
    override fun onItemClick(view: View, position: Int) {
        val item = fragment.delegate.customerListAdapter.getItem(position)
        val callback = fragment.onSelected
        if (callback != null) {
            // The cast fails if the adapter holds anything other than Customer.
            callback.invoke(item as Customer)
        }
    }
}
