/*
 * Fills one stock row for each position. The adapter takes the row's StockList item and casts the
 * holder's bound data to the binding class that getBinderClass names. It then writes the state
 * label, state colour and dot, and a vehicle name for car items. It also formats the order, time,
 * age, sales, operator, stream type and supplier texts, and registers tvLocationTransfer as a
 * click id on the holder.
 */
package app.servicecenter.stockdistribution.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.StockOrderItemBinding
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockList
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.SaleOrderTypeEnum
import com.lorneno.merchant.model.StockTypeEnum

/**
 * Binds one StockList row into StockOrderItemBinding; the "stock_distribution_item" layout and the
 * StockOrderItemBinding class must describe the same views.
 */
// Each text goes to the view its label names (state, order no, in time, stock age, sales, operator,
// stream type, supplier).
class StockDistributionAdapter(context: Context) :
        ItemAdapter<StockList>(context, R.layout.stock_distribution_item) {
    /**
     * The binding is taken as nullable, and binder!! on the state branch makes every later use
     * rely on Kotlin's smart cast to non-null.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binder = holder.boundData as StockOrderItemBinding?
        // Only set the state label when the state is a known one
        StockTypeEnum.findByState(item.state)?.let { binder!!.stateText.text = context.getString(it.stockName) }
        // Holders are reused, so both branches set the dot and text colour. A row recycled from an
        // occupied item would otherwise keep its enabled dot and c_ff484f colour.
        if (item.state == StockTypeEnum.StockOccupy.state) {
            binder!!.stateDot.isEnabled = true
            binder.stateText.setTextColor(ContextCompat.getColor(context, R.color.c_ff484f))
        } else {
            binder!!.stateDot.isEnabled = false
            binder.stateText.setTextColor(ContextCompat.getColor(context, R.color.c_212121))
        }
        // The name is shown only for the CAR category. It is hidden otherwise so a recycled row
        // does not show an earlier car's name. A missing goodsName goes through valueOrNone.
        if (item.categoryId == CategoryTypeEnum.CAR.id) {
            binder.carNameText.text = context.getString(R.string.service_center_vehicle_name, TextStyleUtils.valueOrNone(item.goodsName))
            binder.carNameText.isVisible = true
        } else {
            binder.carNameText.isVisible = false
        }
        binder.orderNoText.text = item.stockNoShow
        binder.orderTimeText.text = context.getString(R.string.service_center_in_time, item.inTime)
        binder.stockAgeText.text = context.getString(R.string.service_center_stock_age, item.stockAge)
        // Sales, operator and supplier fall back to the same fixed text through valueOrDefault
        // when the field has no value.
        binder.salesText.text = context.getString(R.string.service_center_sales, TextStyleUtils.valueOrDefault(item.sales, "无"))
        binder.operationNameText.text = context.getString(R.string.service_center_in_operation_name, TextStyleUtils.valueOrDefault(item.operationName, "无"))
        // Only wholesale and retail stream types get their own label. Any other value, including
        // unknown ones, shows common_no.
        binder.streamTypeText.text = context.getString(R.string.service_center_stream_type, when(item.streamType) {
            SaleOrderTypeEnum.WholesaleOrder.state -> context.getString(R.string.service_center_wholesale_in_stock)
            SaleOrderTypeEnum.RetailOrder.state -> context.getString(R.string.service_center_sales_in_stock)
            else -> context.getString(R.string.common_no)
        })
        binder.supplierText.text = context.getString(R.string.service_center_supplier, TextStyleUtils.valueOrDefault(item.supplier, "无"))
        holder.addClickId(R.id.tvLocationTransfer)
    }

    /**
     * Every position returns the same binding class, so all rows share one binding type.
     */
    override fun getBinderClass(position: Int): Class<StockOrderItemBinding> {
        return StockOrderItemBinding::class.java
    }
}
