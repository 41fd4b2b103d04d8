/*
 * Binds goods rows with cover image, name, spec, product code, bar code, guide price and a
 * quantity with minus and plus controls. Quantities chosen earlier are passed in through
 * selectedGoods. The first time a row with the same specCode is bound, its number is copied into
 * the row's item. After that, the number lives on the item itself. billingType, the distributor
 * flag and categoryType decide whether plus stays enabled. Taps on the registered child ids go to
 * a touch dispatcher such as GoodsQuantityClickListener.
 */
package app.ui.goodsselect.adapter

import android.content.Context
import android.view.View
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import app.state.flags.DistributorRoleFlag
import app.ui.binding2.GoodsCartItemBinding
import app.util.PriceFormatter
import app.util.TextStyleUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.CategoryTypeEnum
import java.util.ArrayList
import com.bumptech.glide.Glide

/**
 * 选择的商品列表
 */
class GoodsSelectAdapter(context: Context) :
    ItemAdapter<IntentionGoods>(context, R.layout.goods_select_item) {
    /**
     * Pending quantities to restore. Entries are removed as they are applied, so the list shrinks
     * while rows bind.
     */
    var selectedGoods: ArrayList<IntentionGoods>? = null
    /**
     * Any value other than TorreRia makes available stock cap the plus control.
     */
    var billingType: BillingTypeEnum? = null
    /**
     * Only CAR matters, and only for distributors, limiting the quantity to 1.
     */
    var categoryType: CategoryTypeEnum? = null
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        (holder.boundData as GoodsCartItemBinding).apply {
            // The cover is loaded from specPic with Glide into goodsCoverImage.
            Glide.with(context).load(item.specPic).into(goodsCoverImage)
            goodsNameText.text = item.goodsName
            specText.text = context.getString(R.string.cart_spec, item.spec)
            // A missing skuCode or skuBarCode is passed through valueOrDefault with the common_no
            // string as the fallback.
            productCodeText.text = context.getString(
                R.string.service_center_product_code,
                TextStyleUtils.valueOrDefault(item.skuCode, context.getString(R.string.common_no))
            )
            barCodeText.text = context.getString(
                R.string.service_center_product_bar_code,
                TextStyleUtils.valueOrDefault(item.skuBarCode, context.getString(R.string.common_no))
            )
            salesPriceText.text =
                context.getString(R.string.goods_guide_price, PriceFormatter.format(item.salesPrice))
            // 回填已选择商品的数量，并从已选列表中移除
            var added = selectedGoods?.filter {
                it.specCode == item.specCode
            }
            // Only the first match is applied and removed. For example, a saved spec "A" with
            // number 3 sets this row to 3 and leaves the list. Later rebinds then show the 3
            // already stored on the item.
            if (!added.isNullOrEmpty()) {
                item.number = added!![0].number
                selectedGoods?.remove(added[0])
            }
            numberText.text = item.number.toString()
            minusButton.isEnabled = item.number > 0
            // Example: number 5 with availableStock 5 disables plus, and number 4 leaves it
            // enabled.
            if (billingType != BillingTypeEnum.TorreRia) {
                plusButton.isEnabled = item.number < item.availableStock
            }
            // The flag is compared with true, so a null flag counts as not a distributor. For CAR
            // this overrides the stock result: plus is enabled only while number is 0.
            if (DistributorRoleFlag.value == true) {
                if (categoryType == CategoryTypeEnum.CAR) {
                    plusButton.isEnabled = !(item.number >= 1) // 购车的话商品数量为1
                }
            }
            // At quantity 0, both the minus control and the count are hidden, leaving only plus
            // visible.
            minusButton.visibility =
                if (item.number > 0) View.VISIBLE else View.GONE
            numberText.visibility = if (item.number <= 0) View.GONE else View.VISIBLE
            // These ids are registered on every bind so taps on them reach onChildClick with the
            // row position.
            holder.addClickId(R.id.ivMinus)
            holder.addClickId(R.id.ivPlus)
            holder.addClickId(R.id.clDetail)
        }
    }

    override fun getBinderClass(position: Int): Class<GoodsCartItemBinding> {
        return GoodsCartItemBinding::class.java
    }
}
