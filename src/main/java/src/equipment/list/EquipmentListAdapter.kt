/*
 * Fills each equipment row with its name, address and an online or offline status badge.
 */
package equipment.list

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Equipment
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.MerchantItemBinding

class EquipmentListAdapter(context: Context) : ItemAdapter<Equipment>(context, R.layout.equipment_list_item) {
  override fun getBinderClass(position: Int): Class<MerchantItemBinding> {
    return MerchantItemBinding::class.java
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    val equipment = getItem(position)
    with(holder.boundData as MerchantItemBinding) {
      name.text = equipment.equipmentName
      // Only the exact string online counts as online; any other value, including null or another
      // letter case, shows offline. Both branches set text and background, so a recycled row never
      // keeps the previous item's badge.
      if (equipment.status == "online") {
        status.setText(R.string.equipment_status_online)
        status.setBackgroundResource(R.drawable.equipment_status_online)
      } else {
        status.setText(R.string.equipment_status_offline)
        status.setBackgroundResource(R.drawable.equipment_status_offline)
      }

      address.text = equipment.address
    }
  }
}
