/*
 * Renders the goods lines of an online order follow-up list, choosing a car layout or an
 * other-goods layout from each item's goodsCategory. onBindViewHolder first pulls the same set of
 * views out of whichever binding the holder carries. It then fills them along one shared path: up
 * to two item codes, the out-bound label, the buttons gated by state and permission, the image,
 * the text fields and a colored added count. Car rows of retail orders also get a nested progress
 * list built from businessesData, and its events are forwarded through progressListener.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.list

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BusinessesResponse
import com.lorneno.merchant.api.OrderGoodsItem
import app.ui.binding2.GoodsSelectItemBinding
import app.ui.binding2.OutboundOrderBinding
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.ui.servicecenter.torreria.follow.list.OnlineCarProgressAdapter
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import com.bumptech.glide.Glide
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import library.common.framework.ui.widget.RoundImageView

class OnlineOrderFollowListV2Adapter(context: Context) :
    SelectorAdapter<OrderGoodsItem>(context, object : LayoutSelector<OrderGoodsItem>() {
        /**
         * Category CAR maps to view type 0; every other category maps to type 1.
         */
        override fun getItemType(item: OrderGoodsItem, position: Int): Int {
            //type,0：汽车商品，1：其他商品
            return if (item.goodsCategory == CategoryTypeEnum.CAR.id) ItemTypeEnum.CarSku.type
            else ItemTypeEnum.OtherSku.type
        }

        /**
         * View type 0 uses the car layout; every other type uses the other-goods layout.
         */
        override fun getLayoutRes(viewType: Int): Int {
            return if (viewType == ItemTypeEnum.CarSku.type)
                R.layout.online_car_order_follow_v2_item_sku
            else
                R.layout.online_other_order_follow_v2_item_sku
        }
    }) {

    // Set by the owner to receive progress events from the nested adapter on car retail rows.
    // While it is null those events are dropped.
    var progressListener: ((OnlineCarProgressAdapter.ProgressType, BusinessesResponse) -> Unit)? = null
    var orderFollowEntryEnum = OrderFollowEntryEnum.WarehouseFollow
    // Read only when a car retail row is bound. Nothing in this class observes it, so new values
    // appear only after the affected rows are bound again.
    var businessesData = MutableLiveData<List<BusinessesResponse>>()

    override fun getBinderClass(position: Int): Class<out Any> =
        if (ItemTypeEnum.CarSku.type == position)
            OutboundOrderBinding::class.java
        else
            GoodsSelectItemBinding::class.java


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Declared without values so that either branch can assign them; after the branch, the
        // rest of the method treats both layouts the same way.
        var addProductButton: Button
        var confirmButton: Button
        var goodsCoverImage: RoundImageView
        var goodsNameText: TextView
        var specText: TextView
        var numberText: TextView
        var waitOutNumberText: TextView
        var deliverNumText: TextView
        var goodsCodeText: TextView
        var addedNumberText: TextView
        var outBoundLabel: ImageView
        val itemDetails = item.itemDetails
        // Repeats the selector's type decision, so the cast of holder.boundData matches the layout
        // inflated for this row.
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.CarSku.type) {
            val outboundOrderBinding = holder.boundData as OutboundOrderBinding
            confirmButton = outboundOrderBinding.confirmButton
            addProductButton = outboundOrderBinding.addProductButton
            outBoundLabel = outboundOrderBinding.outBoundLabel
            goodsCoverImage = outboundOrderBinding.goodsCoverImage
            goodsNameText = outboundOrderBinding.goodsNameText
            specText = outboundOrderBinding.specText
            numberText = outboundOrderBinding.numberText
            waitOutNumberText = outboundOrderBinding.waitOutNumberText
            deliverNumText = outboundOrderBinding.deliverNumText
            goodsCodeText = outboundOrderBinding.goodsCodeText
            addedNumberText = outboundOrderBinding.addedNumberText
            // The same four click ids are registered on every bind and in both branches, so clicks
            // report identical ids whatever the layout.
            holder.addClickId(R.id.btnConfirm)
            holder.addClickId(R.id.btnAddProduct)
            holder.addClickId(R.id.tvGoodsCode)
            holder.addClickId(R.id.tvAddedNumber)
            // The progress list is shown only when both type and orderType are the retail-order
            // state; the product-code block is hidden when there are no item details.
            if (item.type == SaleOrderTypeEnum.RetailOrder.state && item.orderType == SaleOrderTypeEnum.RetailOrder.state) {
                outboundOrderBinding.productCodeLayout.isInvisible = itemDetails.isNullOrEmpty()
                outboundOrderBinding.orderProgressLayout.isVisible = !businessesData.value.isNullOrEmpty()
                outboundOrderBinding.recyclerView.layoutManager = ScrollLinearLayoutManager(context).also {
                    it.setScrollEnabled(false)
                }
                // A fresh progress adapter is built on every bind, and all of them share
                // businessesData.value, so every car retail row shows the same progress entries.
                val adapter = OnlineCarProgressAdapter(context)
                adapter.items = businessesData.value
                outboundOrderBinding.recyclerView.adapter = adapter
                // progressListener is read when an event fires, not when the row is bound, so a
                // listener set later still receives events from rows already on screen.
                adapter.progressListener = { type, businesses ->
                    progressListener?.invoke(type, businesses)
                }
            } else {
                // Car rows outside the retail case hide the progress block but still toggle the
                // code block from the item details.
                outboundOrderBinding.orderProgressLayout.isVisible = false
                outboundOrderBinding.productCodeLayout.isInvisible = itemDetails.isNullOrEmpty()
            }
        } else {
            val goodsSelectItemBinding = holder.boundData as GoodsSelectItemBinding
            confirmButton = goodsSelectItemBinding.btnConfirm
            addProductButton = goodsSelectItemBinding.btnAddProduct
            outBoundLabel = goodsSelectItemBinding.ivOutBoundLabel
            goodsCoverImage = goodsSelectItemBinding.ivGoodsCover
            goodsNameText = goodsSelectItemBinding.tvGoodsName
            specText = goodsSelectItemBinding.tvSpec
            numberText = goodsSelectItemBinding.tvNumber
            waitOutNumberText = goodsSelectItemBinding.tvWaitOutNumber
            deliverNumText = goodsSelectItemBinding.tvDeliverNum
            goodsCodeText = goodsSelectItemBinding.tvGoodsCode
            addedNumberText = goodsSelectItemBinding.tvAddedNumber
            holder.addClickId(R.id.btnConfirm)
            holder.addClickId(R.id.btnAddProduct)
            holder.addClickId(R.id.tvGoodsCode)
            holder.addClickId(R.id.tvAddedNumber)
            // isInvisible keeps the block's space in the row, unlike isGone, so rows without codes
            // keep the same height.
            goodsSelectItemBinding.llProductCode.isInvisible = itemDetails.isNullOrEmpty()
        }

        // Shows at most two codes, one per line, then a fixed prompt line. Car rows list vin and
        // other rows list goodsStockCode. Example: five details give two codes plus the prompt,
        // and one detail gives one code plus the prompt. With no details the text is left as it
        // was, but the block was made invisible above.
        if (!itemDetails.isNullOrEmpty()) {
            val builder = StringBuilder()
            val maxSizeShow = 2
            val numberShow = if (itemDetails.size > maxSizeShow) maxSizeShow else itemDetails.size
            itemDetails.subList(0, numberShow).forEach { viewDate ->
                if (builder.isNotEmpty()) builder.append("\n")
                if (selector.getItemType(getItem(position), position) == ItemTypeEnum.CarSku.type)
                    builder.append(viewDate.vin)
                else
                    builder.append(viewDate.goodsStockCode)
            }
            builder.append("\n查看更多…")
            goodsCodeText.text = builder
        }
        // The label is shown for the WaitReceive and Received states and removed from layout for
        // all others.
        if (item.state == OrderFollowTypeEnum.WaitReceive.type || item.state == OrderFollowTypeEnum.Received.type)
            outBoundLabel.isVisible = true
        else
            outBoundLabel.isGone = true
        // Confirm needs permissionForUpdate and the WaitWriteOff state. Add-product needs
        // permissionForDeal and either the WaitDelivery or the WaitStockOut state.
        confirmButton.isVisible = item.permissionForUpdate && item.state == OrderFollowTypeEnum.WaitWriteOff.type
        addProductButton.isVisible = item.permissionForDeal &&
                (item.state == OrderFollowTypeEnum.WaitDelivery.type
                        || item.state == OrderFollowTypeEnum.WaitStockOut.type)
        //图片
        Glide.with(context).load(item.specPic).into(goodsCoverImage)
        //通用
        goodsNameText.text = item.goodsName
        specText.text = context.getString(R.string.cart_spec, item.spec)
        numberText.text = context.getString(R.string.cart_number, item.number.toString())
        waitOutNumberText.text = context.getString(R.string.cart_wait_deliver_Number, item.waitDeliverNum.toString())
        deliverNumText.text = context.getString(R.string.cart_deliver_number, item.deliverNum.toString())
        val colorRes: Int
        val tag: Int
        val number = item.number
        val addNumber = itemDetails?.size ?: 0
        // Warns when more codes are attached than were ordered. Example: number 2 with 3 details
        // gives color c_ff484f and the warning icon. Number 2 with 2 details gives c_888888 and
        // drawable id 0.
        if (addNumber > number) {
            colorRes = R.color.c_ff484f
            tag = R.drawable.icon_add_number_warn
        } else {
            colorRes = R.color.c_888888
            tag = 0
        }
        /**
         * 设置商品已加个数的颜色
         */
        addedNumberText.setCompoundDrawablesWithIntrinsicBounds(0, 0, tag, 0)
        // The call above passes drawable id 0 when there is no warning, which clears the
        // right-hand icon on a recycled row.
        val addedLabel: String? = context.getString(R.string.cart_added_number)
        // Only the count is colored: the span runs from the label's length to the end of the text.
        // Example: a four-character label and count 12 color characters 4 to 6.
        val addedSpan = SpannableStringBuilder(String.format("%s%s", addedLabel, addNumber.toString()))
        addedSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(addedNumberText.context, colorRes)),
            addedLabel?.length ?: 0,
            addedSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        addedNumberText.text = addedSpan
    }

    // type holds the view-type values that the selector returns and that onBindViewHolder compares
    // against.
    enum class ItemTypeEnum(val type: Int) {
        CarSku(0),
        OtherSku(1)
    }
}
