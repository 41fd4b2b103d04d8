/*
 * RecyclerView adapter for outbound goods on the simple sales billing screen, bound through
 * GoodsSpecItemBinding. Each row shows a Glide-loaded cover, the name, the spec, the guide price
 * and the count. notifySpecCodeChanged lets callers redraw a single row, located by its spec code,
 * without refreshing the whole list.
 */
package app.torreria.add.simple

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OutboundGoods
import app.ui.binding2.GoodsSpecItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import com.bumptech.glide.Glide

class OutboundGoodsAdapter(context: Context) : ItemAdapter<OutboundGoods>(context, R.layout.simple_sales_billing_item) {

    override fun getBinderClass(position: Int): Class<GoodsSpecItemBinding> {
        return GoodsSpecItemBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding as GoodsSpecItemBinding
        Glide.with(context).load(data.specPic).into(binding.ivGoodsCover)
        binding.tvGoodsName.text = data.goodsName
        // The spec, or the common_no string as the default, is placed in the cart_spec format.
        binding.tvSpec.text = context.getString(R.string.cart_spec, TextStyleUtils.valueOrDefault(data.spec, context.getString(R.string.common_no)))
        binding.tvSalesPrice.text = context.getString(R.string.goods_guide_price, PriceFormatter.format(data.salesPrice))
        binding.tvCount.text = context.getString(R.string.cart_number, data.number.toString())
        holder.addClickId(R.id.clDetail)
    }

    // Refreshes the first item with the given spec code
    fun notifySpecCodeChanged(specCode: String) {
        // orEmpty makes a null list give an empty filter, so indexOf below is only reached when
        // items exists.
        val filter = items.orEmpty().filter { it.specCode == specCode }
        // Only the first match is refreshed. For example, with items [A(s1), B(s2), C(s2)], the
        // call with "s2" redraws index 1 only, and an unknown code changes nothing.
        if (filter.isNotEmpty()) notifyItemChanged(items.indexOf(filter.first()))
    }
}
