/*
 * Shows a customer picker list where an item whose id is null or empty becomes an add row and
 * every other item becomes a customer row with name and phone. The anonymous LayoutSelector maps
 * each item to a view type, and that type picks both the layout and the binding class.
 * onBindViewHolder fills customer rows and checks the one at selectedPosition. That field is only
 * read during binding, so changing it needs a rebind before the check mark moves.
 */
package com.lorneno.merchant.ui.scan.list.customer

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ui.binding2.ContactItemBinding
import app.ui.binding2.EmptyViewBinding
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Customer

class ScanGoodsCustomerListAdapter(context: Context) :
    SelectorAdapter<Customer>(context, object : LayoutSelector<Customer>() {
        override fun getItemType(item: Customer, position: Int): Int {
            // TextUtils.isEmpty is true for both null and "", so a customer with no id is shown as
            // the add row.
            return if (TextUtils.isEmpty(item.id)) {
                ItemTypeEnum.CustomerAdd.type
            } else {
                ItemTypeEnum.CustomerItem.type
            }
        }

        override fun getLayoutRes(viewType: Int): Int {
            // Any view type other than CustomerItem, which here means CustomerAdd, gets the add
            // layout.
            return if (ItemTypeEnum.CustomerItem.type == viewType) {
                R.layout.scan_goods_customer_list_item
            } else {
                R.layout.merchant_add_item_layout
            }
        }
    }) {

    // -1 means no row is checked, because adapter positions start at 0.
    var selectedPosition = -1

    override fun getBinderClass(viewType: Int): Class<*> {
        return if (ItemTypeEnum.CustomerItem.type == viewType) {
            ContactItemBinding::class.java
        } else {
            EmptyViewBinding::class.java
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The type is worked out again from the item instead of being read from the holder, so it
        // matches the layout chosen for this position.
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.CustomerItem.type) {
            val binding = holder.boundData as ContactItemBinding
            binding.tvName.text = item.name
            binding.tvPhone.text = item.phone
            // Both branches set the visibility and the selected state because holders are
            // recycled; without the else branch a reused row would keep a stale check mark.
            if (selectedPosition == position) {
                setChildVisibility(holder, R.id.ivChecked, View.VISIBLE)
                holder.itemView.isSelected = true
            } else {
                setChildVisibility(holder, R.id.ivChecked, View.GONE)
                holder.itemView.isSelected = false
            }
        } else {
            // Only add rows register a click on btnAdd; customer rows get no click id here.
            holder.addClickId(R.id.btnAdd)
        }
    }

    enum class ItemTypeEnum(val type: Int) {
        CustomerItem(0),
        CustomerAdd(1) // 新增
    }
}
