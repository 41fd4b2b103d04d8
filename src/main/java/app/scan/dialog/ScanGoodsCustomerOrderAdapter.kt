/*
 * Lists stock orders in the customer order picker, showing only each order's number in a row bound
 * through OrderHeaderBinding.
 */
package app.scan.dialog

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.OrderHeaderBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockOrder

class ScanGoodsCustomerOrderAdapter(context: Context)
    : ItemAdapter<StockOrder>(context, R.layout.scan_goods_customer_order_item) {

    override fun getBinderClass(position: Int) = OrderHeaderBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // The cast matches getBinderClass, which names OrderHeaderBinding for every position.
        val binding = holder.boundData as OrderHeaderBinding
        binding.tvOrder.text = item.orderNo
    }
}
