/*
 * Lists stores as rows, with one store selected at a time. Each row shows the store name, in bold
 * and with a check icon when the store equals selectedStore. Tapping a row records that store,
 * redraws every row and then reports the choice through onStoreSelected.
 */
package app.ui.stockquery.listeners

import android.content.Context
import android.view.View
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockMerchants
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.TypeOptionItemBinding

/**
 * 门店Adapter
 */
class StockQueryStoreAdapter(context: Context) :
    ItemAdapter<StockMerchants>(context, R.layout.stock_query_store_item_type) {

    var onStoreSelected: ((StockMerchants) -> Unit)? = null

    var selectedStore: StockMerchants? = null

    private fun onItemClick(merchant: StockMerchants, view: View) {
        selectedStore = merchant
        // Redraws all rows rather than only this one, so the previously selected row loses its
        // bold text and check icon.
        notifyDataSetChanged()
        onStoreSelected?.invoke(merchant)
    }

    override fun getBinderClass(position: Int) =
        TypeOptionItemBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val binding = holder.boundData as TypeOptionItemBinding
        val merchant = getItem(position)

        binding.tvType.text = merchant.name
        binding.tvType.paint.isFakeBoldText = selectedStore == merchant
        binding.ivChecked.setImageResource(if (selectedStore == merchant) R.drawable.goods_list_type_checked else 0)

        binding.rootView.setOnClickListener {
            onItemClick(merchant, it)
        }
    }
}
