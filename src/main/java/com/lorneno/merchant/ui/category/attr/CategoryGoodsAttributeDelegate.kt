/*
 * Drives the goods spec-selection dialog: it tracks the value chosen in each attribute group,
 * enables only values that can still lead to an in-stock spec, and resolves the full spec once
 * every group has a choice. When a full spec is resolved, it shows that spec's stock, cart
 * quantity, picture and prices. onAttrValueClicked is the entry point: it updates selectedValues,
 * then calls refreshAttrValues and then refreshSpecState. That order matters because
 * refreshSpecState reads the selectedSpec that refreshAttrValues sets or clears. Spec codes are
 * compared as goodsCode followed by one value code per group, joined by "-".
 */
package com.lorneno.merchant.ui.category.attr

import com.bumptech.glide.Glide
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CategoryCart
import com.lorneno.merchant.api.GoodsAttributeValue
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.Spec
import app.ui.binding2.GoodsSpecDialogBinding
import app.ui.base.BaseSimplePage
import app.util.PriceFormatter
import java.math.BigDecimal
import java.util.TreeMap

class CategoryGoodsAttributeDelegate : BaseSimplePage() {

    /**
     * Reuses a binding already held in pendingData. Otherwise it calls the generated static bind
     * method by reflection on the first child of contentView and stores the result back in
     * pendingData.
     */
    val binding: GoodsSpecDialogBinding by lazy {
        var viewBinding = pendingData as GoodsSpecDialogBinding?
        if (viewBinding == null) {
            //通过反射调用bind绑定内容视图，并缓存结果
            viewBinding = GoodsSpecDialogBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsSpecDialogBinding
            pendingData = viewBinding
        }
        viewBinding
    }
    val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * 已经选中的属性值
     * key:属性组下标
     * value:属性值vo
     */
    val selectedValues: TreeMap<Int, GoodsAttributeValue> = TreeMap()

    /**
     * 选中的规格，所有属性都选中后根据选中的属性值和商品信息确定
     */
    var selectedSpec: Spec? = null

    /**
     * Cart entry with the same specCode as the chosen spec; stays null while no entry matches.
     */
    var selectedCart: CategoryCart? = null

    /**
     * Cart contents restored from the bundle; used to find how many of the chosen spec are already
     * in the cart.
     */
    var cartItems: ArrayList<CategoryCart>? = null

    /**
     * Picks the first cart entry whose specCode equals the chosen spec's; leaves selectedCart
     * unchanged when nothing matches or either input is missing.
     */
    fun findSelectedCart() {
        if (selectedSpec == null || cartItems.isNullOrEmpty()) return

        val specCode = selectedSpec!!.specCode
        val findItem = cartItems!!.filter { it -> it.specCode == specCode }
        if (findItem.isNotEmpty()) {
            selectedCart = findItem[0]
        }
    }

    /**
     * Reads the "spec" and "categoryCart" keys; a null bundle leaves all state as it was.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            selectedSpec = bundle.getParcelable("spec")
            cartItems = bundle.getSerializable("categoryCart") as ArrayList<CategoryCart>?
            findSelectedCart()
        }
    }

    override fun getLayoutId(): Int = R.layout.category_goods_attribute_dialog

    companion object {

        @JvmStatic
        fun onAttrValueClicked(
            delegate: CategoryGoodsAttributeDelegate,
            groupIndex: Int,
            currentAttrValueViews: List<TextView>,
            goodsAttributeValue: GoodsAttributeValue,
            allAttrValueViews: List<TextView>,
            goodsDetail: GoodsDetail,
            view: View
        ) {
            // Clicking an already-selected value deselects it and removes its group, so a group
            // can return to having no choice.
            if (view.isSelected) {
                view.isSelected = false
                delegate.selectedValues.remove(groupIndex)
            } else {
                //每行只能选中一个,所以把其它都设为未选中
                for (attrValueView in currentAttrValueViews) {
                    attrValueView.isSelected = attrValueView == view
                }
                delegate.selectedValues[groupIndex] = goodsAttributeValue
            }
            //根据选中的属性更新属性值
            delegate.refreshAttrValues(allAttrValueViews, goodsDetail)
            //根据选中的属性更新状态
            delegate.refreshSpecState(goodsDetail)
        }
    }

    /**
     * Each view must carry group-index and value-code tags, and the group-index tag must parse as
     * an Int.
     */
    fun refreshAttrValues(
        allAttrValueViews: List<TextView>,
        goodsDetail: GoodsDetail
    ) {
        Log.e("zhangsan", Gson().toJson(goodsDetail))
        val attrs = goodsDetail.goodsAttributes!!
        val groupNum = attrs.size
        //循环判断所有属性值的状态，有库存的设为可选否则为不可选
        for (attrValueView in allAttrValueViews) {
            //默认不可选
            attrValueView.isEnabled = false
            // Builds a pattern key for this view from three sources. Its own group gets its own
            // value code, other groups get their selected value, and groups with no choice get
            // "%". Example: goodsCode G, two groups, a view "L" in group 1, "red" chosen in group
            // 0 gives "G-red-L"; with group 0 unchosen it gives "G-%-L".
            val sb = StringBuilder()
            sb.append(goodsDetail.goodsCode + "-")
            for (i in 0 until groupNum) {
                //为当前正在判断的属性值
                val groupIndex =
                    attrValueView.getTag(R.id.goods_attr_group_index).toString().toInt()
                val valueCode = attrValueView.getTag(R.id.goods_attr_value_index).toString()
                if (groupIndex == i) {
                    sb.append(valueCode + "-")
                } else {
                    //如果选了，则拼上选中的属性值，如果没有选，则使用%替代
                    if (selectedValues.containsKey(i)) {
                        sb.append(selectedValues[i]!!.valueCode + "-")
                    } else {
                        sb.append("%-")
                    }
                }
            }
            // Drops the trailing "-"; after splitting, part 0 is the goodsCode and part i+1
            // belongs to group i.
            val key = sb.substring(0, sb.length - 1)
            val keyParts = key.split("-").toTypedArray()
            Log.e("zhangsan", Gson().toJson(keyParts))
            for (spec in goodsDetail.specs!!) {
                //遍历所有规格，只要有一个匹配且有库存就设为可选
                val specParts = spec.specCode.split("-").toTypedArray()
                Log.e("zhangsan", Gson().toJson(spec))
                //判断规格编码与组合好的条件是否匹配，%不参与比较
                var match = true
                // Only non-"%" parts must equal the spec code's parts at the same position, so an
                // unchosen group matches any value.
                for (i in keyParts.indices) {
                    //判断是否为符号，如果是符号，则不判断
                    val part = keyParts[i]
                    if (part != "%") {
                        Log.e("zhangsan", specParts[i] + "-------" + keyParts[i])
                        if (specParts[i] != keyParts[i]) {
                            match = false
                            break
                        }
                    }
                }
                // A matching spec without wholesale stock does not end the search; later specs can
                // still enable the view.
                if (match) {
                    if (spec.wholesaleStock > 0) {
                        //找到才设为可选
                        attrValueView.isEnabled = true
                        break
                    }
                }
            }
        }

        //如果所有属性都选择了，则找到这个规格，根据这个规格的具体信息展示在页面上
        if (selectedValues.size == groupNum) {
            // With every group chosen, the exact code is goodsCode-v0-v1-…; if several specs had
            // this code, the last one would win.
            val sb = StringBuilder()
            sb.append(goodsDetail.goodsCode + "-")
            for (i in 0 until groupNum) {
                sb.append(selectedValues[i]!!.valueCode + "-")
            }
            var key = ""
            if (sb.isNotEmpty()) {
                key = sb.substring(0, sb.length - 1)
                for (spec in goodsDetail.specs!!) {
                    if (key == spec.specCode) {
                        selectedSpec = spec
                    }
                }
            }

            if (selectedSpec != null) {
                val spec = selectedSpec!!
                binding.stockText.text = getFormattedString(
                    R.string.goods_attribute_stock,
                    spec.wholesaleStock
                )
                // Shows 0 when the spec has no cart entry, which also disables the minus button.
                var quantity: Int = 0
                // With no cart list, selectedCart keeps whatever value it had.
                if (cartItems != null) {
                    val items = cartItems!!.filter { it -> it.specCode == spec.specCode }
                    if (items.isNotEmpty()) {
                        selectedCart = items[0]
                        quantity = selectedCart!!.number
                    } else {
                        selectedCart = null
                    }
                }
                updateQuantityControls(quantity, spec.wholesaleStock)
                updatePrices(
                    spec.specPic,
                    spec.guidePrice,
                    spec.wholesalePrice,
                    spec.vipWholesalePrice
                )

                // Passes the chosen spec to the hosting dialog's onSpecSelected consumer, when
                // both exist.
                val fragment2 = fragment as CategoryGoodsAttributeDialog?
                fragment2?.onSpecSelected?.accept(selectedSpec)
            }
        } else {
            // Any incomplete selection clears the spec, so refreshSpecState then disables buying.
            selectedSpec = null
        }
    }

    /**
     * Loads the spec picture and fills the price views; the wholesale price is split at its first
     * "." so a formatted "12.50" shows as "12" plus ".50".
     */
    fun updatePrices(
        specPic: String?,
        guidePrice: Double,
        wholesalePrice: Double,
        vipWholesalePrice: Double
    ) {
        Glide.with(context).load(specPic).into(binding.specPicture)

        val wholePriceStr = PriceFormatter.format(wholesalePrice)
        val lastDotIndex = wholePriceStr.indexOf(".")
        if (lastDotIndex != -1) {
            binding.wholesalePrice.text = wholePriceStr.substring(0, lastDotIndex)
            val decPrice: String = wholePriceStr.substring(lastDotIndex + 1, wholePriceStr.length)
            binding.wholesalePriceDecimal.text = ".$decPrice"
        } else {
            binding.wholesalePrice.text = wholePriceStr
            binding.wholesalePriceDecimal.text = null
        }
        binding.guidePriceText.text =
            getFormattedString(R.string.goods_guide_price, PriceFormatter.format(guidePrice))
        binding.vipWholesalePrice.text = getFormattedString(
            R.string.goods_vip_wholesale_price2,
            PriceFormatter.format(vipWholesalePrice)
        )
        // The VIP saving is the wholesale price minus the VIP price; e.g. 10.0 and 8.5 give 1.5,
        // which is then formatted.
        val save = BigDecimal(wholesalePrice).subtract(BigDecimal(vipWholesalePrice))
        binding.vipWholesalePriceSaved.text = getFormattedString(
            R.string.goods_vip_wholesale_price_saved,
            PriceFormatter.format(save.toDouble())
        )
    }

    /**
     * Add-to-cart and buy are enabled only when a spec is chosen and the selection count equals
     * the number of attribute groups.
     */
    fun refreshSpecState(goodsDetail: GoodsDetail) {
        val spec = selectedSpec
        var canClickBuy = false
        if (spec != null) {
            val selectedGroup = selectedValues.size
            val attrs = goodsDetail.goodsAttributes
            canClickBuy = attrs != null && selectedGroup == attrs.size
            val displaySpec = spec.displaySpec
            binding.specsText.text =
                getFormattedString(R.string.goods_attribute_checked_spec, displaySpec)
        } else {
            binding.specsText.text = null
            binding.stockText.text = null
            // With no spec, the stepper shows 1 against a stock of 1, so both minus and plus are
            // disabled.
            updateQuantityControls(1, 1)
        }
        //是否可以点击购物车和购买按钮
        binding.addCartText.isEnabled = canClickBuy
        binding.buyNowText.isEnabled = canClickBuy
    }

    /**
     * Minus is enabled only above 1 and plus only below stock; e.g. quantity 3 with stock 3
     * enables minus and disables plus.
     */
    fun updateQuantityControls(quantity: Int, stock: Int) {
        binding.amountText.text = quantity.toString()
        binding.minusIcon.isEnabled = quantity > 1
        binding.plusIcon.isEnabled = quantity < stock
    }

    /**
     * Parses the amount text that updateQuantityControls writes.
     */
    val quantity: Int
        get() = binding.amountText.text.toString().toIntOrNull()!!
}
