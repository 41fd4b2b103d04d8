/*
 * Binds WarehouseLocation records to swipeable rows that list the location name and its total,
 * available, locked and warning stock counts. A tap on vDelete is passed to onEditActionListener
 * together with the row's swipe layout, and clEdit is registered through holder.addClickId.
 */
package app.warehouse.location

import android.content.Context
import android.view.View
import app.ui.binding2.StockItemBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.ui.user.address.SwipeItemLayout
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class WarehouseLocationAdapter(context: Context) : ItemAdapter<WarehouseLocation>(context, R.layout.warehouse_location_item) {
    override fun getBinderClass(position: Int): Class<StockItemBinding> =
        StockItemBinding::class.java

    // Called with the position, the clicked view and the item's swipe layout
    var onEditActionListener: ((position: Int, view: View, item: SwipeItemLayout) -> Unit)? = null

    /**
     * Passes the binding's root view as the SwipeItemLayout argument. If no listener is set, the
     * click is dropped.
     */
    private fun onEditClick(position: Int, binding: StockItemBinding, view: View) {
        binding.rootView.let {
            onEditActionListener?.invoke(position, view, it)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder.binding as StockItemBinding).apply {
            tvName.text = item.locationName
            tvTotalStock.text = item.totalStock.toString()
            tvAvailableStock.text = item.availableStock.toString()
            tvLockedStock.text = item.lockedStock.toString()
            tvWarningStock.text = item.warningStock.toString()

            holder.addClickId(R.id.clEdit)

            vDelete.setOnClickListener { onEditClick(position, this, it) }
        }
    }
}
