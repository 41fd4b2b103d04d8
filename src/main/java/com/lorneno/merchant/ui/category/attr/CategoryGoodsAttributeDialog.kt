/*
 * Shows a bottom dialog where the buyer picks one value in each attribute group of a goods, sees
 * its prices and sets a quantity. Starting from that quantity step, it asks a goods list fragment
 * to add or update the matching cart line. initViews builds one row of value views per attribute
 * group from the GoodsDetail argument. The shared delegate holds the chosen spec, the chosen
 * values per group, the matching cart line and the quantity, which the click handlers and the
 * attribute click listeners read and write. show() must put the arguments before the dialog is
 * shown, since the lazy getters read them on first use.
 */
package com.lorneno.merchant.ui.category.attr

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import category.list.CategoryMultipleFragment
import app.category.attr.click.CategoryGoodsAttributeClickListener
import app.category.attr.click.GoodsAttributeLayoutListener
import app.ui.base.BaseDialogFragment
import com.nex3z.flowlayout.FlowLayout
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CategoryCart
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.Spec
import androidx.fragment.app.FragmentActivity
import android.os.Bundle
import java.util.function.Consumer
import com.lorneno.merchant.api.WholesaleOrdersRequest
import com.lorneno.merchant.model.OrderCreateTypeEnum
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import com.lorneno.merchant.ui.order.submit.OrderSubmitActivity
import com.lorneno.merchant.ui.user.vip.VipActivity

class CategoryGoodsAttributeDialog : BaseDialogFragment<CategoryGoodsAttributeDelegate>() {

    /**
     * Told of each spec the buyer settles on (all attribute groups chosen).
     */
    var onSpecSelected: Consumer<Spec?>? = null

    /**
     * Read lazily, so the arguments are taken only once and only after show() has set them; the !!
     * throws if "goodsDetail" is missing.
     */
    private val goodsDetailLazy = lazy { requireArguments().getParcelable<GoodsDetail>("goodsDetail")!! }
    val goodsDetail: GoodsDetail get() = goodsDetailLazy.value
    /**
     * A null tag from show() becomes an empty string here.
     */
    private val fragmentTagLazy = lazy { requireArguments().getString("tag") ?: "" }
    val fragmentTag: String get() = fragmentTagLazy.value

    override fun getDelegateClass(): Class<CategoryGoodsAttributeDelegate> = CategoryGoodsAttributeDelegate::class.java

    override fun initViews() {
        super.initViews()
        setLayout(1.0f, 0.7f, Gravity.BOTTOM)
        delegate.setClickListeners(::onCloseClick, R.id.fl_close)
        // Plus and minus share one handler, which tells them apart by view id.
        delegate.setClickListeners(::onQuantityClick, R.id.iv_plus, R.id.iv_minus)
        delegate.setClickListeners(::onBuyNowClick, R.id.tv_buy_now)
        delegate.setClickListeners(::onBuyVipClick, R.id.vBuyVip)
        val detail = goodsDetail
        //是否授权购买：0-否，1-是
        if (detail.authBuy == 1) {
            delegate.binding.buyVipLayout.visibility = View.GONE
            delegate.binding.buyNowText.isEnabled = true
            delegate.binding.amountText.isEnabled = true
        } else {
            // Buyers without purchase rights get a layout listener on the blur view, which is
            // handed the delegate.
            delegate.binding.blurView.viewTreeObserver.addOnGlobalLayoutListener(
                GoodsAttributeLayoutListener(
                    delegate
                )
            )
        }
        delegate.updatePrices(
            detail.cover,
            detail.guidePriceMin,
            detail.wholesalePriceMin,
            detail.vipWholesalePriceMin
        )
        // Preselects only when nothing is chosen yet: the first spec with stock above 0 and price
        // above 0. For example, with specs (stock 0, price 10), (stock 5, price 0) and (stock 3,
        // price 8), the third is picked. If no spec qualifies, nothing is preselected.
        if (delegate.selectedSpec == null) {
            detail.specs?.find { it.wholesaleStock > 0 && it.wholesalePrice > 0 }?.let {
                delegate.selectedSpec = it
                delegate.findSelectedCart()
            }
        }
        //goodsAttributes本身也有可能为 null
        val goodsAttributeList = detail.goodsAttributes
            ?: return (delegate.fragment as CategoryGoodsAttributeDialog?)?.dismiss() ?: Unit
        val attrGroup = delegate.binding.attributesLayout
        // Clearing first keeps a second initViews call from stacking duplicate groups.
        attrGroup.removeAllViews()
        // All controls start disabled; the two refresh calls at the end set their state from the
        // selection.
        delegate.binding.minusIcon.isEnabled = false
        delegate.binding.plusIcon.isEnabled = false
        delegate.binding.amountText.isEnabled = false
        delegate.binding.buyNowText.isEnabled = false
        // Gathers the value views of every group and is shared with each click listener, so a
        // click can restyle values across all groups.
        val refreshValues = mutableListOf<TextView>()
        val count = goodsAttributeList.size
        for (index in 0 until count) {
            val attrItemView = delegate.layoutInflater.inflate(R.layout.goods_attribute_item, null)
            // The first group takes default layout params; each later group gets a dp_20 top
            // margin.
            if (index == 0) {
                attrGroup.addView(attrItemView)
            } else {
                attrGroup.addView(
                    attrItemView,
                    LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        topMargin = delegate.resources2.getDimensionPixelSize(R.dimen.dp_20)
                    }
                )
            }
            val goodsAttribute = goodsAttributeList[index]
            attrItemView.findViewById<TextView>(R.id.tv_attribute_name).text = goodsAttribute.attributeName
            val flowLayout = attrItemView.findViewById<FlowLayout>(R.id.fl)
            val attributeValues = goodsAttribute.attributeValues
            val valueViews = mutableListOf<TextView>()
            val attributeValueSize = attributeValues.size
            // The first loop only creates and adds the views. The second sets their content,
            // relying on valueViews[i2] matching attributeValues[i2].
            for (i2 in 0 until attributeValueSize) {
                val textView = TextView(delegate.context).apply {
                    setBackgroundResource(R.drawable.goods_attribute_value)
                    setTextColor(ContextCompat.getColor(delegate.context, R.color.goods_attribute_value_text_color))
                    setPadding(
                        resources.getDimensionPixelSize(R.dimen.dp_12),
                        0,
                        resources.getDimensionPixelSize(R.dimen.dp_12),
                        0
                    )
                    minWidth = resources.getDimensionPixelSize(R.dimen.dp_56)
                    gravity = Gravity.CENTER
                    layoutParams =
                        ViewGroup.LayoutParams(WRAP_CONTENT, resources.getDimensionPixelSize(R.dimen.dp_30))
                }
                valueViews.add(textView)
                flowLayout.addView(textView)
            }
            for (i2 in 0 until valueViews.size) {
                val view = valueViews[i2]
                val value = attributeValues[i2]
                view.text = value.value
                if (delegate.selectedSpec != null) {
                    // The spec code is split on "-" and matched exactly against value codes. For
                    // example, specCode "R-L" gives [R, L], so the value coded "L" is selected and
                    // stored in selectedValues under this group's index.
                    val specCodes = delegate.selectedSpec!!.specCode.split("-")
                    if (specCodes.contains(value.valueCode)) {
                        view.isSelected = true
                        delegate.selectedValues.put(index, value)
                    } else {
                        view.isSelected = false
                    }
                }
                // The group index and value code stay on the view, so later logic can find a
                // view's place without these local lists.
                view.setTag(R.id.goods_attr_group_index, index)
                view.setTag(R.id.goods_attr_value_index, value.valueCode)
                refreshValues.add(view)
                // Each listener gets its own group's views for single selection, plus the
                // all-groups list and the detail.
                view.setOnClickListener(
                    CategoryGoodsAttributeClickListener(
                        delegate,
                        index,
                        valueViews,
                        value,
                        refreshValues,
                        detail
                    )
                )
            }
        }
        // Runs only after every group is built, so refreshValues holds every value view.
        delegate.refreshAttrValues(refreshValues, detail)
        delegate.refreshSpecState(detail)
    }

    /**
     * Does nothing when no spec is chosen or the amount text is not an integer. Plus stops at
     * wholesaleStock and minus stops at 1. For example, with stock 3 and text "3", plus leaves 3,
     * yet the controls and the cart call still run.
     */
    private fun onQuantityClick(view: View?) {
        val selectedSpec = delegate.selectedSpec ?: return
        val currentQuantity = delegate.binding.amountText.text.toString().toIntOrNull() ?: return
        var newQuantity = currentQuantity
        when (view?.id) {
            R.id.iv_plus -> {
                if (currentQuantity < selectedSpec.wholesaleStock) {
                    newQuantity += 1
                }
            }

            R.id.iv_minus -> {
                if (currentQuantity > 1) {
                    newQuantity -= 1
                }
            }
        }
        delegate.updateQuantityControls(newQuantity, selectedSpec.wholesaleStock)
        // Only the first CategoryMultipleFragment is used. Each of its children is searched for a
        // fragment with this dialog's tag, and children without one are skipped.
        val fragmentList = requireActivity().supportFragmentManager.fragments.filterIsInstance<CategoryMultipleFragment>()
        if (fragmentList.isNotEmpty()) {
            val multipleFragment = fragmentList[0]
            val fragments = multipleFragment.childFragmentManager.fragments
            fragments.forEach {
                val fragment = it.childFragmentManager.findFragmentByTag(fragmentTag) as CategoryGoodsListFragment?
                    ?: return@forEach
                val selectedCart = delegate.selectedCart
                // With no matching cart line a new one is added; otherwise the existing line is
                // updated by its id. A null distributor or cart id is sent as an empty string.
                // Both paths pass delegate.quantity rather than the local newQuantity.
                if (selectedCart == null) {
                    fragment.quantity = delegate.quantity
                    fragment.selectedSpec = selectedSpec.specCode
                    fragment.goodsModel.addCart(
                        goodsDetail.distributorId ?: "",
                        selectedSpec.specCode,
                        delegate.quantity
                    )
                } else {
                    fragment.quantity = delegate.quantity
                    fragment.selectedSpec = selectedSpec.specCode
                    fragment.goodsModel.updateCart(
                        selectedCart.id ?: "",
                        goodsDetail.distributorId ?: "",
                        selectedSpec.specCode,
                        delegate.quantity
                    )
                }
            }
        }
    }

    /**
     * Starts a Direct order holding one request for this distributor, with a single
     * "specCode:quantity" item, such as "R-L:2", and then closes the dialog.
     */
    private fun onBuyNowClick(view: View?) {
        val activity = requireActivity()
        val selectedSpec = delegate.selectedSpec
        OrderSubmitActivity.start(
            activity,
            OrderCreateTypeEnum.Direct,
            listOf(
                WholesaleOrdersRequest(
                    goodsDetail.distributorId,
                    listOf("${selectedSpec?.specCode}:${delegate.quantity}")
                )
            )
        )
        dismiss()
    }

    /**
     * Opens the VIP screen, then closes the dialog.
     */
    private fun onBuyVipClick(view: View?) {
        val activity = requireActivity()
        VipActivity.start(activity)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Opens the spec picker for a goods of the list fragment tagged tag; its cart lines preset
         * the quantities.
         */
        @JvmStatic
        fun show(
            activity: FragmentActivity,
            goodsDetail: GoodsDetail,
            cartList: List<CategoryCart>?,
            tag: String?
        ): CategoryGoodsAttributeDialog {
            // The arguments are set before show() so the lazy getters can find them. The cart list
            // is copied into an ArrayList for putSerializable, and a null list is stored as null.
            val dialog = CategoryGoodsAttributeDialog()
            dialog.arguments = Bundle().apply {
                putParcelable("goodsDetail", goodsDetail)
                putString("tag", tag)
                putSerializable("categoryCart", cartList?.let { ArrayList(it) })
            }
            // The dialog is added to the activity's fragment manager under a fixed tag, and the
            // instance is returned so callers can set onSpecSelected.
            dialog.show(activity.supportFragmentManager, "CategoryGoodsAttributeDialog")
            return dialog
        }
    }
}
