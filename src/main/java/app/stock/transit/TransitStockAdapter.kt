/*
 * Binds in-transit stock records to rows that show the shipping state, courier details, goods
 * name, spec, quantity and barcode, and loads the spec image with Glide.
 */
package app.stock.transit

import android.content.Context
import com.bumptech.glide.Glide
import app.ui.binding2.StockIntransitMultipleGoodsItemBinding
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnTheWayStock
import com.lorneno.merchant.model.TransitStockTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class TransitStockAdapter(context: Context) : ItemAdapter<OnTheWayStock>(context, R.layout.stock_intransit_multiple_goods_item) {
    override fun getBinderClass(position: Int): Class<StockIntransitMultipleGoodsItemBinding> =
        StockIntransitMultipleGoodsItemBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val stock = getItem(position)
        (holder.binding as StockIntransitMultipleGoodsItemBinding).apply {
            // Looks up the state code in TransitStockTypeEnum. An unknown code shows the common_no
            // string in place of a description.
            val state = TransitStockTypeEnum.values().firstOrNull { it.state == stock.state }
            tvState.text = state?.desc ?: context.getString(R.string.common_no)
            // The state dot is disabled on every bind, whatever state was found.
            vStateDot.isEnabled = false
            tvOrderNo.text = stock.shipperCode
            // The optional text fields go through TextStyleUtils.valueOrNone before formatting.
            // The barcode and goods name are used as they are.
            tvShipperCompany.text = context.getString(R.string.service_center_shipper_company_s, TextStyleUtils.valueOrNone(stock.shipperCompany))
            tvCreateTime.text = context.getString(R.string.service_center_send_goods_time, TextStyleUtils.valueOrNone(stock.createTime))
            tvGoodsName.text = stock.goodsName
            tvSpec.text = context.getString(R.string.cart_spec, TextStyleUtils.valueOrNone(stock.spec))
            tvNumber.text = context.getString(R.string.cart_number, stock.number.toString())
            tvProductBarCode.text = context.getString(R.string.service_center_product_barcode_s, stock.skuBarCode)
            Glide.with(context).load(stock.specPic).into(ivGoodsCover)

        }
    }

}
