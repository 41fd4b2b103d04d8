/*
 * Builds the discount verification screen. It binds the layout once, wires three lists to their
 * adapters on first use, opens or closes filter sections, and shows a date-time picker dialog. The
 * view binding is cached in pendingData, and each adapter's lazy block reads that binding, so
 * contentView must already hold the inflated layout before any adapter is read. handleIntent sets
 * the title and, for distributors, a scan icon.
 */
package com.lorneno.merchant.ui.servicecenter.verification

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorneno.merchant.R
import app.ui.base.BaseTitlePage
import app.coupon.CouponCountAdapter
import app.coupon.GoodsTypeAdapter
import app.state.flags.DistributorRoleFlag
import app.ui.binding2.DiscountVerificationActivityBinding
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.util2.AppUtils

class DiscountVerificationDelegate : BaseTitlePage() {
    override fun getLayoutId() = R.layout.discount_verification_activity
    /**
     * Reuses a binding already stored in pendingData, otherwise binds the first child of
     * contentView and stores the result there, so later reads skip the bind.
     */
    val viewBinding: DiscountVerificationActivityBinding by lazy {
        pendingData as DiscountVerificationActivityBinding?
            ?: DiscountVerificationActivityBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    /**
     * Reading this property is what gives rvShop its vertical layout manager and adapter, and
     * until then the list has none; being lazy, the wiring runs once.
     */
    val distributorTypeAdapter by lazy {
        GoodsTypeAdapter(context).apply {
            viewBinding.rvShop.layoutManager = LinearLayoutManager(context)
            viewBinding.rvShop.adapter = this
        }
    }

    /**
     * Same adapter type as the distributor list but a separate instance, wired to rvCoupon on
     * first access.
     */
    val couponTypeAdapter by lazy {
        GoodsTypeAdapter(context).apply {
            viewBinding.rvCoupon.layoutManager = LinearLayoutManager(context)
            viewBinding.rvCoupon.adapter = this
        }
    }

    /**
     * Lays rvCouponCount out horizontally, unlike the two vertical filter lists.
     */
    val couponCountAdapter by lazy {
        CouponCountAdapter(context).apply {
            viewBinding.rvCouponCount.layoutManager = LinearLayoutManager(context).also {
                it.orientation = LinearLayoutManager.HORIZONTAL
            }
            viewBinding.rvCouponCount.adapter = this
        }
    }

    /**
     * Shows or hides the coupon type list, with the arrow pointing up when open and down when
     * closed.
     */
    fun setCouponTypeExpanded(expand: Boolean) {
        viewBinding.rvCoupon.visibility = if (expand) View.VISIBLE else View.GONE
        viewBinding.ivCoupon.setImageResource(
            if (expand) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    /**
     * Toggles the date filter layout rather than a list, with the arrow on ivTime.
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
     * Each call builds and shows a new time picker, and the chosen time reaches the caller only
     * through onTimeSelectListener; the keyboard is hidden first so it does not sit over the
     * dialog.
     */
    fun showAreaPicker(activity: Activity, onTimeSelectListener: OnTimeSelectListener) {
        AppUtils.hideKeyboard(activity)
        PickerOptions(PickerOptions.TYPE_PICKER_TIME).also {
            it.context = activity
            it.timeSelectListener = onTimeSelectListener

            it.textContentConfirm = activity.getString(R.string.address_detail_area_pick_confirm)
            it.textContentCancel = activity.getString(R.string.address_detail_area_pick_cancel)
            it.textColorConfirm = ContextCompat.getColor(activity, R.color.c_333333)
            it.textColorCancel = ContextCompat.getColor(activity, R.color.c_999999)

            it.textSizeSubmitCancel = 16

            it.bgColorTitle = ContextCompat.getColor(activity, R.color.c_ffffff)
            it.bgColorWheel = ContextCompat.getColor(activity, R.color.c_ffffff)
            it.textColorOut = ContextCompat.getColor(activity, R.color.c_999999)
            it.textColorCenter = ContextCompat.getColor(activity, R.color.c_1366ff)
            it.lineSpacingMultiplier = 2f

            it.textSizeContent = 18
            it.dividerColor = ContextCompat.getColor(activity, R.color.c_1366ff)

            it.isDialog = true

            it.decorView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)

            TimePickerView(it).show()
        }
    }

    /**
     * Runs the base handling before setting the title; the scan icon is shown only when
     * DistributorRoleFlag.value is exactly true, so null or false leaves it unset.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_discount_qrcode_verification)
        if (DistributorRoleFlag.value == true) {
            showRightIcon(R.drawable.home_scan)
        }
    }
}
