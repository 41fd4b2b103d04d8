/*
 * Binds each Staff to a customer_select_item row through UserInfoBinding, showing fullName as the
 * name and account in the phone field.
 */
package app.ui.staff.select.adapter

import android.content.Context
import app.ui.binding2.UserInfoBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Staff
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class StaffSelectAdapter(context: Context) : ItemAdapter<Staff>(
    context, R.layout.customer_select_item) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as UserInfoBinding
        with(binding){
            nameTextView.text = item.fullName
            // The phone view shows the account value as it is, with no formatting.
            phoneTextView.text = item.account
        }
    }

    override fun getBinderClass(position: Int): Class<UserInfoBinding> {
        return UserInfoBinding::class.java
    }
}
