/*
 * Shows a paged list of online orders with their commission for one month, along with that month's
 * total commission, optionally limited to one customer passed in the launching intent. The lazily
 * built page helper calls back with a page number and size. Each callback asks OrderModel for a
 * page, and the first page also asks for the total. Results come back through the model's two
 * LiveData fields, which onReady observes: pages go to the delegate, and the total is written into
 * the header. selectStartTime is the shared month filter: the picker replaces it and starts a new
 * load, and every later request reads it.
 */
package com.lorneno.merchant.ui.user.commission

import app.util.AndroidUtils
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OnlineOrder
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseActivity
import com.lorneno.merchant.model.OrderModel
import app.util.PriceFormatter
import app.ui.datepicker.DatePickerDialog
import base.lifecycle.InfoResultObserver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CommissionListActivity : BaseActivity<CommissionListDelegate>() {

    companion object {
        @JvmStatic
        fun start(context: Context, customerId: String?) {
            val starter = Intent(context, CommissionListActivity::class.java)
                .putExtra("customerId", customerId)
            context.startActivity(starter)
        }
    }

    /**
     * Read once on first use from the intent that started this activity; it is null when the extra
     * is absent.
     */
    private val customerId: String? by lazy {
        intent.getStringExtra("customerId")
    }

    /**
     * Month filter read by page requests, total requests and the picker; it starts at the current
     * moment, and onDateSelected replaces it with a new Calendar.
     */
    private var selectStartTime: Calendar = Calendar.getInstance()

    /**
     * Renders only the year and a two-digit month, so the label reflects the month filter, not a
     * specific day.
     */
    private val startTimeFormat = SimpleDateFormat("yyyy-MM")

    override fun getDelegateClass(): Class<CommissionListDelegate> {
        return CommissionListDelegate::class.java
    }

    private val orderModel: OrderModel by lazy {
        AndroidUtils.getViewModel(this, OrderModel::class.java)
    }

    /**
     * Built on first access, which also builds the delegate's binding and adapter because
     * initRefresh receives both.
     */
    private val pageHelper by lazy {
        delegate.run {
            initRefresh(commissionListAdapter, viewBinding.refreshLayout, { pageNum, pageSize ->
                // No customerId (opened from the Mine tab) is sent blank, which means every customer.
                orderModel.onlineOrderList(customerId.orEmpty(), pageNum, pageSize, selectStartTime)
                // The month's total is reloaded together with the first page
                if (pageNum == 1) {
                    orderModel.totalCommissionAmount(customerId.orEmpty(), selectStartTime)
                }
            }, false)
        }
    }

    override fun onReady() {
        super.onReady()

        orderModel.run {
            // Both results go through InfoResultObserver bound to this activity; on a success the
            // page goes to the delegate, and otherwise the message goes to showError.
            onlineOrderList.observe(this@CommissionListActivity, InfoResultObserver(this@CommissionListActivity,
                Observer<InfoResult<PageResponse<OnlineOrder>>> {
                    if (it.isSuccess()) {
                        delegate.onPageLoaded(it.data)
                    } else {
                        delegate.showError(it.msg)
                    }
                }))
            totalCommission.observe(this@CommissionListActivity, InfoResultObserver(this@CommissionListActivity,
                Observer<InfoResult<Double>> {
                    if (it.isSuccess()) {
                        // Only the success branch writes the total, so a failed total request
                        // leaves the previous text on screen.
                        val data = it.data!!
                        delegate.viewBinding.totalCommissionAmount.text =
                            delegate.getFormattedString(R.string.goods_price_unit, PriceFormatter.format(data))
                    }
                }))
        }

        // Tapping vStartTime opens a date picker whose upper bound is the current moment.
        delegate.setClickListeners(View.OnClickListener {
            // Only the year, month and day fields are set, so the lower bound keeps the current
            // time of day; Calendar months count from zero.
            val minDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, 2011)
                set(Calendar.MONTH, 10)
                set(Calendar.DATE, 1)
            }
            val maxDate = Calendar.getInstance()
            // The current filter is passed as the picker's initial value.
            val calendar = selectStartTime
            DatePickerDialog(this, minDate, maxDate, calendar, object : DatePickerDialog.Callback {
                override fun onDateSelected(date: Date) {
                    // A fresh Calendar built from the picked date becomes the filter, so the
                    // requests that follow use the new month.
                    selectStartTime = Calendar.getInstance().apply {
                        time = date
                    }

                    // The label is updated before reloading so that it matches the filter the new
                    // requests send.
                    val text = startTimeFormat.format(selectStartTime.time)
                    delegate.viewBinding.startTime.setText(text)
                    delegate.showLoading()
                    // Reloads with the same call that starts the first load below, after showing
                    // the loading state.
                    pageHelper.loadNext(true)
                }

                // Cancelling keeps the previous month and starts no reload.
                override fun onCancel() {
                }
            }).picker.show()
        }, R.id.vStartTime)

        // The label is filled from the initial filter before the first request goes out.
        val startTime = startTimeFormat.format(selectStartTime.time)
        delegate.viewBinding.startTime.text = startTime

        delegate.showLoading()
        // The first load starts only after both observers above are registered.
        pageHelper.loadNext(true)
    }
}
