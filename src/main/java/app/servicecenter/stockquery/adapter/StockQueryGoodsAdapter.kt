/*
 * Shows one goods stock row per position. Each row has the name, spec, codes, formatted retail
 * price, the available, occupied and on-the-way counts, and a cover loaded with Glide. Two taps go
 * to the optional GoodsItemActionListener: the manager view asks for a spec popup for the row's
 * GoodsStock, and the whole row reports its position.
 */
package app.servicecenter.stockquery.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.StockQueryGoodsItemBinding
import app.util.PriceFormatter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsStock
import com.bumptech.glide.Glide

class StockQueryGoodsAdapter(context: Context) : ItemAdapter<GoodsStock>(context, R.layout.stock_query_goods_item) {
    val context3 = context
    /**
     * Read on each bind to show or hide llLocationManager. Rows already on screen change only when
     * they are bound again.
     */
    var specVisible = true
    var listener: GoodsItemActionListener? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val stock = getItem(position)
        val binding = holder.boundData as StockQueryGoodsItemBinding?
        binding!!.tvGoodsName.text = stock.goodsName
        binding.tvSpec.text = context.getString(R.string.cart_spec, stock.spec)
        binding.tvProductCode.text = context.getString(R.string.service_center_product_code, stock.goodsModel)
        binding.tvProductBarCode.text = context.getString(R.string.service_center_product_bar_code, stock.skuBarCode)
        binding.tvRetailPrice.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(stock.salesPrice))
        binding.tvAvailableStock.text = stock.availableStock.toString()
        binding.tvOccupyStock.text = stock.occupyStock.toString()
        binding.tvOnTheWayStock.text = stock.onTheWayStock.toString()
        Glide.with(context3).load(stock.specPic).into(binding.ivGoodsCover)
        (if (specVisible) View.VISIBLE else View.GONE).run { binding.llLocationManager.visibility = this }
        // Both listeners are replaced on every bind, so a recycled row never keeps an earlier
        // item's handler. The row listener captures the position from this bind.
        binding.tvManager.setOnClickListener { handleSpecClick(this, stock, it) }
        binding.rootLayout.setOnClickListener { handleDetailClick(this, position, it) }
    }

    override fun getBinderClass(position: Int): Class<StockQueryGoodsItemBinding> {
        return StockQueryGoodsItemBinding::class.java

    }

    companion object {
        /**
         * Both helpers do nothing while listener is null. handleSpecClick needs the clicked view
         * to be a TextView, as tvManager is.
         */
        private fun handleSpecClick(adapter: StockQueryGoodsAdapter, stock: GoodsStock, view: View) {
            adapter.listener?.showSpecPopup(view as TextView, stock)
        }
        private fun handleDetailClick(adapter: StockQueryGoodsAdapter, position: Int, view: View) {
            adapter.listener?.onDetailClick(position)
        }
    }

    interface GoodsItemActionListener {
        fun showSpecPopup(view: TextView, stock: GoodsStock?)
        fun onDetailClick(position: Int)
    }
}
