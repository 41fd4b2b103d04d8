/*
 * Binds each AddressInfo to one AddressItemBinding row of a swipeable list. onBindViewHolder shows
 * the default badge only for default addresses, fills in the receiver and phone, and joins the
 * address parts into one line. Taps on the edit button and the detail area go through the holder's
 * registered click ids. Taps on the delete layout go to itemClickListener together with the row's
 * SwipeItemLayout.
 */
package app.ui.address

import android.content.Context
import android.view.View

import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.ui.user.address.SwipeItemLayout

import app.ui.binding2.AddressItemBinding

import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class AddressListAdapter(context: Context) : ItemAdapter<AddressInfo>(context, R.layout.address_item) {

    override fun getBinderClass(viewType: Int): Class<AddressItemBinding> {
        return AddressItemBinding::class.java
    }



    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        val viewBinding = holder.boundData as AddressItemBinding

        viewBinding.defaultText.visibility = if (data.isDefault) View.VISIBLE else View.GONE
        viewBinding.receiverText.text = data.receiver
        viewBinding.phoneText.text = data.phone
        // A null city or region becomes an empty string, and no separator is added, so city null
        // and region "C" between "A" and "D" give "ACD".
        val detail = with(StringBuilder()) {
            append(data.province)
            append(data.city ?: "")
            append(data.region ?: "")
            append(data.address)
            toString()
        }
        viewBinding.addressText.text = detail


        // Child taps on edit and on the row reach the list's onChildClick only for registered ids.
        holder.addClickId(R.id.vEdit)
        holder.addClickId(R.id.clDetail)
        viewBinding.deleteLayout.setOnClickListener { dispatchItemClick(position, viewBinding, it) }

    }


    /**
     * Set by the list owner. While it is null, delete taps do nothing.
     */
    var itemClickListener: ((position: Int, view: View, swipeItemLayout: SwipeItemLayout) -> Unit)? = null
    private fun dispatchItemClick(position: Int ,viewBinding: AddressItemBinding ,view: View) {
        itemClickListener?.invoke(
            position,view,viewBinding.itemLayout
        )
    }

}
