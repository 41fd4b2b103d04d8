package com.lorneno.merchant.ui.servicecenter.customer.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.compat.CompatUtils
import app.ui.base.BaseSimplePage
import app.util2.AppUtils
import app.state.flags.TrueDefaultFlagLiveData
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.CustomerDetailActivityBinding
import com.lorneno.merchant.model.bean.Area
import f.d.a.h.e_2
import f.d.a.h.g_2
import f.d.a.j.d_2
import f.d.a.j.f_2
import kotlin.math.abs
import kotlin.math.min

class CustomerDetailDelegate : BaseSimplePage() {
    private var scrollOffset = 0
    // 优先复用已缓存的绑定，否则通过反射调用 bind 创建并缓存
    val viewBinding: CustomerDetailActivityBinding by lazy {
        (binding as CustomerDetailActivityBinding?) ?: (CustomerDetailActivityBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, getRootLayout().getChildAt(0)) as CustomerDetailActivityBinding).also { binding = it }
    }
    val brandListAdapter by lazy {
        viewBinding.rvBrand.layoutManager = LinearLayoutManager(getContext())
        (viewBinding.rvBrand.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        val builder = RecyclerViewDivider.with(getContext())
        builder.e(getResources().getDimensionPixelSize(R.dimen.dp_10))
        builder.c()
        builder.e = true
        builder.a().d(viewBinding.rvBrand)
        BrandListAdapter(getContext()).apply { viewBinding.rvBrand.adapter = this }
    }
    private val scrollThreshold = CompatUtils.getDimensionPixelSize(R.dimen.dp_100)

    @Suppress("UNUSED_PARAMETER")
    private fun onScrollChanged(scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        // The scroll is clamped to scrollThreshold, which gives a fade fraction from 0 to 1. For
        // example, with a threshold of 300px and a scrollY of 150 the fraction is 0.5, and
        // anything past 300 stays at 1.
        scrollOffset = min(abs(scrollY), scrollThreshold)
        val alpha = abs(scrollOffset) * 1f / scrollThreshold
        val baseColor = R.color.c_white
        val color = ContextCompat.getColor(getContext(), baseColor).run {
            val red = Color.red(this)
            val green = Color.green(this)
            val blue = Color.blue(this)
            val alpha2 = Color.alpha(this)
            // Only the alpha of c_white is scaled, so the toolbar goes from transparent at the top
            // to the full colour once it has scrolled past the threshold.
            Color.argb((alpha2 * alpha).toInt(), red, green, blue)
        }
        viewBinding.toolbar.setBackgroundColor(color)
    }

    fun selectBrand(position: Int) {
        brandListAdapter.apply {
            // This repeats setSelectedPosition inline: the old row is notified before
            // selectedPosition is replaced.
            notifyItemChanged(selectedPosition)
            notifyItemChanged(position)
            selectedPosition = position
        }
        // A negative position hides the info text. Its previous contents are left untouched.
        viewBinding.baseInfoText.visibility = if (position < 0) View.GONE else View.VISIBLE
        // The early returns leave the text unchanged for a missing item or for the "add" entry,
        // which has an empty brandId.
        val brand = brandListAdapter.getItem(position) ?: return
        if (TextUtils.isEmpty(brand.brandId)) return
        // Province is inserted as-is. Missing city and area values become empty strings, so the
        // region is just the three values joined together.
        viewBinding.baseInfoText.text = getFormattedString(
                R.string.merchant_auth_brand_tips,
                brand.authTime,
                viewBinding.customerBirthdayText.text,
                "${brand.province}${brand.city ?: ""}${brand.area ?: ""}",
                brand.brandName,
                brand.authTimeBegin,
                brand.authTimeEnd
        )
    }

    fun showAreaPicker(activity: Activity, options1Items: MutableList<Area>, optionsSelectListener: e_2) {
        // The argument to f.d.a.g.a differs between this picker (1) and the time picker (2). Apart
        // from the listener field and the colour in U, the rest of the setup is the same.
        val pvCustomOptions = f.d.a.g.a(1)
        pvCustomOptions.Q = activity//设置context
        pvCustomOptions.a = optionsSelectListener//监听选择点击
        pvCustomOptions.h0 = true
        com.lorneno.merchant.R = activity.getString(R.string.address_detail_area_pick_confirm)//确定按钮文字
        pvCustomOptions.S = activity.getString(R.string.address_detail_area_pick_cancel)//取消按钮文字
        // 选择器的颜色、字号等外观
        pvCustomOptions.U = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.V = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.Z = 16
        pvCustomOptions.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.X = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.c0 = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.g0 = 2f
        pvCustomOptions.b0 = 18
        pvCustomOptions.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.i0 = true
        // The picker is attached to the activity's content view, so the activity must already have
        // its content set.
        pvCustomOptions.O = activity.window.decorView.findViewById(android.R.id.content)//dialog的根布局
        var optionsPickerView = d_2<Area>(pvCustomOptions)
        //滚轮数据
        optionsPickerView.i(options1Items, null, null)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply {
            leftMargin = 0
            rightMargin = 0
        }
        // The picker content is pinned to the bottom at full width, and the dialog window below
        // gets the same bottom gravity and the same size.
        optionsPickerView.b_3.layoutParams = params
        // The l field may be null, so every window change is skipped when it is absent.
        optionsPickerView.l?.window?.attributes?.windowAnimations = R.style.AnimUp
        optionsPickerView.l?.window?.setGravity(Gravity.BOTTOM)
        optionsPickerView.l?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        optionsPickerView.h()
    }

    fun showTimePicker(activity: Activity, onTimeSelectListener: g_2) {
        // The keyboard is hidden first so that it does not cover the bottom-anchored picker.
        AppUtils.hideKeyboard(getContext())
        val pvCustomOptions = f.d.a.g.a(2)
        pvCustomOptions.Q = activity//设置context
        pvCustomOptions.b = onTimeSelectListener// 监听选择点击事件
        pvCustomOptions.h0 = true
        com.lorneno.merchant.R = activity.getString(R.string.address_detail_area_pick_confirm)//确定按钮文字
        pvCustomOptions.S = activity.getString(R.string.address_detail_area_pick_cancel)//取消按钮文字
        // 选择器的颜色、字号等外观
        pvCustomOptions.U = ContextCompat.getColor(activity, R.color.c_333333)
        pvCustomOptions.V = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.Z = 16
        pvCustomOptions.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.X = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.c0 = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.g0 = 2f
        pvCustomOptions.b0 = 18
        pvCustomOptions.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.i0 = true
        pvCustomOptions.O = activity.window.decorView.findViewById(android.R.id.content)//dialog的根布局
        val timePickerView = f_2(pvCustomOptions)
        val flParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply {
            leftMargin = 0
            rightMargin = 0
        }
        timePickerView.b_3.layoutParams = flParams
        timePickerView.l?.window?.attributes?.windowAnimations = R.style.AnimUp
        timePickerView.l?.window?.setGravity(Gravity.BOTTOM)
        timePickerView.l?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        timePickerView.h()
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // This listener drives the toolbar fade. View.OnScrollChangeListener needs API level 23.
        viewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    override fun release() {
        super.release()
        // Anything other than an exact true, including null, is treated as the merchant view.
        val isCustomer = TrueDefaultFlagLiveData.value == true
        viewBinding.run {
            saleNameText.text = getString(if (isCustomer) R.string.service_center_customer_detail else R.string.service_center_merchant_detail)
            connectButton.text = getString(if (isCustomer) R.string.service_center_connect_customer else R.string.service_center_connect_merchant)
            transferButton.text = getString(if (isCustomer) R.string.service_center_customer_transfer else R.string.service_center_merchant_transfer)
            // The brand authorisation and merchant sections are shown only in the merchant view.
            // The customer section is shown only in the customer view.
            brandEmpowerLayout.visibility = if (isCustomer) View.GONE else View.VISIBLE
            customerDetailLayout.visibility = if (isCustomer) View.VISIBLE else View.GONE
            merchantDetailLayout.visibility = if (isCustomer) View.GONE else View.VISIBLE
        }
        // The context must be a CustomerDetailActivity, otherwise this cast throws.
        val activity = getContext() as CustomerDetailActivity
        setTitleBar(viewBinding.toolbar)
        // The toolbar is registered before the activity setup runs.
        setupActivity(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_detail_activity
    }

}
