/*
 * Shows the goods of an order as rows, choosing a car layout or a generic layout per item by its
 * goods category. onBindViewHolder first collects the ten views common to both layouts from
 * whichever binding the row uses, then fills them with shared code for stock codes, outbound
 * label, action buttons and quantities. Car rows of retail orders also embed a nested
 * OnlineCarProgressAdapter over the steps held in businessesLiveData, and its clicks are relayed
 * to this adapter's progressListener.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.follow.list

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BusinessesResponse
import com.lorneno.merchant.api.OrderGoodsItem
import app.ui.binding2.OnlineCarOrderFollowItemSkuBinding
import app.ui.binding2.OutBoundGoodsBinding
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.util.ScrollLinearLayoutManager
import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter
import library.common.framework.ui.widget.RoundImageView
import com.bumptech.glide.Glide

class OnlineOrderFollowListAdapter(context: Context) : SelectorAdapter<OrderGoodsItem>(
    context,
    object : LayoutSelector<OrderGoodsItem>() {
        override fun getLayoutRes(type: Int) = if (ItemTypeEnum.CarSku.type == type) {
            R.layout.online_car_order_follow_item_sku
        } else {
            R.layout.online_other_order_follow_item_sku
        }

        /**
         * Only goods whose category equals the car id get the car layout; any other category,
         * including unknown ones, gets the other layout.
         */
        override fun getItemType(data: OrderGoodsItem, position: Int): Int {
            return if (data.goodsCategory == CategoryTypeEnum.CAR.id) {
                ItemTypeEnum.CarSku.type
            } else {
                ItemTypeEnum.OtherSku.type
            }
        }
    }
) {
    // Receives progress clicks from every nested progress list; it is read at click time, so it
    // may be assigned after rows are bound.
    var progressListener: ((type: OnlineCarProgressAdapter.ProgressType, item: BusinessesResponse) -> Unit)? =
        null

    enum class ItemTypeEnum(val type: Int) {
        CarSku(0),
        OtherSku(1),
    }

    override fun getBinderClass(position: Int): Class<*>? {
        return if (ItemTypeEnum.CarSku.type == position) {
            OnlineCarOrderFollowItemSkuBinding::class.java
        } else {
            OutBoundGoodsBinding::class.java
        }
    }

    // Holds the business steps shared by all retail car rows; each row uses the value as it stands
    // when that row is bound.
    val businessesLiveData = MutableLiveData<List<BusinessesResponse>>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        // Declared lateinit so both layout branches can assign the same names; each branch sets
        // all ten before the shared code below reads them.
        lateinit var ivOutBoundLabel: ImageView
        lateinit var btnConfirm: Button
        lateinit var btnOutBound: Button
        lateinit var ivGoodsCover: RoundImageView
        lateinit var tvGoodsName: TextView
        lateinit var tvSpec: TextView
        lateinit var tvNumber: TextView
        lateinit var tvWaitOutNumber: TextView
        lateinit var tvDeliverNum: TextView
        lateinit var tvGoodsCode: TextView

        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.CarSku.type) {
            val binding = holder.binding as OnlineCarOrderFollowItemSkuBinding
            ivOutBoundLabel = binding.ivOutBoundLabel
            btnConfirm = binding.btnConfirm
            btnOutBound = binding.btnOutBound
            ivGoodsCover = binding.ivGoodsCover
            tvGoodsName = binding.tvGoodsName
            tvSpec = binding.tvSpec
            tvNumber = binding.tvNumber
            tvWaitOutNumber = binding.tvWaitOutNumber
            tvDeliverNum = binding.tvDeliverNum
            tvGoodsCode = binding.tvGoodsCode
            holder.addClickId(R.id.btnConfirm)
            holder.addClickId(R.id.btnOutBound)
            holder.addClickId(R.id.tvGoodsCode)
            // The progress list appears only when both type fields equal the retail order state;
            // the product code area is hidden when there are no item details.
            if (item.type == SaleOrderTypeEnum.RetailOrder.state
                && item.orderType == SaleOrderTypeEnum.RetailOrder.state) {
                binding.productCodeLayout.visibility =
                    if (item.itemDetails.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // The progress section is hidden when there are no steps, yet the nested list is
                // still built with that null or empty value.
                binding.orderProgressLayout.visibility =
                    if (businessesLiveData.value.isNullOrEmpty()) View.GONE else View.VISIBLE
                val lm = ScrollLinearLayoutManager(context)
                lm.setScrollEnabled(false)
                binding.itemList.layoutManager = lm
                // A new progress adapter is created on each bind, so the nested list shows the
                // steps as of this bind rather than those of a recycled row.
                val progressAdapter = OnlineCarProgressAdapter(context)
                progressAdapter.items = businessesLiveData.value
                binding.itemList.adapter = progressAdapter
                progressAdapter.progressListener = { type, item ->
                    progressListener?.invoke(type, item)
                }
            } else {
                binding.productCodeLayout.visibility =
                    if (item.itemDetails.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }
        } else {
            val binding = holder.binding as OutBoundGoodsBinding
            ivOutBoundLabel = binding.ivOutBoundLabel
            btnConfirm = binding.btnConfirm
            btnOutBound = binding.btnOutBound
            ivGoodsCover = binding.ivGoodsCover
            tvGoodsName = binding.tvGoodsName
            tvSpec = binding.tvSpec
            tvNumber = binding.tvNumber
            tvWaitOutNumber = binding.tvWaitOutNumber
            tvDeliverNum = binding.tvDeliverNum
            tvGoodsCode = binding.tvGoodsCode
            holder.addClickId(R.id.btnConfirm)
            holder.addClickId(R.id.btnOutBound)
            holder.addClickId(R.id.tvGoodsCode)
            binding.llProductCode.visibility =
                if (item.itemDetails.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        // At most two stock codes are shown, one per line: with five details only the first two
        // appear, joined by a newline; with one detail just its code.
        if (!item.itemDetails.isNullOrEmpty()) {
            val codesString = StringBuilder()
            val size = if (item.itemDetails.size > 2) {
                2
            } else {
                item.itemDetails.size
            }
            for (i in item.itemDetails.subList(0, size)) {
                if (codesString.isNotEmpty()) {
                    codesString.append("\n")
                }
                codesString.append(i.goodsStockCode)
            }
            tvGoodsCode.text = codesString
        }

        // The outbound label marks goods awaiting receipt or already received.
        if (item.state == OrderFollowTypeEnum.WaitReceive.type
            || item.state == OrderFollowTypeEnum.Received.type) {
            ivOutBoundLabel.visibility = View.VISIBLE
        } else {
            ivOutBoundLabel.visibility = View.GONE
        }

        // Permissions come from the item itself, not from the page's launch flags.
        if (item.permissionForUpdate && item.state == OrderFollowTypeEnum.WaitWriteOff.type) {
            btnConfirm.visibility = View.VISIBLE
        } else {
            btnConfirm.visibility = View.GONE
        }

        // Outbound needs the deal permission plus either the wait-delivery state or the
        // wait-receive state with goods still to send: a wait-receive item with waitDeliverNum 0
        // hides the button.
        if (item.permissionForDeal && (item.state == OrderFollowTypeEnum.WaitDelivery.type
                    || (item.state == OrderFollowTypeEnum.WaitReceive.type
                    && item.waitDeliverNum > 0))) {
            btnOutBound.visibility = View.VISIBLE
        } else {
            btnOutBound.visibility = View.GONE
        }

        Glide.with(context).load(item.specPic).into(ivGoodsCover)
        tvGoodsName.text = item.goodsName
        tvSpec.text = context.getString(R.string.cart_spec, item.spec)
        tvNumber.text = context.getString(R.string.cart_number, item.number.toString())
        tvWaitOutNumber.text =
            context.getString(R.string.cart_wait_deliver_Number, item.waitDeliverNum.toString())
        tvDeliverNum.text = context.getString(R.string.cart_deliver_number, item.deliverNum.toString())
    }
}
