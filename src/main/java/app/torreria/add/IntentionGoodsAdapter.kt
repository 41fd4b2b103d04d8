/*
 * RecyclerView adapter that binds IntentionGoods rows into the online quotation item layout
 * through OnlineQuotationItemBinding. Each row shows a cover image loaded by Glide, the name, the
 * spec, the guide price and the count.
 */
package app.torreria.add

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import app.ui.binding2.OnlineQuotationItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import com.bumptech.glide.Glide

class IntentionGoodsAdapter(context: Context) : ItemAdapter<IntentionGoods>(context, R.layout.online_quotation_item) {

    override fun getBinderClass(position: Int): Class<OnlineQuotationItemBinding> {
        return OnlineQuotationItemBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        // The cast holds because getBinderClass returns this binding class for every position.
        val binding = holder.binding as OnlineQuotationItemBinding
        Glide.with(context).load(data.specPic).into(binding.coverImage)
        binding.nameText.text = data.goodsName
        // The spec goes into the cart_spec format, with the common_no string passed as its default
        // value.
        binding.specText.text = context.getString(R.string.cart_spec, TextStyleUtils.valueOrDefault(data.spec, context.getString(R.string.common_no)))
        // The sales price is formatted by PriceFormatter before it is placed in the guide price
        // string.
        binding.salesPriceText.text = context.getString(R.string.goods_guide_price, PriceFormatter.format(data.salesPrice))
        binding.countText.text = context.getString(R.string.cart_number, data.number.toString())
        // clDetail is registered for clicks on every bind, so each recycled row keeps the click
        // id.
        holder.addClickId(R.id.clDetail)
    }
}
