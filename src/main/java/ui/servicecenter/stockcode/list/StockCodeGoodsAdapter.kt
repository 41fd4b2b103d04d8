/*
 * Binds goods rows with a picture, bar code, spec, guide price, a quantity stepper and a checkbox.
 * Checked goods are kept in selectedGoods, and each check change redraws its row and fires
 * onSelectionChanged. The minus and plus buttons change the item's number by one and redraw its
 * row.
 */
package ui.servicecenter.stockcode.list

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.ui.binding2.StockCodeGoodsItemBinding
import app.util.PriceFormatter
import com.bumptech.glide.Glide

class StockCodeGoodsAdapter(context: Context) : ItemAdapter<IntentionGoods>(context, R.layout.stock_code_goods_item) {

    override fun getBinderClass(position: Int) = StockCodeGoodsItemBinding::class.java

    /**
     * Goods that are currently checked; each bind reads the checkbox state from this list.
     */
    val selectedGoods = mutableListOf<IntentionGoods>()

    var onSelectionChanged: (() -> Unit)? = null

    private fun onCheckedChanged(
        goods: IntentionGoods,
        position: Int,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            selectedGoods.add(goods)
        } else {
            selectedGoods.remove(goods)
        }
        notifyItemChanged(position)
        onSelectionChanged?.invoke()
    }

    private fun onMinusClick(goods: IntentionGoods, position: Int, view: View) {
        goods.number--
        notifyItemChanged(position)
    }

    private fun onPlusClick(goods: IntentionGoods, position: Int, view: View) {
        goods.number++
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val goods = getItem(position)
        val binding = holder.boundData as StockCodeGoodsItemBinding
        Glide.with(context).load(goods.specPic ?: goods.specPic).into(binding.goodsCover)
        binding.goodsName.text = goods.goodsName
        binding.productBarCode.text = context.getString(R.string.service_center_product_bar_code, goods.skuBarCode)
        binding.spec.text = context.getString(R.string.cart_spec, goods.spec)
        binding.wholesalePrice.text = context.getString(R.string.goods_guide_price, PriceFormatter.format(goods.salesPrice))
        binding.number.text = goods.number.toString()
        // Minus is enabled only above 1, so this button cannot take the number below 1. At number
        // 2 a tap gives 1, and the rebind then disables minus.
        binding.minusButton.isEnabled = goods.number > 1

        // The listener is removed before setting isChecked, so restoring state on a recycled row
        // does not call onCheckedChanged and add goods to or remove them from selectedGoods.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = selectedGoods.contains(goods)
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            onCheckedChanged(goods, position, button, isChecked)
        }
        binding.minusButton.setOnClickListener {
            onMinusClick(goods, position, it)
        }
        binding.plusButton.setOnClickListener {
            onPlusClick(goods, position, it)
        }
    }
}
