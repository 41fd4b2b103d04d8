/*
 * Shows customers as rows in a list, writing each Customer's name and phone into a UserInfoBinding
 * row.
 */
package app.ui.customerselect.adapter

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.UserInfoBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Customer

class CustomerListAdapter(context: Context) :
    ItemAdapter<Customer>(context, R.layout.customer_select_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder.boundData as UserInfoBinding).apply {
            nameTextView.text = item.name
            phoneTextView.text = item.phone
        }
    }

    /**
     * Every position gets the same binding class, so the list has only one row type.
     * onBindViewHolder depends on this when it casts boundData to UserInfoBinding.
     */
    override fun getBinderClass(position: Int): Class<UserInfoBinding> {
        return UserInfoBinding::class.java
    }

}
