/*
 * Lists warehouse locations by name, giving the one equal to selectedLocation the selected
 * background and every other row the unselected one. Changing selectedLocation does not redraw
 * rows by itself; the list has to be refreshed, as WarehouseLocationItemClickListener does.
 */
package app.warehouse.location.choose

import android.content.Context
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.SimpleTextBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WarehouseLocation

class WarehouseLocationChooseAdapter(context: Context) :
    ItemAdapter<WarehouseLocation>(context, R.layout.warehouse_location_choose_item) {
    var selectedLocation: WarehouseLocation? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val data = getItem(position)
        val boundData = holder.boundData as SimpleTextBinding
        boundData.text.text = data.locationName
        // The match uses ==, so it follows WarehouseLocation's equals; a null selection leaves
        // every row unselected.
        boundData.text.setBackgroundResource(if (data == selectedLocation) R.drawable.category_three_type_select_bg else R.drawable.category_three_type_unselect_bg)
    }

    override fun getBinderClass(position: Int): Class<SimpleTextBinding> {
        return SimpleTextBinding::class.java
    }
}
