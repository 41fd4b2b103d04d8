/*
 * Shows the list of discount coupon write-offs with filters for distributor, coupon type and date
 * range, and lets the user scan a QR code to write off a coupon. The filter choices live in this
 * activity's fields, and refreshList copies them into the list fragment, reloads it and asks for
 * fresh totals. The distributor and coupon lists are fetched only when their dropdown is first
 * tapped, and the observers open the dropdown once the data arrives. A scan result comes back
 * through onActivityResult and starts a write-off, and onWriteOffResult shows the outcome and
 * refreshes on success.
 */
package com.lorneno.merchant.ui.servicecenter.verification

import app.util.AndroidUtils
import android.Manifest
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.CouponInfo
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.WriteOffTotalInfo
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.VerificationModel
import com.lorneno.merchant.ui.scan.common.QrCodeCommonActivity
import com.lorneno.merchant.ui.servicecenter.verification.list.DiscountVerificationListFragment
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.coupon.dialog.DiscountVerificationResultDialog
import app.util.DateUtils
import app.util.PriceFormatter
import app.util.TextStyleUtils
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import base.lifecycle.InfoResultObserver
import java.util.Date

/**
 * 优惠券核销
 */
class DiscountVerificationActivity : BaseActivity<DiscountVerificationDelegate>() {
    /**
     * Created lazily, so the first access is the observe calls at the start of onReady.
     */
    private val verificationModel: VerificationModel by lazy {
        AndroidUtils.getViewModel(this, VerificationModel::class.java)
    }
    /**
     * The current filter selections. Null means nothing has been picked yet. Picking the "不限" row
     * stores a bean with an empty id rather than null.
     */
    private var selectedDistributor: IdNameBean? = null
    private var selectedCoupon: IdNameBean? = null
    /**
     * Full timestamps such as "<day> 00:00:00", built by the date-pick handlers. Both are null
     * until a date is picked and again after a reset.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Creating the fragment also commits its add to flListFragment, so the first access reuses a
     * restored fragment or else both builds and attaches it; later accesses reuse that one instance.
     */
    private val listFragment: DiscountVerificationListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("DiscountVerificationActivity") as? DiscountVerificationListFragment)?.let { return@lazy it }
        val fragment = DiscountVerificationListFragment()
        supportFragmentManager.beginTransaction()
            .apply {
                // This tag is the same one the lazy block looks up, which is how a recreated
                // activity finds the existing fragment.
                add(R.id.flListFragment, fragment, "DiscountVerificationActivity")
            }
            .commit()
        fragment
    }

    override fun getDelegateClass(): Class<DiscountVerificationDelegate> = DiscountVerificationDelegate::class.java

    override fun onReady() {
        super.onReady()
        // Each model result is sent to one handler below. The observers are bound to this
        // activity's lifecycle.
        verificationModel.distributorList.observe(this, InfoResultObserver(this, Observer(::onDistributorsLoaded)))
        verificationModel.couponTypeList.observe(this, InfoResultObserver(this, Observer(::onCouponsLoaded)))
        verificationModel.couponResult.observe(this, InfoResultObserver(this, Observer(::onWriteOffResult)))
        verificationModel.writeOffTotalResult.observe(this, InfoResultObserver(this, Observer(::onWriteOffTotalLoaded)))

        delegate.apply {
            setRightClick(::onScanClick)
            // Picking a distributor collapses the dropdown, shows the chosen name, stores the
            // choice, then reloads both the list and the totals.
            distributorTypeAdapter.onItemSelectedListener = { filterType ->
                setDistributorExpanded(false)
                viewBinding.tvShop.text = filterType.name
                selectedDistributor = filterType
                refreshList()
            }
            setClickListeners(::onShopDropdownClick, R.id.llShop)
            // The touch handler collapses the shop dropdown after a tap.
            viewBinding.rvShop.setOnTouchListener(::onShopListTouch)
            // Same flow as the distributor selection, but for the coupon type filter.
            couponTypeAdapter.onItemSelectedListener = { filterType ->
                setCouponTypeExpanded(false)
                viewBinding.tvCoupon.text = filterType.name
                selectedCoupon = filterType
                refreshList()
            }
            setClickListeners(::onCouponDropdownClick, R.id.llCoupon)
            viewBinding.rvCoupon.setOnTouchListener(::onCouponListTouch)
            // The time panel has no list to fetch; it only toggles the date filter layout.
            setClickListeners(::onTimeDropdownClick, R.id.llTime)
            viewBinding.layoutDateFilter.setOnTouchListener(::onTimeLayoutTouch)
            setClickListeners(::onStartDateClick, R.id.tvStartDate)
            setClickListeners(::onEndDateClick, R.id.tvEndDate)
            setClickListeners(::onDateReset, R.id.tvDateReset)
            setClickListeners(::onDateConfirm, R.id.tvDateConfirm)
        }
        // Reading the property forces the lazy init, so the list fragment is attached when the
        // screen is ready rather than on the first filter change.
        listFragment
        // The first totals request has no filters: null selections and empty date strings.
        loadWriteOffTotal()
    }

    private fun onShopDropdownClick(view: View) {
        // A successful value means the list has already been delivered, so the dropdown just
        // toggles; otherwise the tap only requests the list, and the observer opens the
        // dropdown when it arrives.
        if (verificationModel.distributorList.value?.isSuccess == true) {
            // Tapping an open dropdown closes it and tapping a closed one opens it. The other two
            // panels are always closed, so at most one panel is open.
            delegate.setDistributorExpanded(delegate.viewBinding.rvShop.visibility != View.VISIBLE)
            delegate.setCouponTypeExpanded(false)
            delegate.setCouponCountExpanded(false)
        } else {
            verificationModel.dropdownDistributor()
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the adapter still receives the tap that
     * selects an item; the dropdown is only collapsed on the finger-up of a tap, not a scroll.
     */
    private fun onShopListTouch(view: View, event: MotionEvent): Boolean {
        if (view is RecyclerView && event.action == MotionEvent.ACTION_UP && view.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            delegate.setDistributorExpanded(false)
        }
        return false
    }

    /**
     * The "不限" row, with an empty id, is always the first item, so a null or empty result still
     * shows one row. The dropdown opens here because this handler runs after a tap had to fetch
     * the list.
     */
    private fun onDistributorsLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            val shopList = mutableListOf<IdNameBean>().apply {
                add(IdNameBean("", "不限", null))
                addAll(result.getData<List<IdNameBean>>().orEmpty())
            }
            delegate.distributorTypeAdapter.items = shopList
            delegate.distributorTypeAdapter.notifyDataSetChanged()

            delegate.setDistributorExpanded(true)
            delegate.setCouponTypeExpanded(false)
            delegate.setCouponCountExpanded(false)
        }
    }

    /**
     * Follows the same fetch-or-toggle rule as onShopDropdownClick, but for coupon types.
     */
    private fun onCouponDropdownClick(view: View) {
        if (verificationModel.couponTypeList.value?.isSuccess == true) {
            delegate.setCouponTypeExpanded(delegate.viewBinding.rvCoupon.visibility != View.VISIBLE)
            delegate.setDistributorExpanded(false)
            delegate.setCouponCountExpanded(false)
        } else {
            verificationModel.dropdownCoupon()
        }
    }

    /**
     * Works like onShopListTouch: the coupon dropdown closes only when a tap lifts while the list
     * is idle, and the touch is not consumed.
     */
    private fun onCouponListTouch(view: View, event: MotionEvent): Boolean {
        if (view is RecyclerView && event.action == MotionEvent.ACTION_UP && view.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            delegate.setCouponTypeExpanded(false)
        }
        return false
    }

    /**
     * Builds the same "不限"-first list as onDistributorsLoaded, then opens only the coupon
     * dropdown.
     */
    private fun onCouponsLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            val couponList = mutableListOf<IdNameBean>().apply {
                add(IdNameBean("", "不限", null))
                addAll(result.getData<List<IdNameBean>>().orEmpty())
            }
            delegate.couponTypeAdapter.items = couponList
            delegate.couponTypeAdapter.notifyDataSetChanged()

            delegate.setDistributorExpanded(false)
            delegate.setCouponTypeExpanded(true)
            delegate.setCouponCountExpanded(false)
        }
    }

    /**
     * setCouponCountExpanded drives the date filter panel, whose visibility decides whether this
     * tap opens it or closes it.
     */
    private fun onTimeDropdownClick(view: View) {
        delegate.setDistributorExpanded(false)
        delegate.setCouponTypeExpanded(false)
        delegate.setCouponCountExpanded(delegate.viewBinding.layoutDateFilter.visibility != View.VISIBLE)
    }

    /**
     * A finger-up delivered to the date layout closes the panel. Returning false leaves the event
     * unconsumed.
     */
    private fun onTimeLayoutTouch(view: View, event: MotionEvent): Boolean {
        if (view is LinearLayout && event.action == MotionEvent.ACTION_UP) {
            delegate.setCouponCountExpanded(false)
        }
        return false
    }

    private fun onStartDateClick(v: View) {
        // The picker's callback delivers a Date. Picking a date only stores it; the list reloads
        // only on confirm or reset.
        delegate.showAreaPicker(this) { date, view ->
            onStartDatePicked(date, view)
        }
    }

    private fun onStartDatePicked(date: Date, view: View) {
        val dataString = DateUtils.formatDate(date, "yyyy-MM-dd")
        // Adding midnight makes the range start at the beginning of the chosen day, while the
        // label shows only the yyyy-MM-dd part.
        startTime = "$dataString 00:00:00"
        delegate.viewBinding.tvStartDate.text = dataString
    }

    private fun onEndDateClick(v: View) {
        delegate.showAreaPicker(this) { date, view ->
            onEndDatePicked(date, view)
        }
    }

    private fun onEndDatePicked(date: Date, view: View) {
        val dataString = DateUtils.formatDate(date, "yyyy-MM-dd")
        // Adding 23:59:59 makes the chosen end day count in full. Nothing checks that the end
        // comes after the start.
        endTime = dataString + " 23:59:59"
        delegate.viewBinding.tvEndDate.text = dataString
    }

    /**
     * Clearing the dates takes effect at once: the fields go back to null, the labels empty, and
     * the list and totals reload unfiltered by date.
     */
    private fun onDateReset(view: View) {
        startTime = null
        endTime = null
        delegate.viewBinding.tvStartDate.text = ""
        delegate.viewBinding.tvEndDate.text = ""
        delegate.setCouponCountExpanded(false)
        refreshList()
    }

    private fun onDateConfirm(view: View) {
        refreshList()
        delegate.setCouponCountExpanded(false)
    }

    private fun onScanClick(view: View) {
        // When camera permission is already granted, the scanner opens straight away with request
        // code 0. Otherwise the dialog's confirm button opens it the same way.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(
                Intent(this, QrCodeCommonActivity::class.java),
                0
            )
        } else {
            ConfirmDialog.show(this).apply {
                title = this@DiscountVerificationActivity.getString(R.string.home_scan_auth_permission_title)
                message = this@DiscountVerificationActivity.getString(R.string.service_qrcode_verification_permission_tips)
                cancelText = this@DiscountVerificationActivity.getString(R.string.app_wx_refuse)
                confirmText = this@DiscountVerificationActivity.getString(R.string.app_wx_agree)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialog: DialogFragment) {
                        dialog.dismiss()
                        startActivityForResult(
                            Intent(this@DiscountVerificationActivity, QrCodeCommonActivity::class.java),
                            0
                        )
                    }

                    override fun onCancel(dialog: DialogFragment) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The request code is not checked, so any OK result carrying a "result" extra is treated as a
     * scanned coupon code. Surrounding whitespace is trimmed before the write-off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            data.getStringExtra("result")?.let {
                // The progress shown here stays up until onWriteOffResult dismisses it.
                delegate.showProgress(getString(R.string.sale_manager_discount_verification_loading))
                verificationModel.writeOff(it.trim())
            }
        }
    }

    private fun onWriteOffResult(result: InfoResult<*>) {
        // Dismissing first clears the progress for both success and failure.
        delegate.dismissProgress()
        if (result.isSuccess) {
            // Falls back to a generic coupon label when the response has no data or no name.
            val couponName = result.getData<CouponInfo>()?.name
                ?: getString(R.string.sale_manager_discount_coupon)

            val description = getString(
                R.string.sale_manager_discount_verification_success_desc,
                couponName
            )
            DiscountVerificationResultDialog.show(this, true, description)
            // A successful write-off changes the records, so the list and totals reload with the
            // current filters.
            refreshList()
        } else {
            // On failure the dialog shows the result's own message.
            DiscountVerificationResultDialog.show(this, false, result.msg)
        }
    }

    private fun onWriteOffTotalLoaded(result: InfoResult<*>) {
        if (result.isSuccess) {
            delegate.couponCountAdapter.apply {
                // A null counponList is passed to the adapter as null.
                items = result.getData<WriteOffTotalInfo>()?.counponList
                notifyDataSetChanged()
            }
            // A missing total formats as 0.0. The formatted price is then highlighted where it
            // appears inside the full sentence.
            val price =
                PriceFormatter.format(result.getData<WriteOffTotalInfo>()?.totalAmount ?: 0.0)
            val tips = delegate.getFormattedString(
                R.string.sale_manager_discount_verification_total_amount, price
            )
            delegate.viewBinding.tvTotalAmount.text =
                TextStyleUtils.highlightSubstring(delegate.context, tips, price)
        }
    }

    /**
     * Inside apply, selectedDistributor must be qualified because the fragment has a property of
     * the same name. selectedCoupon, startTime and endTime have no such clash, so they resolve to
     * this activity's fields.
     */
    fun refreshList() {
        listFragment.apply {
            val distributor = this@DiscountVerificationActivity.selectedDistributor
            val coupon = selectedCoupon
            val startTime = startTime
            val endTime = endTime
            this.selectedDistributor = distributor
            this.selectedCouponType = coupon
            this.startDate = startTime
            this.endDate = endTime
            // loadNext is called with true only after all four filters are set, so the reload sees
            // the new values.
            this.pageWrapper.loadNext(true)
        }
        loadWriteOffTotal()
    }

    fun loadWriteOffTotal() {
        // Coupon type comes before distributor in the arguments here. Null dates are sent as empty
        // strings, while null selections stay null.
        verificationModel.writeOffTotal(selectedCoupon, selectedDistributor, startTime.orEmpty(), endTime.orEmpty())
    }
}
