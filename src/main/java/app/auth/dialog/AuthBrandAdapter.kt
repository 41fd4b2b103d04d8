/*
 * Binds each Brand row to its name, a Glide-loaded logo and a check mark, and selectedPosition
 * marks at most one row as chosen.
 */
package app.auth.dialog

import com.bumptech.glide.Glide

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand

class AuthBrandAdapter(context: Context) : ItemAdapter<Brand>(context, R.layout.goods_item_auth_brand) {

    @JvmField
    var selectedPosition = -1

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        val name = item.brandName
        holder.findView<TextView>(R.id.tvBrandName).setText(name)
        val iconView = holder.findView<ImageView>(R.id.ivBrandLogo)
        Glide.with(context).load(item.logo).into(iconView)
        // Both branches set the check mark and the selected state, because a recycled holder keeps
        // whatever the previous row left on it.
        if (selectedPosition == position) {
            setChildVisibility(holder, R.id.ivChecked, View.VISIBLE)
            holder.getItemView().setSelected(true)
        } else {
            setChildVisibility(holder, R.id.ivChecked, View.GONE)
            holder.getItemView().setSelected(false)
        }
    }
}
