/*
 * Renders the advertise page: handleIntent sets the title and fills a seven-column grouped grid
 * with five month groups, starting from the current month, padding each month with null cells so
 * its days fall into Monday-first columns. The adapter is exposed through calendarAdapter, and
 * showUploadSuccess swaps the progress views for the success text.
 */
package com.lorneno.merchant.ui.user.ad.add

import android.content.Intent
import android.view.View
import app.ui.base.BaseTitlePage
import app.ui.picker.CalendarDateAdapter
import app.viewmodel.picker.SelectDate
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.lorneno.merchant.R
import app.ui.binding2.AdAddActivityBinding
import java.util.Calendar

class AdAddDelegate : BaseTitlePage() {

    // reuses the cached binding, otherwise binds the first child of the root layout
    val viewBinding: AdAddActivityBinding by lazy {
        var binding = pendingData as AdAddActivityBinding?
        if (binding == null) {
            binding = AdAddActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as AdAddActivityBinding
            pendingData = binding
        }
        binding
    }

    /**
     * Null until handleIntent has built the grid.
     */
    var calendarAdapter: CalendarDateAdapter? = null
        private set

    /**
     * Both the progress text and the success view get the same success string.
     */
    fun showUploadSuccess() {
        viewBinding.progressText.setText(R.string.ad_add_upload_status_success)
        viewBinding.advertiseLabel.visibility = View.GONE
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.uploadSuccess.visibility = View.VISIBLE
        viewBinding.uploadSuccess.setText(R.string.ad_add_upload_status_success)
    }

    override fun getLayoutId(): Int {
        return R.layout.ad_add_activity
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)

        titleView.setText(R.string.equipment_detail_advertise)

        showBottomLine()

        val list: MutableList<SelectDate> = ArrayList<SelectDate>()
        for (i in 0 until 5) {
            val calendar = Calendar.getInstance()
            // Each pass starts from now, so i = 0 is the current month and i = 4 is four months
            // ahead.
            calendar.add(Calendar.MONTH, i)

            val minCalendars: MutableList<Calendar?> = ArrayList<Calendar?>()
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            var dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
            // column of the weekday in a Monday-first week
            dayOfWeek = if (dayOfWeek == 1) 6 else dayOfWeek - 2

            // empty cells before the first day of the month
            for (j in 0 until dayOfWeek) {
                minCalendars.add(null)
            }

            // The first of the next month minus one day gives this month's last day, e.g. the 29th
            // for a leap-year February.
            calendar.add(Calendar.MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            var dayOfWeek1 = calendar[Calendar.DAY_OF_WEEK]
            dayOfWeek1 = if (dayOfWeek1 == 1) 6 else dayOfWeek1 - 2

            val day = calendar[Calendar.DAY_OF_MONTH]
            for (j in 1..day) {
                val clone = calendar.clone() as Calendar
                clone.set(Calendar.DAY_OF_MONTH, j)
                minCalendars.add(clone)
            }

            // empty cells after the last day to complete the week
            var j = dayOfWeek1
            // Adds 6 - dayOfWeek1 cells: a month ending on Sunday (column 6) gets none, and one
            // ending on Monday (column 0) gets six.
            while (j < 6) {
                j++
                minCalendars.add(null)
            }

            // The group's calendar is left on the month's last day, not its first.
            list.add(SelectDate(calendar, minCalendars))
        }

        val adapter = CalendarDateAdapter(context, list)
        // Span 7 matches the seven weekday columns the padding assumes.
        viewBinding.calendarList.layoutManager = GroupedGridLayoutManager(context, 7, adapter)
        viewBinding.calendarList.adapter = adapter
        calendarAdapter = adapter
    }

}
