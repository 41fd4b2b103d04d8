/*
 * Binds each online order into a list row showing the avatar, nickname, order time, a state label,
 * a sideways strip of spec pictures, and the count, paid amount and commission. onBindViewHolder
 * looks up the order's state twice: once to pick the label text and once to decide whether it is
 * highlighted. That highlight flag drives both the label colour and the dot's enabled state. Each
 * row gets its own nested OnlineOrderSpecAdapter over the order's specPic list. In both adapters,
 * getBinderClass returns the binding type that onBindViewHolder casts holder.boundData to.
 */
package app.order.online

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.OrderItemBinding
import app.ui.binding2.SpecPicBinding
import app.util.PriceFormatter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnlineOrder
import com.lorneno.merchant.api.OnlineOrderSpec
import com.lorneno.merchant.model.OrderStateEnum
import com.bumptech.glide.Glide

class OnlineOrderAdapter(context: Context) :
    ItemAdapter<OnlineOrder>(context, R.layout.commission_list_item) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val order = getItem(position)
        val viewBinding: OrderItemBinding = holder.boundData as OrderItemBinding
        // Rows are recycled, so every field below is overwritten on each bind to stop values from
        // an earlier order lingering.
        // The avatar is drawn as a circle (RoundImageView has no oval flag here, so Glide crops it).
        Glide.with(context).load(order.avatar).circleCrop()
            .placeholder(R.drawable.user_default_avatar)
            .error(R.drawable.user_default_avatar)
            .into(viewBinding.avatar)
        viewBinding.name.text = order.nickName
        viewBinding.orderTime.text = order.orderTime
        // Any state other than the six listed, including one the lookup cannot match, falls to
        // else, so the label is set to null and a recycled row does not keep an earlier order's
        // state text.
        val state = when (OrderStateEnum.findByState(order.state)) {
            OrderStateEnum.WaitWriteOff -> context.getString(R.string.order_state_wait_write_off)
            OrderStateEnum.WaitPay -> context.getString(R.string.order_state_wait_pay)
            OrderStateEnum.WaitDelivery -> context.getString(R.string.order_state_wait_delivery)
            OrderStateEnum.WaitReceive -> context.getString(R.string.order_state_wait_receive)
            OrderStateEnum.Complete -> context.getString(R.string.order_state_complete)
            OrderStateEnum.Closed -> context.getString(R.string.order_state_closed)
            else -> null
        }
        // Only WaitWriteOff and WaitPay count as highlighted; a WaitDelivery order, for example,
        // gets false, so its label uses c_333333 and its dot is disabled.
        val highlight = when (OrderStateEnum.findByState(order.state)) {
            OrderStateEnum.WaitWriteOff, OrderStateEnum.WaitPay -> true
            else -> false
        }
        viewBinding.state.text = state
        viewBinding.state.setTextColor(
            ContextCompat.getColor(
                context,
                when (highlight) {
                    true -> R.color.c_ff484f
                    else -> R.color.c_333333
                }
            )
        )
        // The dot follows the same flag as the text colour, so the two always agree for a given
        // order.
        viewBinding.stateDot.isEnabled = highlight

        // A fresh horizontal manager is set on every bind, so the spec pictures always lie in one
        // sideways-scrolling line.
        viewBinding.specList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // A new divider is added on every bind. Decorations left on the recycled row are removed
        // first, so spacing between spec pictures stays the same each time the row is reused.
        val builder = RecyclerViewDivider.with(context)
        // dp_5 sets the gap between pictures, hideLastDivider leaves no gap after the last one,
        // and asSpace makes it empty spacing rather than a drawn line.
        builder.size(context.resources.getDimensionPixelSize(R.dimen.dp_5))
        builder.hideLastDivider()
        builder.asSpace()
        val divider = builder.build()
        // Removing index 0 until the count reaches zero clears however many decorations the row
        // has gathered.
        while (viewBinding.specList.itemDecorationCount > 0) {
            viewBinding.specList.removeItemDecorationAt(0)
        }
        divider.addTo(viewBinding.specList)
        // A new spec adapter is built on each bind, so the strip shows only this order's pictures.
        viewBinding.specList.adapter = OnlineOrderSpecAdapter(context, order.specPic)

        viewBinding.totalNum.text = context.getString(R.string.commission_total_num, order.totalNum)
        // Both the paid amount and the commission go through PriceFormatter.format and then
        // goods_price_unit, so the two money fields share one format.
        viewBinding.amount.text = context.getString(
            R.string.goods_price_unit,
            PriceFormatter.format(order.payAmount)
        )
        viewBinding.totalCommission.text = context.getString(
            R.string.goods_price_unit,
            PriceFormatter.format(order.commissionAmount)
        )
    }

    class OnlineOrderSpecAdapter(context: Context, dataSource: List<OnlineOrderSpec>) :
        ItemAdapter<OnlineOrderSpec>(context, dataSource, R.layout.commission_list_item_spec) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val data = getItem(position)
            val boundData = holder.boundData as SpecPicBinding
            Glide.with(context).load(data.specPic).into(boundData.specPic)
        }

        override fun getBinderClass(position: Int): Class<SpecPicBinding> {
            return SpecPicBinding::class.java
        }
    }

    override fun getBinderClass(position: Int): Class<OrderItemBinding> {
        return OrderItemBinding::class.java
    }
}
