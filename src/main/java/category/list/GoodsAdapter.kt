/*
 * Binds goods cards that show the cover, name, guide price, VIP wholesale price and cart count.
 * The minus button and the count appear only when the count is above zero, and minus is enabled
 * only when the count is above one. updateCartNumber adjusts goodsCartNumber and the per-spec
 * carts list for one spec, then redraws that card. The click ids registered during binding are the
 * ids GoodsChildClickListener switches on.
 */
package category.list

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.CategoryItemRightGoodsBinding
import com.bumptech.glide.Glide
import app.util.PriceFormatter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CategoryCart
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.PurchaseCart

class GoodsAdapter(val adapterContext: Context) : ItemAdapter<Goods>(adapterContext, R.layout.category_item_right_goods) {

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val goods = getItem(position)
		val binding = holder.binding as CategoryItemRightGoodsBinding
		Glide.with(adapterContext).load(goods.cover).placeholder(R.drawable.cart_empty).error(R.drawable.cart_empty).into(binding.ivGoodsCover)
		binding.tvGoodsName.text = goods.goodsName
		binding.tvPrice.text = context.getString(R.string.goods_price_unit, PriceFormatter.format(goods.guidePriceMin))
		binding.tvVipWholesalePrice.text = PriceFormatter.format(goods.vipWholesalePriceMin)
		binding.tvNumber.text = goods.goodsCartNumber.toString()
		binding.ivMinus.isEnabled = goods.goodsCartNumber > 1
		binding.ivMinus.visibility = if (goods.goodsCartNumber > 0) View.VISIBLE else View.GONE
		binding.tvNumber.visibility = if (goods.goodsCartNumber > 0) View.VISIBLE else View.GONE
		holder.addClickId(R.id.ivMinus)
		holder.addClickId(R.id.ivPlus)
		holder.addClickId(R.id.clDetail)
	}

	fun updateCartNumber(goods: Goods, specCode: String, cartNumber: Int, cart: PurchaseCart?) {
		try {
			// carts is null only when goods.carts is null. Otherwise it holds the entries already
			// stored for this spec, usually none or one.
			val carts = goods.carts?.filter { it.specCode == specCode }
			if (carts == null) {
				// No cart list yet: start one with the given cart entry
				if (cart != null) {
					val list = ArrayList<CategoryCart>()
					list.add(
						CategoryCart(
							cart.id,
							cart.goodsDistributorId ?: "",
							"",
							cart.goodsCode,
							cart.specCode,
							cart.spec,
							cart.specPic ?: "",
							cart.number
						)
					)
					// For a spec with no entry, cartNumber is added to the total. For example, a
					// total of 3 plus 2 becomes 5, while the new entry itself stores cart.number.
					goods.goodsCartNumber += cartNumber
					goods.carts = list
				}
			} else if (carts.isEmpty()) {
				if (cart != null) {
					goods.goodsCartNumber += cartNumber
					val cartItem = CategoryCart(
						cart.id,
						cart.goodsDistributorId ?: "",
						"",
						cart.goodsCode,
						cart.specCode,
						cart.spec,
						cart.specPic ?: "",
						cart.number
					)
					// goods.carts cannot be null here, because the filter above returned a
					// non-null list.
					goods.carts!!.add(cartItem)
				}
			} else {
				// For an existing spec only the difference is added. For example, stored 2 and new
				// 5 turn a total of 7 into 10. Only the first matching entry is updated.
				goods.goodsCartNumber += cartNumber - carts[0].number
				carts[0].number = cartNumber
			}
			// The card is found with indexOf, so the caller must pass the Goods instance that is
			// actually held in items.
			notifyItemChanged(items.indexOf(goods))
		} catch (e: Exception) {
			// Any exception is only printed. Changes already made to goods stay in place.
			e.printStackTrace()
		}
	}

	override fun getBindingClass(viewType: Int): Class<CategoryItemRightGoodsBinding> = CategoryItemRightGoodsBinding::class.java

}
