/*
 * Renders a month-by-month date-range picker on a grouped RecyclerView. Each SelectDate becomes
 * one group: its header shows the year and month, and its children are the day cells, with null
 * days drawn as empty cells that cannot be tapped. Tapping a day runs onDayClick, which updates
 * startDate and endDate and then rebinds everything. onBindChildViewHolder then works out each
 * cell's label, text colours and backgrounds from those two fields and the current date. Outside
 * callers read the chosen range through the two properties, which only this class can write.
 */
package app.ui.picker

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorneno.merchant.R

import app.viewmodel.picker.SelectDate

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * selectDateList is kept by reference. Each entry is one group, and its days list gives that
 * group's children, where null entries are blank cells.
 */
class CalendarDateAdapter (private val context: Context, private val selectDateList: MutableList<SelectDate>): GroupedRecyclerViewAdapter(context) {
     /**
      * monthFormat prints a header's year and month, and dayFormat prints the two-digit day of
      * each cell.
      */
     private val monthFormat = SimpleDateFormat("yyyy年MM月")
     private val dayFormat = SimpleDateFormat("dd")
     /**
      * Start of the selected range, written only by onDayClick. While endDate is non-null,
      * startDate is also non-null and earlier than it. This holds because onDayClick sets endDate
      * only for a tap after the start and clears it whenever a new start is chosen.
      */
     var startDate: Calendar? = null
         private set
     var endDate: Calendar? = null
         private set

    override fun getGroupCount(): Int {
        return selectDateList!!.size
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.ad_add_select_date_item_child
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return selectDateList!![groupPosition].days.size
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.ad_add_select_date_item_header
    }

    /**
     * Goes with hasFooter returning false for every group and the empty footer binder below.
     */
    override fun getFooterLayout(viewType: Int): Int {
        return -1
    }


    /**
     * Only the year and month fields of yearMonth reach the header text.
     */
    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val b = selectDateList!![groupPosition]
        holder.setText(R.id.tvYearMonth, monthFormat.format(b.yearMonth.time))
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val calendar = selectDateList!![groupPosition].days[childPosition]
        if (calendar != null) {

            // 更新日期文字
            holder.setText(R.id.tvDay, dayFormat.format(calendar.time))
            // Read fresh on each bind so the today label follows the current date. It is set
            // first, so the range styling below can replace it with the start or end label.
            val currentCalendar = Calendar.getInstance()
            if (isSameDay( currentCalendar,calendar)) {
                holder.setText(R.id.tvTip, context.getString(R.string.ad_add_calendar_today))
            } else {
                holder.setText(R.id.tvTip, null)
            }


            // Both bounds chosen: days outside start..end are plain, and days inside get the
            // highlighted band.
            if (startDate != null && endDate != null) {
                // before and after compare full timestamps, not just dates, so the time of day
                // stored in each Calendar also affects which branch a day takes.
                if (calendar.before(startDate)) {// 小于开始日期
                    (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                    (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                    // Each branch resets both text colours and both backgrounds because holders
                    // are recycled and may still carry a highlight from an earlier bind.
                    holder.get<View>(R.id.vDay).background = null
                    holder.get<View>(R.id.vDayBg).background = null
                } else if (calendar.after(endDate)) {// 大于结束日期
                    (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                    (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                    holder.get<View>(R.id.vDay).background = null
                    holder.get<View>(R.id.vDayBg).background = null
                } else {
                    // The start day gets the start label, white text, the filled day marker and
                    // the band piece named first. The end day below mirrors it with the band piece
                    // named last.
                    if (isSameDay(calendar, startDate!!)) {// 开始日期
                        holder.setText(R.id.tvTip, context.getString(R.string.ad_add_calendar_start))
                        (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                        (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                        holder.get<View>(R.id.vDay).setBackgroundResource(R.drawable.ad_add_calendar_start_end)
                        holder.get<View>(R.id.vDayBg).setBackgroundResource(R.drawable.ad_add_calendar_line_first)
                    } else if (isSameDay(calendar, endDate!!)) {// 结束日期
                        holder.setText(R.id.tvTip, context.getString(R.string.ad_add_calendar_end))
                        (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                        (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                        holder.get<View>(R.id.vDay).setBackgroundResource(R.drawable.ad_add_calendar_start_end)
                        holder.get<View>(R.id.vDayBg).setBackgroundResource(R.drawable.ad_add_calendar_line_last)
                    } else {
                        (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                        (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                        holder.get<View>(R.id.vDay).background = null
                        // A day strictly between start and end keeps plain text and shows only the
                        // band, with the piece picked by weekday. For example, a Sunday in the
                        // range gets the last piece, a Monday the first, and any other weekday the
                        // middle one.
                        val dayOfWeek = selectDateList!![groupPosition].days[childPosition]!!.get(Calendar.DAY_OF_WEEK)
                        when (dayOfWeek) {
                            Calendar.SUNDAY -> {
                                holder.get<View>(R.id.vDayBg).setBackgroundResource(R.drawable.ad_add_calendar_line_last)
                            }
                            Calendar.MONDAY -> {
                                holder.get<View>(R.id.vDayBg).setBackgroundResource(R.drawable.ad_add_calendar_line_first)
                            }
                            else -> {
                                holder.get<View>(R.id.vDayBg).setBackgroundResource(R.drawable.ad_add_calendar_line_middle)
                            }
                        }
                    }
                }
            } else if (startDate != null) {// 设置开始日期
                // Only a start exists: that day alone is marked, with no band because there is no
                // range yet, and every other day is reset to plain.
                if (isSameDay(calendar, startDate!!)) {
                    holder.setText(R.id.tvTip, context.getString(R.string.ad_add_calendar_start))
                    (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                    (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                    holder.get<View>(R.id.vDay).setBackgroundResource(R.drawable.ad_add_calendar_start_end)
                    holder.get<View>(R.id.vDayBg).background = null
                } else {
                    (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                    (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                    holder.get<View>(R.id.vDay).background = null
                    holder.get<View>(R.id.vDayBg).background = null
                }
            } else if (endDate != null) {// 设置结束日期
                // Mirrors the start-only case for the end day, marking it without a band.
                if (isSameDay(calendar, endDate!!)) {
                    holder.setText(R.id.tvTip, context.getString(R.string.ad_add_calendar_end))
                    (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                    (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
                    holder.get<View>(R.id.vDay).setBackgroundResource(R.drawable.ad_add_calendar_start_end)
                    holder.get<View>(R.id.vDayBg).background = null
                } else {
                    (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                    (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                    holder.get<View>(R.id.vDay).background = null
                    holder.get<View>(R.id.vDayBg).background = null
                }
            } else {
                (holder.get<View>(R.id.tvTip) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_999999))
                (holder.get<View>(R.id.tvDay) as TextView).setTextColor(ContextCompat.getColor(context, R.color.c_333333))
                holder.get<View>(R.id.vDay).background = null
                holder.get<View>(R.id.vDayBg).background = null
            }

            // The listener captures this cell's own Calendar, so the object that becomes startDate
            // or endDate is the exact instance held in the list.
            holder.get<View>(R.id.vDay).setOnClickListener { onDayClick(calendar, it) }


        } else {
            // Blank cell: text, both backgrounds and the click listener are all removed so a
            // recycled holder neither shows nor selects an earlier day.
            holder.setText(R.id.tvDay, null)
            holder.setText(R.id.tvTip, null)
            holder.get<View>(R.id.vDayBg).background = null
            holder.get<View>(R.id.vDay).background = null
            holder.get<View>(R.id.vDay).setOnClickListener(null)
        }

        // Every branch of this chain, for first, last, weekday and blank cells alike, gives the
        // item a dp_4 top padding and zero on the other sides.
        if (childPosition == 0) {
            holder.itemView.setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_4),
                0,
                0
            )
        } else if (childPosition == selectDateList!![groupPosition].days.size - 1) {
            holder.itemView.setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.dp_4),
                0,
                0
            )
        } else {
            val day = selectDateList!![groupPosition].days[childPosition]
            if (day != null) {
                when(selectDateList!![groupPosition].days[childPosition]!!.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> {
                        holder.itemView.setPadding(
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.dp_4),
                            0,
                            0
                        )
                    }
                    Calendar.MONDAY -> {
                        holder.itemView.setPadding(
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.dp_4),
                            0,
                            0
                        )
                    }
                    else ->
                        holder.itemView.setPadding(
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.dp_4),
                            0,
                            0
                        )
                }
            } else {
                holder.itemView.setPadding(
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.dp_4),
                    0,
                    0
                )
            }
        }
    }

    /**
     * Applies one tap to the range. With start on day 10 and no end, tapping day 5 moves the start
     * to day 5, and then tapping day 12 sets the end. A further tap on day 20 starts over, with
     * start day 20 and no end. A tap on a Calendar whose time equals the start is neither before
     * nor after it and changes nothing, though the list is still rebound.
     */
    private fun onDayClick(calendar: Calendar, view: View ) {

        if (startDate != null && endDate != null) {//重新选择了
            // 设置新的开始时间,更新
            startDate = calendar
            endDate = null
        } else {
            if (startDate == null) {// 开始日期为空
                startDate = calendar
            } else {// 开始日期不为空
                if (calendar.before(startDate)) {// 如果当前时间小于开始时间
                    // 将现有开始时间作废
                    // 设置新的开始时间,更新
                    startDate = calendar
                } else if (calendar.after(startDate)) {// 大于开始
                    // 设置结束时间,更新
                    endDate = calendar
                }
            }
        }
        // Rebinds every group because moving either bound can restyle cells in several months at
        // once.
        notifyDataSetChanged()
    }

    /**
     * Compares the year, month and day-of-month fields and ignores the time of day, so two
     * Calendars at different hours of one date match. Each field is read in its own Calendar's
     * time zone.
     */
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        val month1 = cal1[Calendar.MONTH]
        val month2 = cal2[Calendar.MONTH]
        val day1 = cal1[Calendar.DAY_OF_MONTH]
        val day2 = cal2[Calendar.DAY_OF_MONTH]
        val year1 = cal1[Calendar.YEAR]
        val year2 = cal2[Calendar.YEAR]
        // The year is checked first, so the same month and day in different years never match.
        return if (year1 != year2) {
            false
        } else if (month1 != month2) {
            false
        } else {
            if (day1 == day2) true else false
        }
    }
}
