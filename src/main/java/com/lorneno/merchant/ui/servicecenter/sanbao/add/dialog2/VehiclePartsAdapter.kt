/*
 * Binds IntentionGoods rows for picking parts: image, name, spec, codes and guide price come from
 * the item, while the quantity controls are shown or hidden based on item.number. It registers
 * ivMinus, ivPlus and clDetail as click ids, and a dispatcher such as VehiclePartsClickListener
 * changes number and calls notifyItemChanged, which runs this bind again.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao.add.dialog2

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CartItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.bumptech.glide.Glide

class VehiclePartsAdapter(context: Context
) : ItemAdapter<IntentionGoods>(context, R.layout.vehicle_parts_select_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as CartItemBinding

        Glide.with(context).load(item.specPic).into(binding.goodsCover)
        binding.goodsName.text = item.goodsName
        binding.spec.text = context.getString(R.string.cart_spec, item.spec)
        binding.productCode.text = context.getString(R.string.service_center_product_code,
            TextStyleUtils.valueOrDefault(item.skuCode, context.getString(R.string.common_no)))
        binding.productBarCode.text = context.getString(R.string.service_center_product_bar_code,
            TextStyleUtils.valueOrDefault(item.skuBarCode, context.getString(R.string.common_no)))
        binding.salesPrice.text = context.getString(R.string.goods_guide_price,
            PriceFormatter.format(item.salesPrice))
        binding.number.text = item.number.toString()
        // With number 0 the minus icon is disabled, and both it and the count are gone, leaving
        // only plus; at 1 or more both are shown, so number 2 displays "2" with minus enabled.
        binding.minusIcon.isEnabled = item.number > 0
        binding.minusIcon.visibility = if (item.number > 0) View.VISIBLE else View.GONE
        binding.number.visibility = if (item.number > 0) View.VISIBLE else View.GONE
        holder.addClickId(R.id.ivMinus)
        holder.addClickId(R.id.ivPlus)
        holder.addClickId(R.id.clDetail)
    }

    override fun getBinderClass(position: Int): Class<CartItemBinding> {
        return CartItemBinding::class.java
    }
}
