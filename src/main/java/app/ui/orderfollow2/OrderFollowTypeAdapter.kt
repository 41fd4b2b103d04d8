/*
 * Shows a fixed list of order-follow filter types, draws the selected one with bold text and a
 * check icon, and reports taps through typeChangeListener. Binding reads selectedType. A tap sets
 * it, redraws every row, then calls the listener.
 */
package app.ui.orderfollow2

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CheckedTypeBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.model.OrderFollowTypeEnum

class OrderFollowTypeAdapter(context: Context) : ItemAdapter<OrderFollowTypeEnum>(
    context,
    listOf(
        OrderFollowTypeEnum.ALL,//全部
        OrderFollowTypeEnum.WaitWriteOff,//待核销
        OrderFollowTypeEnum.WaitDelivery,//待发货
        OrderFollowTypeEnum.Received,//已收货
        OrderFollowTypeEnum.WaitReceive,//待收货
        OrderFollowTypeEnum.Closed,//已关闭
        OrderFollowTypeEnum.Complete,//已完成
    ),
    R.layout.order_item_type
) {

    /**
     * Starts at ALL. Assigning it directly does not redraw rows or call typeChangeListener; only a
     * tap through selectItem does both.
     */
    var selectedType: OrderFollowTypeEnum = OrderFollowTypeEnum.ALL

    var typeChangeListener: ((OrderFollowTypeEnum) -> Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as CheckedTypeBinding
        val item = getItem(position)
        // Each entry's state is a string resource id, resolved against the adapter's context.
        binding.tvType.text = context.getString(item.state)
        binding.tvType.paint.isFakeBoldText = selectedType == item
        // Resource 0 clears the image, so a recycled row that was selected before loses its check
        // icon.
        binding.ivChecked.setImageResource(if (selectedType == item) R.drawable.goods_list_type_checked else 0)
        binding.rootView.setOnClickListener { selectItem(item, it) }
    }

    private fun selectItem(data: OrderFollowTypeEnum, view: View) {
        selectedType = data
        // Every row is redrawn, so the old selection loses its bold text and icon before the
        // listener sees the new type.
        notifyDataSetChanged()
        typeChangeListener?.invoke(data)
    }

    override fun getBinderClass(position: Int): Class<CheckedTypeBinding> {
        return CheckedTypeBinding::class.java
    }

}
