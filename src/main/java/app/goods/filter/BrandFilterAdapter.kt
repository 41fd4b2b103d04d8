package app.goods.filter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand
import f.j.a.a.p3.t.h_2
import app.recycler.a
import app.recycler.b
import app.recycler.j_2

class BrandFilterAdapter(context: Context) :
    b<Brand>(context, R.layout.goods_item_filter_brand) {
    override fun onBindViewHolder(holder: j_2, position: Int) {
        val item = d(position)
        val brandName = item.brandName
        holder.b<TextView>(R.id.tvBrandName).text = brandName
        h_2.J0(a_4, item.logo, holder.b<ImageView>(R.id.ivBrandLogo))
        // Checked state is keyed by brand code, so two brands sharing a code toggle together.
        if (checkedBrandCodes.contains(item.brandCode)) {
            j(holder, R.id.ivChecked, View.VISIBLE)
            holder.b.isSelected = true
        } else {
            j(holder, R.id.ivChecked, View.GONE)
            holder.b.isSelected = false
        }
        // The position is captured at bind time; the rebind after notifyItemChanged refreshes it.
        holder.b.setOnClickListener(a(this, { v: View -> onBrandClicked(item, position, v) }))
    }

    // Toggles the brand's checked state
    private fun onBrandClicked(brand: Brand, position: Int, v: View) {
        if (checkedBrandCodes.contains(brand.brandCode)) {
            checkedBrandCodes.remove(brand.brandCode)
        } else {
            checkedBrandCodes.add(brand.brandCode)
        }
        // Only this row is rebound; other rows keep their checked state until next bound.
        notifyItemChanged(position)
    }

    /**
     * Callers may replace this list to preset the checked brands; it is mutated in place on click.
     */
    var checkedBrandCodes = ArrayList<String>()

}
