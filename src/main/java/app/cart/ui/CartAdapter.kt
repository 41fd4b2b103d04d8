/*
 * Binds each PurchaseCart row of the cart list: image, prices, spec, quantity buttons and a
 * selection checkbox. The selection lives in selectedItems. The checkbox listener and selectAll
 * change it, and each change ends by calling onSelectionChanged. Clicks on the minus, plus and
 * detail views are registered here and handled by CartItemClickListener, which reads the same
 * items by position.
 */
package app.cart.ui

import com.bumptech.glide.Glide
import android.content.Context
import app.ui.binding2.GoodsSelectItemBinding2
import app.util.PriceFormatter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.PurchaseCart
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import java.math.BigDecimal

class CartAdapter(context: Context) : ItemAdapter<PurchaseCart>(context, R.layout.cart_item) {

    /**
     * When true, the row total uses the VIP wholesale price. It is read only while binding, so a
     * change shows only after the rows rebind.
     */
    var vipPricing = false

    var onSelectionChanged: (() -> Unit)? = null

    /**
     * The checkbox state is rebuilt from contains() on each bind, so this list, not the view,
     * decides what is checked.
     */
    val selectedItems: MutableList<PurchaseCart> = ArrayList()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bean = getItem(position)
        val vb = holder.boundData as GoodsSelectItemBinding2
        // Falls back to the cover image when specPic is null.
        Glide.with(context).load(bean.specPic ?: bean.cover).into(vb.goodsCover)
        vb.vipWholesalePrice.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(bean.vipWholesalesPrice))
        vb.goodsName.text = bean.goodsName
        vb.spec.text = context.getString(R.string.cart_spec, bean.spec)
        vb.wholesalePrice.text = context.getString(R.string.cart_wholesale_price, PriceFormatter.format(bean.wholesalesPrice), bean.unit)
        // The total is unit price times quantity, computed with BigDecimal; for example, price
        // 12.5 and number 3 give 37.5.
        val totalPrice = if (vipPricing) {
            (BigDecimal(bean.vipWholesalesPrice).multiply(BigDecimal(bean.number))).toDouble()
        } else {
            (BigDecimal(bean.wholesalesPrice).multiply(BigDecimal(bean.number))).toDouble()
        }
        vb.totalPrice.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(totalPrice))
        vb.number.text = bean.number.toString()
        // Minus is disabled at quantity 1, and plus is disabled once number reaches stock; for
        // example, number 5 with stock 5 disables plus.
        vb.minus.isEnabled = bean.number > 1
        vb.plus.isEnabled = bean.number < bean.stock
        // Removes the listener left from this view's previous binding, so the programmatic
        // isChecked below cannot add or remove the wrong item.
        vb.checkBox.setOnCheckedChangeListener(null)
        vb.checkBox.isChecked = selectedItems.contains(bean)
        vb.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedItems.add(bean)
            } else {
                selectedItems.remove(bean)
            }
            notifyItemChanged(position)
            notifySelectionChanged()
        }
        // These ids are the ones CartItemClickListener.onChildClick checks for.
        holder.addClickId(R.id.ivMinus)
        holder.addClickId(R.id.ivPlus)
        holder.addClickId(R.id.clDetail)
    }

    /**
     * Replaces the whole selection. True selects every current item, or none if items is null;
     * false empties it. All rows then rebind so the checkboxes match.
     */
    fun selectAll(selected: Boolean) {
        selectedItems.clear()
        if (selected) selectedItems.addAll(items.orEmpty())
        notifyDataSetChanged()
        notifySelectionChanged()
    }

    fun notifySelectionChanged() {
        onSelectionChanged?.invoke()
    }

    /**
     * onBindViewHolder casts boundData to this same class.
     */
    override fun getBinderClass(position: Int) = GoodsSelectItemBinding2::class.java
}
