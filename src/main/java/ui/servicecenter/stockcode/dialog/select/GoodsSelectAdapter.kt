/*
 * Binds goods rows showing the picture, name, spec, product and bar codes, guide price and a
 * quantity counter. When a row binds, the first goodsList entry with the same specCode gives the
 * row its number and is then removed, so each seed applies once. The minus button and the count
 * show only for positive quantities. The minus, plus and detail views are registered as click
 * targets.
 */
package ui.servicecenter.stockcode.dialog.select

import android.content.Context
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.GoodsCartItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.bumptech.glide.Glide

/**
 * 选中商品适配器
 */
class GoodsSelectAdapter(context: Context) : ItemAdapter<IntentionGoods>(context, R.layout.goods_select_item) {
    /**
     * Seed quantities that binding consumes; null means no seeding.
     */
    var goodsList: ArrayList<IntentionGoods>? = null

    override fun getBinderClass(position: Int) = GoodsCartItemBinding::class.java
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val goods = getItem(position)
        val binding = holder.boundData as GoodsCartItemBinding
        Glide.with(context).load(goods.specPic).into(binding.goodsCoverImage)
        binding.goodsNameText.text = goods.goodsName
        binding.specText.text = context.getString(R.string.cart_spec, goods.spec)
        binding.productCodeText.text = context.getString(R.string.service_center_product_code, TextStyleUtils.valueOrDefault(goods.skuCode, context.getString(R.string.common_no)))
        binding.barCodeText.text = context.getString(R.string.service_center_product_bar_code, TextStyleUtils.valueOrDefault(goods.skuBarCode, context.getString(R.string.common_no)))
        binding.salesPriceText.text = context.getString(R.string.goods_guide_price, PriceFormatter.format(goods.salesPrice))

        // Example: goodsList holds one entry with specCode A and number 3. Binding the A row sets
        // its number to 3 and removes the entry, so later rebinds keep the row's own number.
        val goodsIntentionList = goodsList?.filter { it.specCode == goods.specCode }
        if (goodsIntentionList != null && goodsIntentionList.isNotEmpty()) {
            goods.number = goodsIntentionList[0].number
            goodsList?.remove(goodsIntentionList[0])
        }
        binding.numberText.text = goods.number.toString()
        binding.minusButton.isEnabled = goods.number > 0
        binding.minusButton.visibility = if (goods.number > 0) View.VISIBLE else View.GONE
        binding.numberText.visibility = if (goods.number > 0) View.VISIBLE else View.GONE
        holder.addClickId(R.id.ivMinus)
        holder.addClickId(R.id.ivPlus)
        holder.addClickId(R.id.clDetail)
    }
}
