/*
 * Binds order goods to summary rows. Glide loads the spec picture into the cover, and the row
 * shows the goods name, the spec and a quantity label.
 */
package ui.tab.order

import com.bumptech.glide.Glide
import android.content.Context
import app.ui.binding2.GoodsSummaryBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoods
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class OrderGoodsAdapter(context: Context) : ItemAdapter<OrderGoods>(context, R.layout.order_goods_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as GoodsSummaryBinding
        Glide.with(context).load(item.specPic).into(binding.ivGoodsCover)
        binding.tvGoodsName.text = item.goodsName
        binding.tvSpec.text = item.spec
        // The item number is the format argument of order_submit_total_number, so the label's
        // wording comes from that string resource.
        binding.tvNumber.text = context.getString(R.string.order_submit_total_number, item.number)
    }

    override fun getBinderClass(viewType: Int) = GoodsSummaryBinding::class.java
}
