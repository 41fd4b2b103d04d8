/*
 * Builds the bottom dialog where a buyer picks a spec of the goods passed in arguments under
 * "goodsDetail". initView lays out one labelled group of value views per attribute. It preselects
 * the restored spec, or else the first spec with stock and a positive wholesale price, and seeds
 * the delegate's selectedValues from it before asking the delegate to compute availability and
 * button state. After that, every value click is handled by the delegate. The bottom buttons read
 * the delegate's selectedSpec and quantity to add to the cart, start an order or open the VIP
 * page, and each one closes the dialog.
 */
package com.lorneno.merchant.ui.goods.detail.attr

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.goods.detail.attr.GoodsAttributeLayoutListener
import app.ui.base.BaseDialogFragment
import com.nex3z.flowlayout.FlowLayout
import com.lorneno.merchant.R
import app.util2.Callback
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.Spec
import com.lorneno.merchant.api.WholesaleOrdersRequest
import com.lorneno.merchant.model.OrderCreateTypeEnum
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import com.lorneno.merchant.ui.order.submit.OrderSubmitActivity
import com.lorneno.merchant.ui.user.vip.VipActivity
import java.io.Serializable

class GoodsAttributeDialog : BaseDialogFragment<GoodsAttributeDelegate>() {

    /**
     * Told of each spec the buyer settles on; the detail page shows its prices.
     */
    var specCallback: Callback<Spec?>? = null
    override fun getDelegateClass() = GoodsAttributeDelegate::class.java

    /**
     * Read once on first use; the arguments must hold it or this throws.
     */
    val goodsDetail: GoodsDetail by lazy {
        requireArguments().getParcelable<GoodsDetail>("goodsDetail")!!
    }

    override fun initView() {
        super.initView()
        setLayout(1.0f, 0.7f, Gravity.BOTTOM)
        delegate.setClickListeners(View.OnClickListener(this::onCloseClick), R.id.fl_close)
        delegate.setClickListeners(View.OnClickListener(this::onAddCartClick), R.id.tv_add_cart)
        delegate.setClickListeners(View.OnClickListener(this::onBuyNowClick), R.id.tv_buy_now)
        delegate.setClickListeners(View.OnClickListener(this::onBuyVipClick), R.id.vBuyVip)
        // When authBuy is 1, the VIP prompt is hidden and the buy buttons are enabled. Any other
        // value installs GoodsAttributeLayoutListener on blurView instead. When attributes exist,
        // the setup below disables the buttons again and updateSelectionState settles them.
        if (goodsDetail.authBuy == 1) {
            delegate.viewBinding.buyVipLayout.visibility = View.GONE
            delegate.viewBinding.addCartText.isEnabled = true
            delegate.viewBinding.buyNowText.isEnabled = true
        } else {
            delegate.viewBinding.blurView.viewTreeObserver.addOnGlobalLayoutListener(
                GoodsAttributeLayoutListener(
                    delegate
                )
            )
        }
        //初始化以封面图片为主
        delegate.bindSpecInfo(goodsDetail.cover, goodsDetail.guidePriceMin, goodsDetail.wholesalePriceMin, goodsDetail.vipWholesalePriceMin)
        // A spec restored by the delegate is kept. Otherwise the first spec with stock and a
        // positive wholesale price is chosen, and selectedSpec stays null when no spec qualifies.
        // The cover and minimum prices stay on screen until a spec is resolved.
        if (delegate.selectedSpec == null) {
            //选择第一个
            run breaking@{
                goodsDetail.specs?.forEach { spec ->
                    if (spec.wholesaleStock > 0 && spec.wholesalePrice > 0) {
                        delegate.selectedSpec = spec
                        return@breaking
                    }
                }
            }
        }
        // Without attributes no spec can be picked, so the dialog dismisses itself.
        val goodsAttributes = goodsDetail.goodsAttributes
        if (goodsAttributes != null) {
            val attributesLayout = delegate.viewBinding.attributesLayout
            attributesLayout.removeAllViews()
            delegate.viewBinding.minusIcon.isEnabled = false
            delegate.viewBinding.plusIcon.isEnabled = false
            delegate.viewBinding.buyNowText.isEnabled = false
            delegate.viewBinding.addCartText.isEnabled = false

            // Collects the value views of every group, because each value's availability depends
            // on the picks in all groups.
            val allAttrValueViews = mutableListOf<TextView>()
            val attributeSize = goodsAttributes.size
            for (groupIndex in 0 until attributeSize) {
                val attributeItemView = delegate.layoutInflater.inflate(R.layout.goods_attribute_item, null)
                // The first group sits flush at the top; later groups get a top margin.
                if (groupIndex == 0) {
                    attributesLayout.addView(attributeItemView)
                } else {
                    attributesLayout.addView(attributeItemView, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = delegate.resources2.getDimensionPixelSize(R.dimen.dp_20)
                    })
                }
                val attribute = goodsAttributes[groupIndex]
                val attrNameView = attributeItemView.findViewById<TextView>(R.id.tv_attribute_name)
                attrNameView.text = attribute.attributeName
                val flowLayout= attributeItemView.findViewById<FlowLayout>(R.id.fl)
                val attrValues = attribute.attributeValues
                // A per-group list lets a click unselect the clicked view's siblings within its
                // group.
                val currentAttrValueViews = mutableListOf<TextView>()
                for (i in 0 until attrValues.size) {
                    val valueView = TextView(delegate.context)
                    valueView.setBackgroundResource(R.drawable.goods_attribute_value)
                    valueView.setTextColor(ContextCompat.getColor(delegate.context, R.color.goods_attribute_value_text_color))
                        valueView.setPadding(
                            valueView.resources.getDimensionPixelSize(R.dimen.dp_12), 0,
                            valueView.resources.getDimensionPixelSize(R.dimen.dp_12), 0
                        )
                    valueView.minWidth = valueView.resources.getDimensionPixelSize(R.dimen.dp_56)
                    valueView.gravity = Gravity.CENTER
                    valueView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        valueView.resources.getDimensionPixelSize(R.dimen.dp_30)
                    )
                    currentAttrValueViews.add(valueView)
                    flowLayout.addView(valueView)
                }
                for (i in 0 until currentAttrValueViews.size) {
                    val tabValueView = currentAttrValueViews[i]
                    val goodsAttributeValue = attrValues[i]
                    tabValueView.text = goodsAttributeValue.value
                    val selectedSpec = delegate.selectedSpec
                    if (selectedSpec != null) {
                        val selectedSpecArray = selectedSpec.specCode.split("-")
                        // A value is preselected when its code is one of the "-"-separated
                        // segments of the selected specCode. For "G1-R-L", the values R and L are
                        // picked and recorded under their group index.
                        if (selectedSpecArray.contains(goodsAttributeValue.valueCode)) {
                            tabValueView.isSelected = true
                            delegate.selectedValues[groupIndex] = goodsAttributeValue
                        } else {
                            tabValueView.isSelected = false
                        }
                    }
                    // These tags give updateValueAvailability each view's group index and value
                    // code.
                    tabValueView.setTag(R.id.goods_attr_group_index, groupIndex)
                    tabValueView.setTag(R.id.goods_attr_value_index, goodsAttributeValue.valueCode)
                    allAttrValueViews.add(tabValueView)
                    tabValueView.setOnClickListener { view ->
                        delegate.onAttributeValueClicked(groupIndex, currentAttrValueViews, goodsAttributeValue, allAttrValueViews, goodsDetail, view)
                    }
                }
            }
            // Must run after every group is seeded. When all groups are picked,
            // updateValueAvailability resolves selectedSpec, and updateSelectionState then sets
            // the button state from it.
            delegate.updateValueAvailability(allAttrValueViews, goodsDetail)
            delegate.updateSelectionState(goodsDetail)
        } else {
            (delegate.fragment as GoodsAttributeDialog?)?.dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Needs a selected spec and a GoodsDetailActivity host, or this throws. A missing distributor
     * id is sent as "".
     */
    private fun onAddCartClick(view: View) {
        val activity = activity as GoodsDetailActivity
        val distributorId = goodsDetail.distributorId ?: ""
        val spec = delegate.selectedSpec!!
        val quantity = delegate.getQuantity()
        activity.addCart(distributorId, spec, quantity)
        dismiss()
    }

    private fun onBuyNowClick(view: View) {
        val activity = requireActivity()
        // Sends one request for the distributor with a single "specCode:quantity" entry, such as
        // "G1-R-L:3".
        val requests = listOf(
            WholesaleOrdersRequest(goodsDetail.distributorId, listOf("${delegate.selectedSpec?.specCode}:${delegate.getQuantity()}"))
        )
        OrderSubmitActivity.start(activity, OrderCreateTypeEnum.Direct, requests)
        dismiss()
    }

    private fun onBuyVipClick(view: View) {
        val activity = requireActivity()
        VipActivity.start(activity)
        dismiss()
    }

    /**
     * Names which bottom buttons the delegate shows when passed under "bottomButton": the cart
     * button only, the buy button only, or both.
     */
    sealed class BottomButton : Serializable {
        object CartButton : BottomButton()
        object BuyButton : BottomButton()
        object CartAndBuyButton : BottomButton()
    }
}
