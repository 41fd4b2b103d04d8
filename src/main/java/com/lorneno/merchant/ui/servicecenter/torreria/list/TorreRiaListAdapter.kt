/*
 * Shows online quotation orders in a list, with each row using one of two layouts depending on how
 * many goods the order holds. The selector's getItemType and getLayoutRes and the adapter's
 * getBinderClass must all map the same type number to the same layout and binding class.
 * onBindViewHolder works out the type again to know which binding to cast to. It then collects the
 * views both layouts share into local values and fills them in one common section: customer,
 * phone, order number, time, read state and amounts. Rows with several goods hold a nested
 * horizontal list that shows at most three goods covers.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnlineQuoteListResponse
import com.lorneno.merchant.api.OrderGoods
import app.ui.binding2.GoodsCoverBinding
import app.ui.binding2.OnlineOrderItemSingleSkuBinding
import app.ui.binding2.OnlineOrderItemMultipleSkuBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.bumptech.glide.Glide

class TorreRiaListAdapter(context: Context) :
    SelectorAdapter<OnlineQuoteListResponse>(context, object : LayoutSelector<OnlineQuoteListResponse>() {
        /**
         * Orders with two or more items are type 1. One item, an empty list or a null list all
         * give type 0. For example, 3 items give 1, and null counts as size 0, which gives 0.
         */
        override fun getItemType(item: OnlineQuoteListResponse, position: Int): Int {
            val goodsItemNum = item.orderItems?.size ?: 0
            if (goodsItemNum > 1) {
                return ItemTypeEnum.MultipleSku.type
            }
            return ItemTypeEnum.SingleSku.type
        }

        override fun getLayoutRes(viewType: Int): Int {
            // Must agree with getItemType and getBinderClass: type 1 maps to the multiple layout
            // and OnlineOrderItemMultipleSkuBinding, anything else to the single layout and OnlineOrderItemSingleSkuBinding.
            return if (ItemTypeEnum.MultipleSku.type == viewType) {
                R.layout.online_order_item_multiple_sku
            } else {
                R.layout.online_order_item_single_sku
            }
        }

    }) {

    // Must return the binding for the layout that getLayoutRes gives for the same type, because
    // onBindViewHolder casts holder.boundData to it.
    override fun getBinderClass(viewType: Int): Class<*> {
        return if (ItemTypeEnum.MultipleSku.type == viewType) {
            OnlineOrderItemMultipleSkuBinding::class.java
        } else {
            OnlineOrderItemSingleSkuBinding::class.java
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // A viewStatus of 1 means read; any other value, including 0, is shown as unread.
        val stateStr =
            if (item.viewStatus == 1) context.getString(R.string.online_quotation_read) else context.getString(R.string.online_quotation_unread)
        val isRead = item.viewStatus == 1
        // These locals point to views in whichever binding applies, and each local's name is not
        // the view it holds. receivablesAmount is tvDiscountAmount, discountAmount is
        // tvTotalNumber, orderNumber is tvRetailAmount, costAmount is tvPayAmount, and payAmount
        // is tvCreateName.
        val customerName: TextView
        val customerPhone: TextView
        val orderNo: TextView
        val orderTime: TextView
        val orderState: TextView
        val stateDot: View
        val receivablesAmount: TextView
        val discountAmount: TextView
        val orderNumber: TextView
        val costAmount: TextView
        val payAmount: TextView
        val ivWholesale: ImageView
        // The type is computed again from the item. It must match the type the holder was created
        // with, or the cast of boundData fails.
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.MultipleSku.type) {
            val viewBinding = holder.boundData as OnlineOrderItemMultipleSkuBinding
            customerName = viewBinding.tvCustomerName
            customerPhone = viewBinding.tvCustomerPhone
            ivWholesale = viewBinding.ivWholesale
            orderNo = viewBinding.tvOrderNo
            orderTime = viewBinding.tvOrderTime
            orderState = viewBinding.tvState
            stateDot = viewBinding.vStateDot
            receivablesAmount = viewBinding.tvDiscountAmount
            discountAmount = viewBinding.tvTotalNumber
            orderNumber = viewBinding.tvRetailAmount
            costAmount = viewBinding.tvPayAmount
            payAmount = viewBinding.tvCreateName
            // The layout manager and a new adapter are set on every bind, so a recycled row shows
            // this order's goods. If the item list is null, the adapter becomes null and the strip
            // shows nothing.
            viewBinding.rvGoodsList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            viewBinding.rvGoodsList.adapter = item.orderItems?.let {
                OnlineOrderGoodsAdapter(context, it)
            }
            // A divider is added only when the goods list has none yet, so a recycled holder
            // keeps a single decoration when it is rebound.
            if (viewBinding.rvGoodsList.itemDecorationCount == 0) RecyclerViewDivider.with(context).let {
                it.size(context.resources.getDimensionPixelSize(R.dimen.dp_5))
                it.asSpace()
                it.build()
            }.addTo(
                viewBinding.rvGoodsList
            )
            viewBinding.tvAmount.text = context.getString(R.string.order_list_total_sku_number, item.totalNum)
        } else {
            val viewBinding = holder.boundData as OnlineOrderItemSingleSkuBinding
            customerName = viewBinding.tvCustomerName
            customerPhone = viewBinding.tvCustomerPhone
            ivWholesale = viewBinding.ivWholesale
            orderNo = viewBinding.tvOrderNo
            orderTime = viewBinding.tvOrderTime
            orderState = viewBinding.tvState
            stateDot = viewBinding.vStateDot
            receivablesAmount = viewBinding.tvDiscountAmount
            discountAmount = viewBinding.tvTotalNumber
            orderNumber = viewBinding.tvRetailAmount
            costAmount = viewBinding.tvPayAmount
            payAmount = viewBinding.tvCreateName
            // Only the first item is shown. When the list is null or empty, orderGoods is null:
            // Glide is given a null model, the name becomes null, and the spec goes through
            // valueOrNone.
            val orderGoods = item.orderItems?.firstOrNull()
            Glide.with(context).load(orderGoods?.specPic).into(viewBinding.ivGoodsCover)
            viewBinding.tvGoodsName.text = orderGoods?.goodsName
            viewBinding.tvSpec.text = context.getString(R.string.cart_spec, TextStyleUtils.valueOrNone(orderGoods?.spec))
            viewBinding.tvAmount.text = context.getString(R.string.order_list_total_sku_number, item.totalNum)
        }
        customerName.text = context.getString(R.string.online_order_list_customer, TextStyleUtils.valueOrNone(item.customerName))
        customerPhone.text = item.phone
        orderNo.text = context.getString(R.string.online_quotation_order_no, TextStyleUtils.valueOrNone(item.orderNo))
        orderTime.text = TextStyleUtils.valueOrNone(item.orderTime)
        orderState.text = stateStr
        orderState.setTextColor(ContextCompat.getColor(context, if(isRead) R.color.c_00C7CC else R.color.c_999999))
        // The dot is enabled only for read orders, matching the text colour chosen just above.
        stateDot.isEnabled = isRead
        // Visibility is set on every bind so that no state carries over from a recycled row. The
        // wholesale icon is always hidden here.
        orderState.isVisible = true
        stateDot.isVisible = true
        ivWholesale.isVisible = false
        payAmount.text = context.getString(R.string.online_order_list_create_user_name, TextStyleUtils.valueOrNone(item.distributorName))

        // 优惠金额
        val discount = item.discountAmount
        // The discount line appears only when the amount is above zero; zero or a negative amount
        // hides the view. For example, a discount of 12.5 is formatted and shown, while 0 hides
        // the line.
        if (discount > 0) {
            receivablesAmount.isVisible = true
            receivablesAmount.text = context.getString(R.string.order_list_discount_amount, PriceFormatter.format(discount))
        } else {
            receivablesAmount.isVisible = false
        }

        // 商品总件数
        discountAmount.text = context.getString(R.string.online_order_list_total_number, item.totalNum)
        // 应付款
        orderNumber.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(item.amount))

        // 实付款
        costAmount.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(item.receivableAmount))


    }

    // Fills the horizontal cover strip in multi-item rows. Each cell loads the goods' specPic into
    // the cover image.
    class OnlineOrderGoodsAdapter(
        context: Context,
        dataSource: List<OrderGoods>
    ) : ItemAdapter<OrderGoods>(context, dataSource, R.layout.order_list_goods_item){

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val goods = getItem(position)
            val binding = holder.boundData as GoodsCoverBinding
            Glide.with(context).load(goods.specPic).into(binding.goodsCover)
        }

        /**
         * Caps the strip at three cells. For example, 5 goods show 3 covers and 2 goods show 2,
         * and any goods beyond the third are not displayed.
         */
        override fun getItemCount(): Int {
            val count = super.getItemCount()
            if (count > 3) {
                return 3
            }
            return count
        }

        /**
         * Every cell uses the same layout, so the binding class does not depend on viewType.
         */
        override fun getBinderClass(viewType: Int): Class<GoodsCoverBinding> {
            return GoodsCoverBinding::class.java
        }

    }


    // These are the type numbers shared by the selector and getBinderClass: 0 for one item or
    // none, 1 for several.
    enum class ItemTypeEnum(val type: Int) {
        SingleSku(0), MultipleSku(1)
    }
}
