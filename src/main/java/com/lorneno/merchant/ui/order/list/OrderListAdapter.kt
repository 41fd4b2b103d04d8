/*
 * Renders order cards in one of two layouts per row: the selector picks the multiple-SKU layout
 * when an order has more than one goods entry and the single-SKU layout otherwise, and
 * getBinderClass returns the matching binding class. onBindViewHolder repeats the same type check
 * to cast holder.boundData. It gathers the views both layouts share into locals, fills the
 * layout-specific parts, then sets the shared fields. The nested GoodsAdapter feeds the horizontal
 * cover strip of multi-item rows.
 */
package com.lorneno.merchant.ui.order.list

import com.bumptech.glide.Glide
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Order
import com.lorneno.merchant.api.OrderGoods
import app.ui.binding2.GoodsCoverBinding
import app.ui.binding2.OrderItemMultipleSkuBinding
import app.ui.binding2.OrderItemSingleSkuBinding
import com.lorneno.merchant.model.OrderStateEnum
import app.util.PriceFormatter
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter

class OrderListAdapter(context: Context) : SelectorAdapter<Order>(
    context, object : LayoutSelector<Order>() {

        /**
         * Zero or one goods entries both map to SingleSku; for example, 2 entries give MultipleSku
         * (type 1).
         */
        override fun getItemType(item: Order, position: Int): Int {
            return if (item.items.size > 1) {
                ItemTypeEnum.MultipleSku.type
            } else {
                ItemTypeEnum.SingleSku.type
            }
        }

        /**
         * Any view type other than MultipleSku falls back to the single-SKU layout, which mirrors
         * getBinderClass.
         */
        override fun getLayoutRes(viewType: Int): Int {
            return if (ItemTypeEnum.MultipleSku.type == viewType) {
                R.layout.order_item_multiple_sku
            } else {
                R.layout.order_item_single_sku
            }
        }
    }
) {

    // Must stay in step with getLayoutRes, because onBindViewHolder casts boundData to the class
    // chosen here for the same view type.
    override fun getBinderClass(viewType: Int): Class<*> {
        return if (ItemTypeEnum.MultipleSku.type == viewType) {
            OrderItemMultipleSkuBinding::class.java
        } else {
            OrderItemSingleSkuBinding::class.java
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val order = getItem(position)
        // A null state is passed on as an empty string; any result not matched below leaves
        // stateName null, so the state view shows no text.
        val stateName: String? = when (OrderStateEnum.findByState(order.state ?: "")) {
            OrderStateEnum.WaitWriteOff -> context.getString(R.string.order_state_wait_write_off)
            OrderStateEnum.WaitPay -> context.getString(R.string.order_state_wait_pay)
            OrderStateEnum.WaitDelivery -> context.getString(R.string.order_state_wait_delivery)
            OrderStateEnum.WaitStockOut -> context.getString(R.string.order_state_wait_stock_out)
            OrderStateEnum.WaitReceive -> context.getString(R.string.order_state_wait_receive)
            OrderStateEnum.Complete -> context.getString(R.string.order_state_complete)
            OrderStateEnum.Closed -> context.getString(R.string.order_state_closed)
            OrderStateEnum.Reject -> context.getString(R.string.user_order_reject)
            else -> null
        }
        // Orders still waiting for the merchant are highlighted
        val stateColorEnabled = when (OrderStateEnum.findByState(order.state ?: "")) {
            OrderStateEnum.WaitWriteOff, OrderStateEnum.WaitPay -> true
            else -> false
        }

        // These are declared without values, so each branch below must assign every one of them
        // before the shared code uses them, and the compiler enforces this.
        val orderTypeIcon: ImageView
        val orderNo: TextView
        val orderTime: TextView
        val state: TextView
        val stateDot: View
        val discountAmount: TextView
        val totalNumber: TextView
        val payAmount: TextView

        // Recomputes the view type with the selector's rule, so the cast of boundData matches the
        // binding made for this row.
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.MultipleSku.type) {
            val multipleSkuItem = holder.boundData as OrderItemMultipleSkuBinding
            orderTypeIcon = multipleSkuItem.ivOrderType
            orderNo = multipleSkuItem.tvOrderNo
            orderTime = multipleSkuItem.tvOrderTime
            state = multipleSkuItem.tvState
            stateDot = multipleSkuItem.vStateDot
            discountAmount = multipleSkuItem.tvDiscountAmount
            totalNumber = multipleSkuItem.tvTotalNumber
            payAmount = multipleSkuItem.tvPayAmount
            val goodsList = multipleSkuItem.rvGoodsList
            // The layout manager and adapter are replaced on every bind, so a recycled row shows
            // only this order's goods.
            goodsList.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            goodsList.adapter = GoodsAdapter(context, order.items)
            val dividerBuilder = RecyclerViewDivider.with(context)
            dividerBuilder.size(context.resources.getDimensionPixelSize(R.dimen.dp_5))
            dividerBuilder.hideLastDivider()
            val divider: RecyclerViewDivider = dividerBuilder.build()
            // addTo runs only while the list has no decoration, so a recycled row keeps a single
            // divider.
            if (goodsList.itemDecorationCount == 0) {
                divider.addTo(goodsList)
            }
            // Counts every goods entry, not only the visible covers; for example, 5 entries show
            // "5" while the strip shows 3 covers.
            multipleSkuItem.tvTotalSkuNumber.text = context.getString(
                R.string.order_list_total_sku_number,
                order.items.size
            )
        } else {
            val singleSkuItem = holder.boundData as OrderItemSingleSkuBinding
            orderTypeIcon = singleSkuItem.ivOrderType
            orderNo = singleSkuItem.tvOrderNo
            orderTime = singleSkuItem.tvOrderTime
            state = singleSkuItem.tvState
            stateDot = singleSkuItem.vStateDot
            discountAmount = singleSkuItem.tvDiscountAmount
            totalNumber = singleSkuItem.tvTotalNumber
            payAmount = singleSkuItem.tvPayAmount
            // An order with no goods skips the cover, name and spec, so those views keep whatever
            // they already show.
            if (order.items.isNotEmpty()) {
                val firstGoods: OrderGoods = order.items[0]
                Glide.with(context).load(firstGoods.specPic).into(singleSkuItem.ivGoodsCover)
                singleSkuItem.tvGoodsName.text = firstGoods.goodsName
                singleSkuItem.tvSpec.text = firstGoods.spec
            }
        }

        // A parent order gets the sale icon; any other order gets the wholesale icon.
        val typeType: Int =
            if (order.isParentOrder) R.drawable.order_sale_icon else R.drawable.order_wholesale_icon
        orderTypeIcon.setImageResource(typeType)
        orderNo.text = order.orderNo
        orderTime.text = order.orderTime
        state.text = stateName
        // Highlighted states get c_ff484f text and an enabled dot; all other states get c_333333
        // text and a disabled dot.
        state.setTextColor(ContextCompat.getColor(context, if (stateColorEnabled) R.color.c_ff484f else R.color.c_333333))
        stateDot.isEnabled = stateColorEnabled
        // The discount line shows only for a positive amount: null, zero or negative hide it. For
        // example, 0 gives GONE, and 2.5 gives VISIBLE with 2.5 formatted into the string.
        val discountAmountNumber = order.discountAmount
        if (discountAmountNumber == null) {
            discountAmount.visibility = View.GONE
        } else {
            val discountAmountValue = discountAmountNumber.toDouble()
            if (discountAmountValue > 0) {
                discountAmount.visibility = View.VISIBLE
                discountAmount.text = context.getString(
                    R.string.order_list_discount_amount, PriceFormatter.format(
                        discountAmountValue
                    )
                )
            } else {
                discountAmount.visibility = View.GONE
            }
        }
        totalNumber.text = context.getString(R.string.order_list_total_number, order.totalNum)
        // The pay amount is formatted by PriceFormatter and then placed into the goods_price_unit
        // string.
        payAmount.text =
            context.getString(R.string.goods_price_unit, PriceFormatter.format(order.payAmount))
    }


    // The type values are the view types the selector returns; SingleSku also acts as the fallback
    // for any unknown type in getLayoutRes and getBinderClass.
    enum class ItemTypeEnum(val type: Int) {
        SingleSku(0),
        MultipleSku(1)
    }

    // Backs the horizontal goods strip of a multiple-SKU row; a new instance is made on each bind
    // with that order's items.
    class GoodsAdapter(
        context: Context,
        dataSource: List<OrderGoods?>
    ) : ItemAdapter<OrderGoods>(context, dataSource, R.layout.order_list_goods_item) {

        // Shows at most three goods covers per order
        override fun getItemCount(): Int {
            // Caps the count at three; for example, 5 goods give 3 rows and 2 goods give 2.
            val count = super.getItemCount()
            return if (count > 3) 3 else count
        }

        override fun getBinderClass(viewType: Int): Class<GoodsCoverBinding> {
            return GoodsCoverBinding::class.java
        }

        /**
         * Only the cover image is loaded, and because of the count cap the position is always
         * below 3.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val data = getItem(position)
            val coverItem = holder.boundData as GoodsCoverBinding
            Glide.with(context).load(data.specPic).into(coverItem.goodsCover)
        }
    }
}
