/*
 * Binds customer rows with name, salesperson, phone, purchase count and total spend, and keeps a
 * multi-selection in selectedItems. Changing a check box or calling selectAll updates
 * selectedItems, redraws rows and calls onItemCheckedChange so the owner can react.
 */
package app.customer.list

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CustomerManagerItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CustomerListResponse

class CustomerListAdapter(context: Context) : ItemAdapter<CustomerListResponse>(context, R.layout.customer_manager_item) {

    /**
     * Membership is tested with contains and remove, so CustomerListResponse equality decides
     * which rows count as selected.
     */
    val selectedItems = ArrayList<CustomerListResponse>()
    /**
     * This flag only shows or hides every check box. Setting it to false leaves selectedItems
     * unchanged.
     */
    var allSelected = false
    /**
     * Invoked after each check box change and each selectAll call.
     */
    var onItemCheckedChange: (() -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)

        val binding = holder.boundData as CustomerManagerItemBinding
        binding.tvCustomerName.text = item.customerName
        // TextStyleUtils.valueOrDefault is given common_no as the fallback salesperson text.
        binding.tvSaleName.text = context.getString(
            R.string.service_center_customer_sale_value, TextStyleUtils.valueOrDefault(
                item.salesUserName,
                context.getString(R.string.common_no)
            )
        )
        binding.tvPhone.text = item.phone
        binding.tvConsumptionNumber.text =
            context.getString(R.string.service_center_customer_sale_count_value, item.buyNumber)
        binding.tvConsumptionPrice.text =
            context.getString(
                R.string.service_center_customer_sale_amount_value,
                PriceFormatter.format(item.totalConsume)
            )

        binding.cb.visibility = if (allSelected) View.VISIBLE else View.GONE
        // The old listener is removed before isChecked is restored, so rebinding a recycled holder
        // does not add or remove items as if the user had tapped.
        binding.cb.setOnCheckedChangeListener(null)
        binding.cb.isChecked = selectedItems.contains(item)
        binding.cb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedItems.add(item)
            } else {
                selectedItems.remove(item)
            }
            // This uses the position captured at bind time.
            notifyItemChanged(position)
            onItemCheckedChange?.invoke()
        }

        holder.addClickId(R.id.clDetail)
    }

    fun selectAll(selectAll: Boolean) {
        selectedItems.clear()
        if (selectAll) {
            // When items is null nothing is selected. Otherwise every current item is copied, so
            // 20 loaded rows give 20 selected.
            selectedItems.addAll(items ?: emptyList())
        }
        // Every row is rebound so that its check box matches the new selection.
        this.notifyDataSetChanged()
        onItemCheckedChange?.invoke()
    }

    override fun getBinderClass(position: Int): Class<CustomerManagerItemBinding> {
        return CustomerManagerItemBinding::class.java
    }
}
