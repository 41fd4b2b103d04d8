/*
 * Drives a horizontal list that mixes authorised brands with an "add" entry: any item whose
 * brandId is null or empty is treated as the add entry. The layout selector maps each item to a
 * type and each type to a layout, getBinderClass maps the same type to a binding class, and
 * onBindViewHolder casts holder.boundData to that class, so all three must stay in agreement.
 * selectedPosition records which brand shows its cancel layout.
 */
package com.lorneno.merchant.ui.servicecenter.customer.detail

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.compat.CompatUtils
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AuthBrand
import app.ui.binding2.MerchantBrandAddItemLayoutBinding
import app.ui.binding2.BrandIconBinding as MerchantBrandItemLayoutBinding

class BrandListAdapter(context: Context) : SelectorAdapter<AuthBrand>(context, object :
    LayoutSelector<AuthBrand>() {
    /**
     * TextUtils.isEmpty is true for both null and "", so a brand with brandId "" gets type 1
     * (BrandAdd).
     */
    override fun getItemType(item: AuthBrand, position: Int): Int {
        return if (TextUtils.isEmpty(item.brandId)) {
            ItemTypeEnum.BrandAdd.type
        } else ItemTypeEnum.BrandItem.type
    }

    /**
     * Any type other than 0 falls through to the add layout.
     */
    override fun getLayoutRes(itemType: Int): Int {
        return if (ItemTypeEnum.BrandItem.type == itemType) {
            R.layout.merchant_brand_item_layout
        } else R.layout.merchant_brand_add_item_layout
    }
}) {
    @JvmField
    var selectedPosition = 0
    // Both the old and the new rows are notified, so the previous selection hides its cancel
    // layout and the new one shows it.
    fun setSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        notifyItemChanged(position)
        selectedPosition = position
    }

    enum class ItemTypeEnum(val type: Int) {
        BrandItem(0),
        BrandAdd(1);
    }

    override fun getBinderClass(viewType: Int): Class<*> {
        return if (ItemTypeEnum.BrandItem.type == viewType) {
            MerchantBrandItemLayoutBinding::class.java
        } else MerchantBrandAddItemLayoutBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val brand = getItem(position)
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.BrandItem.type) {
            val binding = holder.boundData as MerchantBrandItemLayoutBinding
            CompatUtils.loadImage(context, brand.logo, binding.brandIcon)
            // Only the row at selectedPosition shows the cancel layout.
            binding.cancelLayout.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
            holder.addClickId(R.id.llCancel)
            holder.addClickId(R.id.llDetail)
        } else {
            val binding = holder.boundData as MerchantBrandAddItemLayoutBinding
            holder.addClickId(R.id.btnAdd)
        }
    }
}
