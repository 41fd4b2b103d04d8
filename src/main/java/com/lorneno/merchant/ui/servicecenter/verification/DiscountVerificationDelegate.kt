package com.lorneno.merchant.ui.servicecenter.verification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import com.lorneno.merchant.data.config.AppFlags
import com.lorneno.merchant.databinding.DiscountVerificationActivityBinding
import f.d.a.g.a
import f.d.a.h.g_2
import f.d.a.j.f_2
import app.util2.AppUtils

/**
 * Screen for discount QR verification with three collapsible filter sections: distributor, coupon
 * type and coupon count/date.
 */
class DiscountVerificationDelegate : BaseTitlePage() {
    override fun getLayoutId() = R.layout.discount_verification_activity
    val viewBinding by bind<DiscountVerificationActivityBinding>()

    /**
     * The first access attaches a vertical layout manager and this adapter to rvShop, so the list
     * stays empty until something touches this property.
     */
    val distributorTypeAdapter by lazy {
        GoodsTypeAdapter(getContext()).apply {
            viewBinding.rvShop.layoutManager = LinearLayoutManager(getContext())
            viewBinding.rvShop.adapter = this
        }
    }

    val couponTypeAdapter by lazy {
        GoodsTypeAdapter(getContext()).apply {
            viewBinding.rvCoupon.layoutManager = LinearLayoutManager(getContext())
            viewBinding.rvCoupon.adapter = this
        }
    }

    /**
     * Unlike the two type lists, this one scrolls horizontally.
     */
    val couponCountAdapter by lazy {
        CouponCountAdapter(getContext()).apply {
            viewBinding.rvCouponCount.layoutManager = LinearLayoutManager(getContext()).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            viewBinding.rvCouponCount.adapter = this
        }
    }

    /**
     * Visibility and the arrow always change together, up when open and down when closed, so the
     * icon matches the section state.
     */
    fun setCouponTypeExpanded(expand: Boolean) {
        viewBinding.rvCoupon.visibility = if (expand) View.VISIBLE else View.GONE
        viewBinding.ivCoupon.setImageResource(
            if (expand) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    /**
     * This toggles the date filter layout, not rvCouponCount, even though the method is named for
     * coupon count.
     */
    fun setCouponCountExpanded(expand: Boolean) {
        viewBinding.layoutDateFilter.visibility = if (expand) View.VISIBLE else View.GONE
        viewBinding.ivTime.setImageResource(
            if (expand) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    fun setDistributorExpanded(expand: Boolean) {
        viewBinding.rvShop.visibility = if (expand) View.VISIBLE else View.GONE
        viewBinding.ivShop.setImageResource(
            if (expand) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    /**
     * The soft keyboard is hidden first so it does not cover the picker.
     */
    fun showAreaPicker(activity: Activity, onTimeSelectListener: g_2) {
        AppUtils.hideKeyboard(getContext())
        a(2).also {
            it.Q = activity
            it.b = onTimeSelectListener

            it.R = activity.getString(R.string.address_detail_area_pick_confirm)
            it.S = activity.getString(R.string.address_detail_area_pick_cancel)
            it.U = ContextCompat.getColor(activity, R.color.c_333333)
            it.V = ContextCompat.getColor(activity, R.color.c_999999)

            it.Z = 16

            it.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
            it.X = ContextCompat.getColor(activity, R.color.c_ffffff)
            it.c0 = ContextCompat.getColor(activity, R.color.c_999999)
            it.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
            it.g0 = 2f

            it.b0 = 18
            it.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)

            it.i0 = true

            // The picker is attached to the activity's content view, so it overlays this screen
            // rather than opening in a separate window.
            it.O = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)

            // All fields are set before this call, so the picker is built from the complete
            // configuration.
            f_2(it).h()
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_discount_qrcode_verification)
        // Only true shows the scan icon; false and a not-yet-set null both leave it hidden.
        if (AppFlags.scanEnabled.value == true) {
            showRightIcon(R.drawable.home_scan)
        }
    }
}
