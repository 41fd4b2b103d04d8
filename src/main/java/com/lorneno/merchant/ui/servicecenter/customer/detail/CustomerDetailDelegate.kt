/*
 * Runs the customer or merchant detail page. It binds the inflated layout, fades the toolbar in as
 * the scroll view moves, and lists brands in a horizontal RecyclerView where selecting one fills
 * in a summary text. It also opens area and date pickers as bottom dialogs. handleIntent registers
 * the scroll listener, and onInitialize picks the customer or merchant layouts from
 * DistributorRoleFlag.
 */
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
import app.state.flags.DistributorRoleFlag
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.CustomerDetailPageBinding as CustomerDetailActivityBinding
import com.lorneno.merchant.model.bean.Area
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import kotlin.math.abs
import kotlin.math.min

class CustomerDetailDelegate : BaseSimplePage() {
    /**
     * Absolute scroll distance clamped to 0..scrollThreshold, so the toolbar fade stops once it is
     * fully opaque.
     */
    private var scrollOffset = 0
    // 优先复用已缓存的绑定，否则通过反射调用 bind 创建并缓存
    val viewBinding: CustomerDetailActivityBinding by lazy {
        (pendingData as CustomerDetailActivityBinding?) ?: (CustomerDetailActivityBinding::class.java
            .getMethod("bind", View::class.java)
            .invoke(null, contentView.getChildAt(0)) as CustomerDetailActivityBinding).also { pendingData = it }
    }
    /**
     * Runs once, on first access: it sets a horizontal LinearLayoutManager, adds 10dp space
     * dividers with none after the last item, then attaches the adapter to rvBrand.
     */
    val brandListAdapter by lazy {
        viewBinding.rvBrand.layoutManager = LinearLayoutManager(context)
        (viewBinding.rvBrand.layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.HORIZONTAL
        val builder = RecyclerViewDivider.with(context)
        builder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        builder.hideLastDivider()
        builder.asSpace()
        builder.build().addTo(viewBinding.rvBrand)
        BrandListAdapter(context).apply { viewBinding.rvBrand.adapter = this }
    }
    /**
     * Scroll distance at which the toolbar background becomes fully opaque.
     */
    private val scrollThreshold = CompatUtils.getDimensionPixelSize(R.dimen.dp_100)

    @Suppress("UNUSED_PARAMETER")
    private fun onScrollChanged(scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        scrollOffset = min(abs(scrollY), scrollThreshold)
        val alpha = abs(scrollOffset) * 1f / scrollThreshold
        val baseColor = R.color.c_white
        val color = ContextCompat.getColor(context, baseColor).run {
            val red = Color.red(this)
            val green = Color.green(this)
            val blue = Color.blue(this)
            // The base colour's own alpha is scaled, not replaced, so a translucent base colour
            // never becomes more opaque than itself.
            val alpha2 = Color.alpha(this)
            Color.argb((alpha2 * alpha).toInt(), red, green, blue)
        }
        viewBinding.toolbar.setBackgroundColor(color)
    }

    /**
     * Follows the same steps as BrandListAdapter.setSelectedPosition: the old and new rows are
     * both notified before the index is stored.
     */
    fun selectBrand(position: Int) {
        brandListAdapter.apply {
            notifyItemChanged(selectedPosition)
            notifyItemChanged(position)
            selectedPosition = position
        }
        // A negative position hides the summary text.
        viewBinding.baseInfoText.visibility = if (position < 0) View.GONE else View.VISIBLE
        // When there is no item at this position, the summary text keeps its previous content.
        val brand = brandListAdapter.getItem(position) ?: return
        // Selecting the add entry (empty brandId) leaves the summary text unchanged.
        if (TextUtils.isEmpty(brand.brandId)) return
        // Arguments are passed in this order: auth time, merchant name, region, brand name, begin
        // date, end date. Region is province, city and area joined with no separator, and a null
        // city or area adds nothing; for example province "A", city null and area "B" gives "AB".
        viewBinding.baseInfoText.text = getFormattedString(
                R.string.merchant_auth_brand_tips,
                brand.authTime.orEmpty(),
                viewBinding.merchantName.text,
                "${brand.province}${brand.city ?: ""}${brand.area ?: ""}",
                brand.brandName.orEmpty(),
                brand.authTimeBegin.orEmpty(),
                brand.authTimeEnd.orEmpty()
        )
    }

    /**
     * Shows a single-column wheel, because only the first level is supplied and levels two and
     * three are null. It is drawn as a dialog inside the activity's content view and slides up
     * from the bottom.
     */
    fun showAreaPicker(activity: Activity, options1Items: MutableList<Area>, optionsSelectListener: OnOptionsSelectListener) {
        // The PickerOptions type differs between this picker (1) and the time picker (2). Apart
        // from the listener field and the colour in U, the rest of the setup is the same.
        val pvCustomOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS)
        pvCustomOptions.context = activity//设置context
        pvCustomOptions.optionsSelectListener = optionsSelectListener//监听选择点击
        pvCustomOptions.cancelable = true
        pvCustomOptions.textContentConfirm = activity.getString(R.string.address_detail_area_pick_confirm)//确定按钮文字
        pvCustomOptions.textContentCancel = activity.getString(R.string.address_detail_area_pick_cancel)//取消按钮文字
        // 选择器的颜色、字号等外观
        pvCustomOptions.textColorConfirm = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.textColorCancel = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.textSizeSubmitCancel = 16
        pvCustomOptions.bgColorTitle = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.bgColorWheel = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.textColorOut = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.textColorCenter = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.lineSpacingMultiplier = 2f
        pvCustomOptions.textSizeContent = 18
        pvCustomOptions.dividerColor = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.isDialog = true
        pvCustomOptions.decorView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)//dialog的根布局
        var optionsPickerView = OptionsPickerView<Area>(pvCustomOptions)
        //滚轮数据
        optionsPickerView.setPicker(options1Items, null, null)
        // The picker container spans the full width with no side margins and sits at the bottom.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply {
            leftMargin = 0
            rightMargin = 0
        }
        optionsPickerView.dialogContainerLayout.layoutParams = params
        // These calls go through dialog?, so they are skipped if the picker has no dialog;
        // isDialog = true is set above.
        optionsPickerView.dialog?.window?.attributes?.windowAnimations = R.style.AnimUp
        optionsPickerView.dialog?.window?.setGravity(Gravity.BOTTOM)
        optionsPickerView.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        optionsPickerView.show()
    }

    /**
     * Hides the keyboard, then opens a date/time picker set up like the area picker. The confirm
     * text colour is c_333333 here instead of c_1366ff.
     */
    fun showTimePicker(activity: Activity, onTimeSelectListener: OnTimeSelectListener) {
        AppUtils.hideKeyboard(activity)
        val pvCustomOptions = PickerOptions(PickerOptions.TYPE_PICKER_TIME)
        pvCustomOptions.context = activity//设置context
        pvCustomOptions.timeSelectListener = onTimeSelectListener// 监听选择点击事件
        pvCustomOptions.cancelable = true
        pvCustomOptions.textContentConfirm = activity.getString(R.string.address_detail_area_pick_confirm)//确定按钮文字
        pvCustomOptions.textContentCancel = activity.getString(R.string.address_detail_area_pick_cancel)//取消按钮文字
        // 选择器的颜色、字号等外观
        pvCustomOptions.textColorConfirm = ContextCompat.getColor(activity, R.color.c_333333)
        pvCustomOptions.textColorCancel = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.textSizeSubmitCancel = 16
        pvCustomOptions.bgColorTitle = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.bgColorWheel = ContextCompat.getColor(activity, R.color.c_ffffff)
        pvCustomOptions.textColorOut = ContextCompat.getColor(activity, R.color.c_999999)
        pvCustomOptions.textColorCenter = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.lineSpacingMultiplier = 2f
        pvCustomOptions.textSizeContent = 18
        pvCustomOptions.dividerColor = ContextCompat.getColor(activity, R.color.c_1366ff)
        pvCustomOptions.isDialog = true
        pvCustomOptions.decorView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)//dialog的根布局
        val timePickerView = TimePickerView(pvCustomOptions)
        val flParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        ).apply {
            leftMargin = 0
            rightMargin = 0
        }
        timePickerView.dialogContainerLayout.layoutParams = flParams
        timePickerView.dialog?.window?.attributes?.windowAnimations = R.style.AnimUp
        timePickerView.dialog?.window?.setGravity(Gravity.BOTTOM)
        timePickerView.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        timePickerView.show()
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The listener forwards every scroll change to onScrollChanged, which repaints the toolbar
        // background.
        viewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    override fun onInitialize() {
        super.onInitialize()
        // A null flag counts as false, so the merchant layouts are shown.
        val isCustomer = DistributorRoleFlag.value == true
        // The customer role shows the customer detail layout and hides the brand and merchant
        // sections; any other role shows the reverse.
        viewBinding.run {
            saleNameText.text = getString(if (isCustomer) R.string.service_center_customer_detail else R.string.service_center_merchant_detail)
            connectButton.text = getString(if (isCustomer) R.string.service_center_connect_customer else R.string.service_center_connect_merchant)
            transferButton.text = getString(if (isCustomer) R.string.service_center_customer_transfer else R.string.service_center_merchant_transfer)
            brandEmpowerLayout.visibility = if (isCustomer) View.GONE else View.VISIBLE
            customerDetailLayout.visibility = if (isCustomer) View.VISIBLE else View.GONE
            merchantDetailLayout.visibility = if (isCustomer) View.GONE else View.VISIBLE
        }
        // Throws ClassCastException if the page is hosted by any other context than
        // CustomerDetailActivity.
        val activity = context as CustomerDetailActivity
        adjustTopPadding(viewBinding.toolbar)
        setStatusBarStyle(activity)
    }

    /**
     * The root of this layout must be contentView's first child, because viewBinding binds
     * contentView.getChildAt(0).
     */
    override fun getLayoutId(): Int {
        return R.layout.customer_detail_activity
    }

}
