/*
 * Lists warehouse locations for picking one, drawing the row at selectedPosition with the selected
 * background and all other rows with the unselected one.
 */
package app.ui.servicecenter.progress

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.SimpleTextBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation

class WarehouseLocationAdapter(context: Context)
    : ItemAdapter<WarehouseLocation>(context, R.layout.warehouse_location_choose_item) {

    /**
     * -1 matches no row, so nothing is highlighted; this class never changes it, so whoever sets
     * it must also refresh the affected rows.
     */
    var selectedPosition = -1

    override fun getBinderClass(position: Int) = SimpleTextBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.boundData as SimpleTextBinding
        binding.text.text = item.locationName
        binding.text.setBackgroundResource(
            if (selectedPosition == position) R.drawable.category_three_type_select_bg
            else R.drawable.category_three_type_unselect_bg)
    }
}
