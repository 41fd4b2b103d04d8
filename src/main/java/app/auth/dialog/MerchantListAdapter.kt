/*
 * Shows each MerchantListResponse as a customer_transfer_item row bound through UserItemBinding,
 * filling only the merchant name and registering the delete icon as clickable.
 */
package app.auth.dialog

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.UserItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MerchantListResponse

class MerchantListAdapter(context: Context) : ItemAdapter<MerchantListResponse>(context, R.layout.customer_transfer_item) {

    private var data = ArrayList<MerchantListResponse>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val item = getItem(position)
        // getBinderClass names UserItemBinding for every position, which matches this cast; any
        // other binding type would throw ClassCastException.
        val sds = holder.boundData as UserItemBinding
        sds.tvName.text = item.merchantName
        holder.addClickId(R.id.ivDelete)
    }

    override fun getBinderClass(position: Int): Class<UserItemBinding> {
        return UserItemBinding::class.java
    }
}
