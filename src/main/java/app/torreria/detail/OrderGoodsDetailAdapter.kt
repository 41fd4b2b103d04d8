/*
 * RecyclerView adapter for the goods of an order detail, bound through VinGoodsItemBinding. Each
 * row shows a Glide-loaded cover, the name, the spec, the unit price in the guide price format,
 * and the count. Rows whose category matches the CAR id and have item details also show their
 * VINs, one per line. Every other row hides the VIN list.
 */
package app.torreria.detail

import android.content.Context
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoodsItem
import com.lorneno.merchant.model.CategoryTypeEnum
import app.ui.binding2.VinGoodsItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import com.bumptech.glide.Glide

class OrderGoodsDetailAdapter(context: Context) : ItemAdapter<OrderGoodsItem>(context, R.layout.online_quotation_detail_item) {

    override fun getBinderClass(position: Int): Class<VinGoodsItemBinding> {
        return VinGoodsItemBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding as VinGoodsItemBinding
        Glide.with(context).load(data.specPic).into(binding.goodsCover)
        binding.goodsName.text = data.goodsName
        binding.spec.text = context.getString(R.string.cart_spec, TextStyleUtils.valueOrDefault(data.spec, context.getString(R.string.common_no)))
        // This price comes from unitPrice, unlike the other adapters, which use salesPrice.
        binding.salesPrice.text = context.getString(R.string.goods_guide_price, PriceFormatter.format(data.unitPrice))
        binding.count.text = context.getString(R.string.cart_number, data.number.toString())
        holder.addClickId(R.id.clDetail)

        // Cars list their VINs, one per line
        var vinList = false
        if (data.goodsCategory == CategoryTypeEnum.CAR.id) {
            data.itemDetails?.let { details ->
                if (details.isNotEmpty()) {
                    vinList = true
                    binding.apply {
                        // this.vinList here is the binding's view, not the local flag of the same
                        // name.
                        this.vinList.visibility = View.VISIBLE
                        vins.text = StringBuilder().apply {
                            for (detail in details) {
                                // The newline check is on the builder's length, so VINs "A" and
                                // "B" give "A\nB". An empty first VIN adds no separator, so "" and
                                // "X" give just "X".
                                if (isNotEmpty()) append("\n")
                                append(detail.vin)
                            }
                        }.toString()
                    }
                }
            }
        }

        // View holders are reused, so the list must be hidden explicitly here. Otherwise a
        // previous car row's VINs would still show on a non-car row, or on a car row with no
        // details.
        if (!vinList) binding.vinList.visibility = View.GONE
    }
}
