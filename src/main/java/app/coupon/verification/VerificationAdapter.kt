/*
 * Binds VerificationInfo records to coupon rows. It picks a cover icon from the coupon type and
 * fills the number, shop, time and user lines from formatted string resources.
 */
package app.coupon.verification

import android.content.Context
import app.ui.binding2.CouponItemBinding
import app.util.DateUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.api.VerificationInfo
import com.lorneno.merchant.model.CouponTypeEnum
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder

class VerificationAdapter(context: Context) : ItemAdapter<VerificationInfo>(context, R.layout.discount_verification_item) {
    override fun getBinderClass(position: Int): Class<CouponItemBinding> =
        CouponItemBinding::class.java

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        (holder.binding as CouponItemBinding).apply {
            val item = getItem(position)

            // Compares item.type with each CouponTypeEnum state. A type with no match gives null,
            // which falls to the default icon below.
            val couponType = CouponTypeEnum.values().firstOrNull { it.state == item.type }
            cover.setImageResource(
                when (couponType) {
                    CouponTypeEnum.Deduction -> R.drawable.ic_link_coupon_oil
                    CouponTypeEnum.Exchange -> R.drawable.ic_link_coupon_to_do
                    else -> R.drawable.ic_link_coupon
                }
            )

            discountName.text = item.name
            // Each line fills a labelled template resource, so the label text comes from resources
            // and only the value comes from the item.
            couponNo.text = context.getString(R.string.sale_manager_verification_coupon_no_colon, item.couponNo)
            shopName.text = context.getString(R.string.sale_manager_verification_shop_colon, item.merchantName)
            // DateUtils turns useTime into a relative description before it is placed in the time
            // template.
            time.text = context.getString(R.string.sale_manager_verification_time_colon, DateUtils.getRelativeTimeDescription(item.useTime))
            user.text = context.getString(R.string.sale_manager_verification_user_colon, item.nickName)
        }
    }

}
