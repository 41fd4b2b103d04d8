/*
 * Lists stock code items, showing each one's goodsStockCode in the tvOrder field of an
 * OrderHeaderBinding row. Every position uses that same binding class, which the cast in
 * onBindViewHolder relies on.
 */
package app.ui.orderfollow

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.OrderHeaderBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockCodeItem

class ScanGoodsAdapter(context: Context) :
    ItemAdapter<StockCodeItem>(context, R.layout.scan_goods_customer_order_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder.boundData as OrderHeaderBinding).apply {
            tvOrder.text = item.goodsStockCode
        }
    }

    override fun getBinderClass(position: Int): Class<OrderHeaderBinding> {
        return OrderHeaderBinding::class.java
    }

}
