/*
 * Renders stock flow records as a list, where each record uses either an outbound layout or a
 * warehousing layout. The selector maps a record's stockType to an item type, and that type to a
 * layout. getBinderClass maps the same type to a binding class. onBindViewHolder repeats the
 * selector's choice to cast the holder's bound data and fill that layout's own fields. The two
 * labels both layouts share are filled last, through two TextView references set in either branch.
 */
package com.lorneno.merchant.ui.servicecenter.stockquery.flowingwater.list

import android.content.Context
import android.widget.TextView

import androidx.annotation.StringRes

import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockList
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockFlowingWaterStateEnum

import app.ui.binding2.StockFlowingWaterOutboundItemBinding
import app.ui.binding2.StockFlowingWaterWarehousingItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils

import app.recycler.ItemViewHolder
import app.recycler.LayoutSelector
import app.recycler.SelectorAdapter

class StockFlowingWaterListAdapter(context: Context) : SelectorAdapter<StockList>(
    context,
    object : LayoutSelector<StockList>() {
        /**
         * Only a stockType equal to the OutBound state gives the outbound type; every other value
         * falls to WareHousing.
         */
        override fun getItemType(item: StockList, position: Int): Int {
            return if (item.stockType == StockFlowingWaterStateEnum.OutBound.state)
                ItemTypeEnum.OutBound.type
            else
                ItemTypeEnum.WareHousing.type
        }

        override fun getLayoutRes(type: Int): Int {
            return if (ItemTypeEnum.OutBound.type == type)
                R.layout.stock_flowing_water_outbound_item
            else R.layout.stock_flowing_water_warehousing_item
        }
    }
) {


    // Called with the same view type the selector returned from getItemType.
    override fun getBinderClass(viewType: Int): Class<*> {
        // Must agree with the selector's layout choice: the warehousing layout binds to
        // StockFlowingWaterWarehousingItemBinding, every other type to StockFlowingWaterOutboundItemBinding, or the casts below fail.
        return if (ItemTypeEnum.WareHousing.type == viewType)
            StockFlowingWaterWarehousingItemBinding::class.java else StockFlowingWaterOutboundItemBinding::class.java
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        var dataTypeTv: TextView
        var titleTv: TextView
        // Two fields pick the title: stockType chooses in or out, and streamType chooses wholesale
        // or sales. For example, stockType WareHousing with streamType WholesaleOrder gives
        // service_center_wholesale_in_stock, while any other stockType with a non-wholesale
        // streamType gives service_center_sales_out_stock.
        @StringRes var stockTypeString = if (data.stockType == StockFlowingWaterStateEnum.WareHousing.state) {
            if (data.streamType == SaleOrderTypeEnum.WholesaleOrder.state) R.string.service_center_wholesale_in_stock else
                R.string.service_center_sales_in_stock
        } else {
            if (data.streamType == SaleOrderTypeEnum.WholesaleOrder.state) R.string.service_center_wholesale_out_stock else
                R.string.service_center_sales_out_stock
        }

        // Asks the selector again so the cast matches the binding class getBinderClass chose for
        // this row's view type.
        if (selector.getItemType(getItem(position), position) == ItemTypeEnum.WareHousing.type) {
            val orderItemBinding = holder.boundData as StockFlowingWaterWarehousingItemBinding
            dataTypeTv = orderItemBinding.orderNoText
            titleTv = orderItemBinding.stateText
            // Missing values are passed through TextStyleUtils.valueOrNone before being formatted
            // into the labelled strings.
            orderItemBinding.orderTimeText.text = context.getString(R.string.service_center_in_time,
                TextStyleUtils.valueOrNone(data.inTime))
            orderItemBinding.supplierText.text = context.getString(R.string.service_center_supplier,
                TextStyleUtils.valueOrNone(data.supplier))
            orderItemBinding.inPriceText.text =
                context.getString(R.string.service_center_in_stock_price, PriceFormatter.format(data.inPrice))
            orderItemBinding.operationNameText.text =
                context.getString(R.string.service_center_in_operation_name,
                    TextStyleUtils.valueOrNone(data.operationName))
        } else {
            val orderItemBinding = holder.boundData as StockFlowingWaterOutboundItemBinding
            dataTypeTv = orderItemBinding.tvOrderNo
            titleTv = orderItemBinding.tvState
            orderItemBinding.tvOrderTime.text = context.getString(R.string.service_center_out_time,
                TextStyleUtils.valueOrNone(data.outTime))
            orderItemBinding.tvCustomerName.text = context.getString(R.string.service_center_customer_name_s,
                TextStyleUtils.valueOrNone(data.customerName))
            orderItemBinding.tvOutPrice.text =
                context.getString(R.string.service_center_out_stock_price, PriceFormatter.format(data.outPrice))
            orderItemBinding.tvOperationName.text =
                context.getString(R.string.service_center_out_operation_name,
                    TextStyleUtils.valueOrNone(data.operationName))
        }
        // The order number and title exist in both layouts, so they are written once here after
        // the branch has assigned the references.
        dataTypeTv.text = data.stockNoShow
        titleTv.text = context.getString(stockTypeString)
    }

    // These numbers are the view types the selector returns, and they are the keys getBinderClass
    // and onBindViewHolder compare against.
    enum class ItemTypeEnum(val type: Int) {
        WareHousing(0),
        OutBound(1)
    }
}
