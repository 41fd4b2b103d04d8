/*
 * Binds scanned stock records into selectable rows. Depending on operationType, a row shows either
 * the inbound count with the linked order number or the outbound count with the remainder; a
 * change applies only to rows bound afterwards. Checkbox toggles and selectAll both edit
 * selectedItems and then call onSelectionChanged, so a caller can refresh totals.
 */
package app.ui.scan.list

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.ScanGoodsListItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.bumptech.glide.Glide

class ScanGoodsAdapter(context: Context)
    : ItemAdapter<StockScanQuery>(context, R.layout.scan_goods_list_item) {

    /**
     * Membership is tested with contains and remove, so matching follows StockScanQuery equality.
     */
    val selectedItems = ArrayList<StockScanQuery>()
    var operationType: StockOperationEnum? = null
    var onSelectionChanged: (() -> Unit)? = null

    override fun getBinderClass(position: Int) = ScanGoodsListItemBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as ScanGoodsListItemBinding

        Glide.with(context).load(item.specPic ?: item.specPic).into(binding.goodsCover)
        binding.productBarCode.text = context.getString(R.string.service_center_product_bar_code, item.skuBarCode)
        binding.supplier.text = context.getString(R.string.service_center_supplier, item.supplier)
        binding.location.text = context.getString(R.string.service_center_stock_location, item.locationName)

        // Label followed by the value, with the value part colored
        val surplusLabel = context.getString(R.string.service_center_surplus_count)
        // The span starts at the label's length and ends at the text's end, so only the number is
        // colored; with a 4-character label and remainderNum 12, characters 4 to 6 are colored.
        binding.surplusCount.text = SpannableStringBuilder(String.format("%s%s", surplusLabel,
            item.remainderNum.toString())).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.surplusCount.context, R.color.c_ff484f)),
                surplusLabel.length, this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        binding.goodsName.text = item.goodsName
        binding.spec.text = context.getString(R.string.cart_spec, item.spec)
        val orderNoLabel = context.getString(R.string.service_center_stock_scan_order_no)
        binding.orderNo.text = SpannableStringBuilder(String.format("%s%s", orderNoLabel,
            item.linkOrderNo ?: "")).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.orderNo.context, R.color.c_1366ff)),
                orderNoLabel.length, this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // WH shows the inbound count and the order number; any other value, including null, shows
        // the outbound count and the remainder.
        if (operationType == StockOperationEnum.WH) {
            binding.stockCount.text = context.getString(R.string.service_center_warehouse_count, item.inNum)
            binding.orderNo.visibility = View.VISIBLE
            binding.surplusCount.visibility = View.GONE
        } else {
            binding.stockCount.text = context.getString(R.string.service_center_out_bound_count, item.outNum)
            binding.orderNo.visibility = View.GONE
            binding.surplusCount.visibility = View.VISIBLE
        }

        // The sold badge shows only when soldType equals StockOrderSaleType.Sold.type.
        binding.soleType.visibility = if (item.soldType != StockOrderSaleType.Sold.type) View.GONE else View.VISIBLE

        // The listener is removed before isChecked is set, so a recycled holder's old listener
        // does not fire and add or remove a different record.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = selectedItems.contains(item)
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedItems.add(item) else selectedItems.remove(item)
            notifyItemChanged(position)
            onSelectionChanged?.invoke()
        }
        holder.addClickId(R.id.clDetail)
    }

    /**
     * Replaces the selection: false leaves it empty, true copies every current item, and a null
     * item list selects nothing. All rows are rebound and the callback fires once.
     */
    fun selectAll(selectAll: Boolean) {
        selectedItems.clear()
        if (selectAll) {
            selectedItems.addAll(items ?: emptyList())
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }
}
