/*
 * Shows VIP price options, each with its name, formatted price and display name, and marks one
 * option as selected through selectedIndex.
 */
package vip.price

import android.content.Context
import com.lorneno.merchant.R
import com.lorneno.merchant.api.VipPrice
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.PriceBinding
import app.util.PriceFormatter

class VipPriceAdapter(context: Context) : ItemAdapter<VipPrice>(context, R.layout.vip_price_item) {
  var selectedIndex: Int = 0

  override fun getBinderClass(position: Int): Class<PriceBinding> {
    return PriceBinding::class.java
  }

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
    with(getItem(position)) {
      with(holder.boundData as PriceBinding) {
        priceNameView.text = name
        priceView.text = PriceFormatter.format(price)
        priceShowNameView.text = showName
        // The selected row's layout is disabled and every other row enabled, so with selectedIndex
        // 0 only the first row is disabled. Rows pick up a new selectedIndex only when rebound.
        contentLayout.isEnabled = position != selectedIndex
      }
    }
  }
}
