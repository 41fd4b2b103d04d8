/*
 * Binds Goods into discount-goods cards in a flat list: cover, name, VIP wholesale price,
 * wholesale price and a struck-through guide price. It uses ItemAdapter's view-binding support.
 * getBinderClass names GoodsCoverItemBinding for every view type, and onBindViewHolder casts each
 * holder's binding to that class before filling it.
 */
package app.home.discount

import com.bumptech.glide.Glide
import android.content.Context
import android.graphics.Paint
import app.ui.binding2.GoodsCoverItemBinding
import app.util.PriceFormatter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Goods
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class DiscountGoodsAdapter(context: Context) :
    ItemAdapter<Goods>(context, R.layout.home_item_discount_goods) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The cast relies on getBinderClass() returning this binding class for every view type.
        val binding = holder.binding as GoodsCoverItemBinding
        val goods = getItem(position)
        // The two wholesale prices use the goods_price_unit template, and the guide price uses
        // goods_guide_price, each after PriceFormatter.
        Glide.with(context).load(goods.cover).into(binding.ivGoodsCover)
        binding.tvVipWholesalePrice.text =
            context.getString(R.string.goods_price_unit, PriceFormatter.format(goods.vipWholesalePriceMin))
        binding.tvGoodsName.text = goods.goodsName
        binding.tvWholesalePrice.text =
            context.getString(R.string.goods_price_unit, PriceFormatter.format(goods.wholesalePriceMin))
        binding.tvGuidePrice.text =
            context.getString(R.string.goods_guide_price, PriceFormatter.format(goods.guidePriceMin))
        // Guide price is shown struck through
        binding.tvGuidePrice.paint.flags = binding.tvGuidePrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Every view type shares one binding class, which is what makes the cast in onBindViewHolder
     * hold.
     */
    override fun getBinderClass(viewType: Int): Class<GoodsCoverItemBinding> {
        return GoodsCoverItemBinding::class.java
    }

}
