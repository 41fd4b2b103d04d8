/*
 * Shows each brand as a filter row with its name, logo and a check mark, and toggles brands on
 * tap. Which brands are checked lives only in checkedBrandCodes. Binding reads that list to set
 * the mark and the row's selected state. A click edits the list and then rebinds just that row, so
 * the display follows the list.
 */
package app.goods.filter

import com.bumptech.glide.Glide
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.recycler.OnClickDispatcher

class BrandFilterAdapter(context: Context) :
    ItemAdapter<Brand>(context, R.layout.goods_item_filter_brand) {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val brandName = item.brandName
        holder.findView<TextView>(R.id.tvBrandName).text = brandName
        Glide.with(context).load(item.logo).into(holder.findView<ImageView>(R.id.ivBrandLogo))
        // Membership is tested by brandCode, so brands that share a code show and toggle as one.
        if (checkedBrandCodes.contains(item.brandCode)) {
            setChildVisibility(holder, R.id.ivChecked, View.VISIBLE)
            holder.itemView.isSelected = true
        } else {
            setChildVisibility(holder, R.id.ivChecked, View.GONE)
            holder.itemView.isSelected = false
        }
        holder.itemView.setOnClickListener(OnClickDispatcher(this, { v: View -> onBrandClicked(item, position, v) }))
    }

    // Toggles the brand's checked state
    private fun onBrandClicked(brand: Brand, position: Int, v: View) {
        // A code is added only when absent, so toggling alone keeps each code at most once.
        if (checkedBrandCodes.contains(brand.brandCode)) {
            checkedBrandCodes.remove(brand.brandCode)
        } else {
            checkedBrandCodes.add(brand.brandCode)
        }
        notifyItemChanged(position)
    }

    /**
     * Callers may replace this list; rows pick up the new state the next time they are bound.
     */
    var checkedBrandCodes = ArrayList<String>()

}
