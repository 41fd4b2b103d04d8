/*
 * Drives the spec-picking panel of a goods dialog: the buyer picks one value per attribute group,
 * and the code works out which values can still lead to an in-stock spec, which spec a full set of
 * picks names, and what quantity, prices and buttons to show. Picks are kept in selectedValues by
 * group index. Once every group has a pick, their value codes are joined behind the goods code
 * into a specCode, which is looked up in the goods' specs and stored in selectedSpec. Each click
 * runs onAttributeValueClicked, which calls updateValueAvailability before updateSelectionState,
 * because the latter reads the selectedSpec that the former sets.
 */
package com.lorneno.merchant.ui.goods.detail.attr

import com.bumptech.glide.Glide
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.base.BaseSimplePage
import app.ui.binding2.GoodsSpecDialogBinding
import app.util.PriceFormatter
import com.lorneno.merchant.R
import com.lorneno.merchant.api.GoodsAttributeValue
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.Spec
import java.math.BigDecimal
import java.util.TreeMap

class GoodsAttributeDelegate : BaseSimplePage() {
    /**
     * Reuses a binding already held in pendingData. Otherwise it binds the first child of
     * contentView through the generated static bind method and stores the result there, so later
     * reads share one binding.
     */
    val viewBinding: GoodsSpecDialogBinding by lazy {
        return@lazy pendingData as GoodsSpecDialogBinding? ?: run {
            val binding = GoodsSpecDialogBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsSpecDialogBinding
            pendingData = binding
            return@run binding
        }
    }

    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Maps an attribute group index to the value picked in that group. A group with no pick has no
     * key, so the size equals the group count only when every group is picked.
     */
    val selectedValues = TreeMap<Int, GoodsAttributeValue>()

    //已选中的sku，未选中为null
    var selectedSpec: Spec? = null

    /**
     * Steps the shown amount by one, staying within 1 and the selected spec's wholesaleStock. It
     * does nothing when no spec is selected or the amount text is not an integer. For example,
     * with stock 3 and amount 3, plus leaves 3 and the plus icon is disabled.
     */
    private fun onQuantityButtonClicked(view: View) {
        //点击时无选中spec，直接忽略
        val spec = selectedSpec ?: return
        var quantity = viewBinding.amountText.text.toString().toIntOrNull() ?: return
        when (view.id) {
            R.id.iv_minus -> {
                if (quantity > 1) {
                    quantity--
                }
            }
            R.id.iv_plus -> {
                if (quantity < spec.wholesaleStock) {
                    quantity++
                }
            }
        }
        updateQuantity(quantity, spec.wholesaleStock)
    }

    /**
     * Clicking a picked value unpicks it and drops its group from selectedValues. Clicking any
     * other value makes it the only picked view in its group and records it.
     */
    fun onAttributeValueClicked(
        tabIndex: Int,
        currentAttrValueViews: List<TextView>,
        goodsAttributeValue: GoodsAttributeValue,
        allAttrValueViews: List<TextView>,
        goodsDetail: GoodsDetail,
        view: View
    ) {
        val selected: Boolean = view.isSelected
        if (selected) {
            view.isSelected = false
            selectedValues.remove(tabIndex)
        } else {
            currentAttrValueViews.forEach {
                it.isSelected = it == view
            }
            selectedValues[tabIndex] =  goodsAttributeValue
        }
        updateValueAvailability(allAttrValueViews, goodsDetail)
        updateSelectionState(goodsDetail)
    }

    /**
     * Disables every value view, then re-enables a view if some spec with stock matches when that
     * value is taken for its own group and the current picks, or any value, are taken for the
     * other groups.
     */
    fun updateValueAvailability(valueViews: List<TextView>, detail: GoodsDetail) {
        val specSize = detail.goodsAttributes!!.size//规格数量
        valueViews.forEach { view ->
            view.isEnabled = false
            run {
                // For goods code G1, with nothing picked in group 0 and this view holding L in
                // group 1, the pattern becomes "G1-%-L", where "%" matches any value.
                val valueCodeBuilder = StringBuilder().apply { append("${detail.goodsCode}-") }
                (0 until specSize).forEach { index ->
                    val groupIndex = view.getTag(R.id.goods_attr_group_index).toString().toInt()
                    val valueCode = view.getTag(R.id.goods_attr_value_index).toString()
                    if (groupIndex == index) {
                        valueCodeBuilder.append("${valueCode}-")
                    } else {
                        val selectedAttrValue = selectedValues[index]
                        if (selectedAttrValue != null) {
                            valueCodeBuilder.append("${selectedAttrValue.valueCode}-")
                        } else {
                            valueCodeBuilder.append("%-")
                        }
                    }
                }
                valueCodeBuilder.deleteCharAt(valueCodeBuilder.lastIndex)
                val availableSpec = valueCodeBuilder.toString()
                val availableSpecArray = availableSpec.split("-")
                detail.specs!!
                    .forEach { spec ->
                        val specCodeArray = spec.specCode.split("-")
                        // Compares segment by segment, goods code first, so spec "G1-B-L" matches
                        // "G1-%-L" but not "G1-R-L".
                        val matches = availableSpecArray.indices.all {
                            availableSpecArray[it] == "%" || specCodeArray[it] == availableSpecArray[it]
                        }
                        if (matches && spec.wholesaleStock > 0) {
                            view.isEnabled = true
                            return@run
                        }
                    }
            }
        }
        // Only a full set of picks names a spec. With picks R and L this builds "G1-R-L" and
        // compares it whole against each specCode.
        if (selectedValues.size == specSize) {
            val sb = StringBuilder().apply { append("${detail.goodsCode}-") }
            (0 until specSize).forEach {
                sb.append("${selectedValues[it]!!.valueCode}-")
            }
            if (sb.isNotEmpty()) {
                //拼接的specCode
                val specCode = sb.substring(0, sb.lastIndex)
                detail.specs!!
                    .forEach { spec ->
                        if (specCode == spec.specCode) {
                            selectedSpec = spec
                        }
                    }
            }
            val spec = selectedSpec
            // When a spec is found, shows its stock, resets the quantity, shows its picture and
            // prices, and passes it to the owning dialog's specCallback.
            if (spec != null) {
                viewBinding.stockText.text = getFormattedString(R.string.goods_attribute_stock, spec.wholesaleStock)
                // Quantity starts at 1, or at 0 when the spec has no stock, which leaves both
                // quantity icons disabled.
                updateQuantity(if (spec.wholesaleStock <= 0) {
                    0
                } else {
                    1
                }, spec.wholesaleStock)
                bindSpecInfo(spec.specPic, spec.guidePrice, spec.wholesalePrice, spec.vipWholesalePrice)
                (fragment as GoodsAttributeDialog?)?.specCallback?.accept(spec)
            }
        } else {
            selectedSpec = null
        }
    }

    /**
     * Enables add-to-cart and buy-now only when a spec is set and every group is picked. With no
     * spec, the texts are cleared and quantity shows 1 with both icons disabled.
     */
    fun updateSelectionState(detail: GoodsDetail) {
        var enabled = false
        val selectedSpec = selectedSpec
        if (selectedSpec == null) {
            viewBinding.specsText.text = null
            viewBinding.stockText.text = null
            updateQuantity(1, 1)
        } else {
            enabled = selectedValues.size == detail.goodsAttributes?.size
            viewBinding.specsText.text = getFormattedString(R.string.goods_attribute_checked_spec, selectedSpec.displaySpec)
        }
        viewBinding.addCartText.isEnabled = enabled
        viewBinding.buyNowText.isEnabled = enabled
    }

    /**
     * Throws when the amount text is not an integer; updateQuantity always writes one.
     */
    fun getQuantity(): Int {
        return viewBinding.amountText.text.toString().toIntOrNull()!!
    }

    /**
     * Keeps the icons in line with the limits in onQuantityButtonClicked: minus is enabled above 1
     * and plus below maxStock.
     */
    fun updateQuantity(quantity: Int, maxStock: Int) {
        viewBinding.amountText.text = quantity.toString()
        viewBinding.minusIcon.isEnabled = quantity > 1
        viewBinding.plusIcon.isEnabled = quantity < maxStock
    }

    /**
     * Splits the formatted wholesale price at its first "." into an integer part and a ".fraction"
     * part, so "12.50" shows "12" and ".50". A price with no "." clears the fraction part.
     */
    fun bindSpecInfo(specPic: String?, guidePrice: Double, wholesalePrice: Double, vipWholesalePrice: Double) {
        Glide.with(context).load(specPic).into(viewBinding.specPicture)
        val wholesalePriceAsStr = PriceFormatter.format(wholesalePrice)
        //小数点，整数部分，小数部分
        if (wholesalePriceAsStr.indexOf(".") != -1) {
            viewBinding.wholesalePrice.text = wholesalePriceAsStr.substring(0, wholesalePriceAsStr.indexOf("."))
            viewBinding.wholesalePriceDecimal.text = ".${wholesalePriceAsStr.substring(wholesalePriceAsStr.indexOf(".") + 1, wholesalePriceAsStr.length)}"
        } else {
            viewBinding.wholesalePrice.text = wholesalePriceAsStr
            viewBinding.wholesalePriceDecimal.text = null
        }
        viewBinding.guidePriceText.text = getFormattedString(R.string.goods_guide_price, PriceFormatter.format(guidePrice))
        viewBinding.vipWholesalePrice.text = getFormattedString(R.string.goods_vip_wholesale_price2, PriceFormatter.format(vipWholesalePrice))
        // The saving is the wholesale price minus the VIP price; 12.5 and 10.0 give 2.5.
        val saved = BigDecimal(wholesalePrice).subtract(BigDecimal(vipWholesalePrice))
        viewBinding.vipWholesalePriceSaved.text = getFormattedString(R.string.goods_vip_wholesale_price_saved, PriceFormatter.format(saved.toDouble()))
    }

    override fun getLayoutId(): Int {
        return R.layout.goods_attribute_dialog
    }

    /**
     * Hooks up the minus and plus icons, then restores the spec from "spec" and shows the bottom
     * buttons named by "bottomButton". A non-null bundle must carry that key, because the cast
     * does not accept null.
     */
    override fun restoreState(bundle: Bundle?) {
        setClickListeners(View.OnClickListener(this::onQuantityButtonClicked), R.id.iv_minus, R.id.iv_plus)
        bundle?.apply {
            selectedSpec = getParcelable("spec")
            val button = getSerializable("bottomButton") as GoodsAttributeDialog.BottomButton
            if (button == GoodsAttributeDialog.BottomButton.CartButton) {
                //购物车
                viewBinding.addCartText.visibility = View.VISIBLE
                viewBinding.buyNowText.visibility = View.GONE
            } else if (button == GoodsAttributeDialog.BottomButton.BuyButton) {
                //立即购买
                viewBinding.addCartText.visibility = View.GONE
                viewBinding.buyNowText.visibility = View.VISIBLE
            } else if (button == GoodsAttributeDialog.BottomButton.CartAndBuyButton) {
                viewBinding.addCartText.visibility = View.VISIBLE
                viewBinding.buyNowText.visibility = View.VISIBLE
            }
        }
    }
}
