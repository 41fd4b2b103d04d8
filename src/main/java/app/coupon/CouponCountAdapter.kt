/*
 * Binds each CouponInfo to a CountTypeBinding row that shows its name, then a full-width colon,
 * then its number.
 */
package app.coupon

import android.content.Context
import app.ui.binding2.CountTypeBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CouponInfo
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class CouponCountAdapter(context: Context) : ItemAdapter<CouponInfo>(context, R.layout.coupon_count_item) {
    override fun getBinderClass(position: Int): Class<CountTypeBinding> =
        CountTypeBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder.binding as CountTypeBinding).apply {
            val item = getItem(position)
            tvType.text = item.name + "："
            // The number goes through toString, so it shows as plain digits with no grouping or
            // unit.
            tvCount.text = item.number.toString()
        }
    }
}
