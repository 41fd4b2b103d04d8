package app.home.discount

import android.content.Context
import android.graphics.Paint
import app.databinding.HomeItemDiscountGoodsBinding
import app.util.PriceUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Goods
import f.j.a.a.p3.t.h_2
import app.recycler.b
import app.recycler.j_2

class DiscountGoodsAdapter(context: Context) :
    b<Goods>(context, R.layout.home_item_discount_goods) {
    override fun onBindViewHolder(holder: j_2, position: Int) {
        // The cast relies on e() returning this binding class for every view type.
        val binding = holder.e as HomeItemDiscountGoodsBinding
        val goods = d(position)
        h_2.J0(a_4, goods.cover, binding.ivGoodsCover)
        binding.tvVipWholesalePrice.text =
            a_4.getString(R.string.goods_price_unit, PriceUtils.formatPrice(goods.vipWholesalePriceMin))
        binding.tvGoodsName.text = goods.goodsName
        binding.tvWholesalePrice.text =
            a_4.getString(R.string.goods_price_unit, PriceUtils.formatPrice(goods.wholesalePriceMin))
        binding.tvGuidePrice.text =
            a_4.getString(R.string.goods_guide_price, PriceUtils.formatPrice(goods.guidePriceMin))
        // Guide price is shown struck through
        binding.tvGuidePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    override fun e(viewType: Int): Class<HomeItemDiscountGoodsBinding> {
        return HomeItemDiscountGoodsBinding::class.java
    }

}
