/*
 * Chart marker that shows the highlighted point's date and online hours. refreshContent rebuilds
 * the date by taking the entry's x as a day of the current month, and it shows y as whole hours.
 * getOffset places the box to the left of the point and centers it vertically on the point.
 */
package com.lorneno.merchant.ui.user.equipment.detail

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lorneno.merchant.R
import java.text.SimpleDateFormat
import java.util.Calendar

@SuppressLint("ViewConstructor")
internal class LineChartMarkView(context: Context) :
    MarkerView(context, R.layout.equipment_detail_chart_mark_view) {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val dateText = findViewById<TextView>(R.id.tvDate)
    private val onlineTimeText = findViewById<TextView>(R.id.tvOnlineTime)

    override fun getOffset(): MPPointF {
        // Shifts the box left by its width minus 20 px, so its right edge sits 20 px past the
        // point: a width of 200 gives an x offset of -180.
        return MPPointF((-width + 20).toFloat(), (-height / 2f))
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        val calendar = Calendar.getInstance()
        // Only the day changes, so the month and year are always today's.
        calendar[Calendar.DAY_OF_MONTH] = e.x.toInt()
        dateText.text = dateFormat.format(calendar.time)
        onlineTimeText.text =
            context.getString(R.string.equipment_detail_online_time) + "：" + e.y.toInt() + "h"
        super.refreshContent(e, highlight)
    }
}
