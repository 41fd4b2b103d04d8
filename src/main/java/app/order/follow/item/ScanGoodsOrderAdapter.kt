/*
 * Binds each scanned stock code row with a one-based sort number, its code and a delete button.
 * The button is registered for click dispatch, and the current state value decides whether it is
 * visible.
 */
package app.order.follow.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockCodeItem
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.OrderSortBinding

class ScanGoodsOrderAdapter(context: Context) : ItemAdapter<StockCodeItem>(
    context,
    R.layout.scan_goods_customer_order_item_v2
) {

    var state: String? = null

    var entryType = OrderFollowEntryEnum.SalesOrderFollow

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as OrderSortBinding
        // Position 0 is shown as "1.".
        binding.tvSort.text = "${position + 1}."
        // A null or empty vin falls back to the goods stock code.
        binding.tvOrder.text =
            if (!TextUtils.isEmpty(item.vin)) item.vin else item.goodsStockCode
        // The delete button is registered on every bind, but only the visibility set below decides
        // whether a user can reach it.
        holder.addClickId(R.id.btnDelete)
        // A null state matches neither type, so the delete button stays hidden.
        if (state == OrderFollowTypeEnum.WaitDelivery.type
            || state == OrderFollowTypeEnum.WaitStockOut.type
        ) {
            binding.btnDelete.visibility = View.VISIBLE
        } else {
            binding.btnDelete.visibility = View.GONE
        }

    }

    override fun getBinderClass(position: Int):
            Class<OrderSortBinding> {
        return OrderSortBinding::class.java
    }
}
