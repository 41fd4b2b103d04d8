/*
 * Shows a list of retail sale orders and picks one of two row layouts by how many goods lines an
 * order has. The anonymous selector turns an order into a view type: more than one line gives
 * MultipleSku, otherwise SingleSku. It then turns that type into a layout, and getBinderClass
 * turns the same type into a binding class, so all three mappings must agree on the type numbers.
 * onBindViewHolder works the type out again to cast the holder's binding, fills the views unique
 * to that layout, and then fills the fields both layouts share. Multi-goods rows hold a horizontal
 * GoodsAdapter of cover images.
 */
package com.lorneno.merchant.ui.servicecenter.sale.list

import com.bumptech.glide.Glide

import com.lorneno.merchant.ext.applyAutoFocus

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoods
import com.lorneno.merchant.api.RetailOrderListResponse
import app.ui.binding2.OnlineOrderItemMultipleSkuBinding
import app.ui.binding2.OnlineOrderItemSingleSkuBinding
import app.ui.binding2.GoodsCoverBinding as OrderListGoodsItemBinding
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum

class SaleOrderListAdapter(
    context: Context
) : SelectorAdapter<RetailOrderListResponse>(context, object : LayoutSelector<RetailOrderListResponse>() {
    /**
     * Two or more goods lines give MultipleSku, and one line or an empty list gives SingleSku. For
     * example, items.size 3 gives type 1 and items.size 1 gives type 0.
     */
    override fun getItemType(item: RetailOrderListResponse, position: Int): Int {
        return if (item.items.size > 1) {
            ItemTypeEnum.MultipleSku.type
        } else {
            ItemTypeEnum.SingleSku.type
        }
    }

    /**
     * Any view type other than MultipleSku, including an unknown value, falls back to the
     * single-SKU layout.
     */
    override fun getLayoutRes(viewType: Int): Int {
        return if (ItemTypeEnum.MultipleSku.type == viewType) {
            R.layout.online_order_item_multiple_sku
        } else {
            R.layout.online_order_item_single_sku
        }
    }

}) {
    // Must return the binding that matches the layout getLayoutRes picks for the same viewType,
    // because onBindViewHolder casts holder.boundData to that class.
    override fun getBinderClass(viewType: Int): Class<*> {
        return if (ItemTypeEnum.MultipleSku.type == viewType) {
            OnlineOrderItemMultipleSkuBinding::class.java
        } else {
            OnlineOrderItemSingleSkuBinding::class.java
        }
    }

    // The views are declared once as vals and set in both branches, so the shared code below can
    // fill them without knowing which layout the row uses.
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val customerName: TextView
        val customerPhone: TextView
        val wholesaleLabel: ImageView
        val orderNo: TextView
        val orderTime: TextView
        val stateName: TextView
        val stateColor: View
        val discountAmount: TextView
        val skuNumber: TextView
        val retailAmount: TextView
        val payAmount: TextView
        val createName: TextView
        val rejectIcon: ImageView
        // The type is worked out again from the order rather than read from the holder. This
        // matches the inflated layout only while getItemType depends on nothing but the item.
        if (ItemTypeEnum.MultipleSku.type == selector.getItemType(getItem(position), position)) {
            val orderDetailBinding = holder.boundData as OnlineOrderItemMultipleSkuBinding
            customerName = orderDetailBinding.tvCustomerName
            customerPhone = orderDetailBinding.tvCustomerPhone
            wholesaleLabel = orderDetailBinding.ivWholesale
            orderNo = orderDetailBinding.tvOrderNo
            orderTime = orderDetailBinding.tvOrderTime
            stateName = orderDetailBinding.tvState
            stateColor = orderDetailBinding.vStateDot
            discountAmount = orderDetailBinding.tvDiscountAmount
            skuNumber = orderDetailBinding.tvTotalNumber
            retailAmount = orderDetailBinding.tvRetailAmount
            payAmount = orderDetailBinding.tvPayAmount
            createName = orderDetailBinding.tvCreateName
            rejectIcon = orderDetailBinding.ivReject
            val goodsList = orderDetailBinding.rvGoodsList
            // The list runs horizontally, so the goods covers lie in a single row inside the order
            // card.
            goodsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new adapter is set on every bind, so a recycled row repeats this work
            // for the order it now shows.
            goodsList.adapter = GoodsAdapter(context, item.items)
            // The divider is added only once, so a reused holder keeps a single decoration.
            if (goodsList.itemDecorationCount == 0) {
                val divider = RecyclerViewDivider.with(context)
                    .size(context.resources.getDimensionPixelSize(R.dimen.dp_5))
                    .asSpace()
                    .build()
                divider.addTo(goodsList)
            }
            // Both layouts fill tvAmount from the same string and totalNum, but through different
            // binding classes, so the line is repeated in each branch.
            orderDetailBinding.tvAmount.text = context.getString(R.string.order_list_total_sku_number, item.totalNum)
        } else {
            val orderCardBinding = holder.boundData as OnlineOrderItemSingleSkuBinding
            customerName = orderCardBinding.tvCustomerName
            customerPhone = orderCardBinding.tvCustomerPhone
            wholesaleLabel = orderCardBinding.ivWholesale
            orderNo = orderCardBinding.tvOrderNo
            orderTime = orderCardBinding.tvOrderTime
            stateName = orderCardBinding.tvState
            stateColor = orderCardBinding.vStateDot
            discountAmount = orderCardBinding.tvDiscountAmount
            skuNumber = orderCardBinding.tvTotalNumber
            retailAmount = orderCardBinding.tvRetailAmount
            payAmount = orderCardBinding.tvPayAmount
            createName = orderCardBinding.tvCreateName
            rejectIcon = orderCardBinding.ivReject
            // An order with an empty items list also gets the single-SKU row, so the goods views
            // are left empty for such an order.
            val orderGoods = item.items.firstOrNull()
            Glide.with(context).load(orderGoods?.specPic).into(orderCardBinding.ivGoodsCover)
            orderCardBinding.tvGoodsName.text = orderGoods?.goodsName
            // When there are no goods the spec is set to null rather than left alone, so a
            // recycled row does not keep the previous order's spec text.
            orderCardBinding.tvSpec.text =
                if (orderGoods != null) context.getString(R.string.cart_spec, orderGoods.spec) else null
            orderCardBinding.tvAmount.text = context.getString(R.string.order_list_total_sku_number, item.totalNum)
        }

        // handle common params
        customerName.applyAutoFocus()
        customerName.text = context.getString(R.string.online_order_list_customer, item.merchantName)
        customerPhone.applyAutoFocus()
        customerPhone.text = item.merchantContactNumber
        orderNo.text = context.getString(R.string.online_sale_order_no, item.orderNo)
        orderTime.text = item.orderTime
        createName.text = context.getString(
            R.string.online_order_list_create_user_name,
            TextStyleUtils.valueOrDefault(item.distributorName, context.getString(R.string.common_no))
        )
        // The state label and dot are hidden for every order in this list. They are set on each
        // bind so a recycled row never shows them.
        stateName.visibility = View.GONE
        stateColor.visibility = View.GONE
        // The wholesale badge shows only when the order's type equals WholesaleOrder's state
        // value. Both visibilities are set either way, so recycled rows reset.
        wholesaleLabel.visibility =
            if (item.type == SaleOrderTypeEnum.WholesaleOrder.state) View.VISIBLE else View.GONE
        rejectIcon.visibility = if (item.state == OrderStateEnum.Reject.state) View.VISIBLE else View.GONE

        val unFmtDiscountAmount = item.discountAmount
        // The discount line shows only for a strictly positive amount. With discountAmount 0 it is
        // GONE, and with 12.5 it shows the formatted price in order_list_discount_amount.
        if (unFmtDiscountAmount > 0) {
            discountAmount.visibility = View.VISIBLE
            discountAmount.text = context.getString(
                R.string.order_list_discount_amount,
                PriceFormatter.format(unFmtDiscountAmount)
            )
        } else {
            discountAmount.visibility = View.GONE
        }

        skuNumber.text = context.getString(R.string.online_order_list_total_number, item.totalNum)
        // The retail total (amount) and the paid total (payAmount) both go through PriceFormatter
        // into the same goods_price_unit string.
        retailAmount.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(item.amount))
        payAmount.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(item.payAmount))
    }

    // The numbers returned by getItemType and compared in getLayoutRes, getBinderClass and
    // onBindViewHolder. Changing one value changes all of those mappings at once.
    enum class ItemTypeEnum(val type: Int) {
        SingleSku(0),
        MultipleSku(1)
    }

    // Binds only the cover image of each goods line, loaded with Glide into the goods cover
    // binding.
    class GoodsAdapter(
        context: Context,
        dataSource: List<OrderGoods>
    ) : ItemAdapter<OrderGoods>(context, dataSource, R.layout.order_list_goods_item) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            Glide.with(context).load(item.specPic).into((holder.boundData as OrderListGoodsItemBinding).goodsCover)
        }

        override fun getBinderClass(viewType: Int): Class<OrderListGoodsItemBinding> {
            return OrderListGoodsItemBinding::class.java
        }

        /**
         * Caps the visible covers at three: five goods show 3 and two goods show 2. The list still
         * holds every item, but getItem is only asked for positions below the cap.
         */
        override fun getItemCount(): Int {
            val itemCount = super.getItemCount()
            return if (itemCount > 3) {
                3
            } else {
                itemCount
            }
        }
    }
}
