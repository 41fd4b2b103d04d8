/*
 * Binds merchant rows for the service-center list and keeps a multi-select list. Each bind fills
 * name, sales person (or a fallback text), phone, consumption count and formatted amount. It then
 * shows the checkbox only in selectable mode and syncs it with selectedItems. Checkbox changes and
 * setAllSelected update that list and fire onSelectionChanged.
 */
package app.merchant.servicecenter.list

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CustomerItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.MerchantListResponse

class MerchantListAdapter(context: Context) : ItemAdapter<MerchantListResponse>(context, R.layout.merchant_manager_item){

    var selectable: Boolean = false
    val selectedItems: MutableList<MerchantListResponse> = ArrayList()

    override fun getBinderClass(position: Int): Class<CustomerItemBinding> {
        return CustomerItemBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding: CustomerItemBinding = holder.binding as CustomerItemBinding
        binding.tvCustomerName.text = item.merchantName
        binding.tvSaleName.text = context.getString(R.string.service_center_customer_sale_value,
            TextStyleUtils.valueOrDefault(item.salesUserName, context.getString(R.string.common_no)))
        binding.tvPhone.text = item.contactNumber
        binding.tvConsumptionNumber.text = context.getString(R.string.service_center_customer_sale_count_value,
            item.consumptionNumber)
        binding.tvConsumptionPrice.text = context.getString(R.string.service_center_customer_sale_amount_value,
            PriceFormatter.format(item.consumptionAmount))
        binding.cb.visibility = if (selectable) View.VISIBLE else View.GONE
        // The listener is cleared before isChecked is set, so restoring state on a recycled view
        // cannot fire the previous row's listener and add or remove the wrong item.
        binding.cb.setOnCheckedChangeListener(null)
        binding.cb.isChecked = selectedItems.contains(item)
        binding.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) selectedItems.add(item) else selectedItems.remove(item)
            // The row is rebound after each toggle, which re-syncs its checkbox with
            // selectedItems.
            notifyItemChanged(position)
            onSelectionChanged?.invoke()
        }
        holder.addClickId(R.id.clDetail)
    }

    var onSelectionChanged: (() -> Unit)? = null

    fun setAllSelected(selected: Boolean) {
        selectedItems.clear()
        // Selecting all copies every current item; a null items list leaves the selection empty.
        if (selected) selectedItems.addAll(items ?: emptyList())
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

}
