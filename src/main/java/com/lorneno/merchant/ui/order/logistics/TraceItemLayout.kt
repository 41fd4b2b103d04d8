/*
 * A trace row that, after normal measuring, sets its own height to the taller of the date-time
 * block and the station text plus a margin above and below, keeping the parent's width. It then
 * re-measures llLine so the line spans the row.
 */
package com.lorneno.merchant.ui.order.logistics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.lorneno.merchant.R

class TraceItemLayout(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 确保左侧线条的高度和内容一致
        val dateTimeHeight = findViewById<View>(R.id.llDateTime).measuredHeight
        val acceptStationHeight = findViewById<View>(R.id.tvAcceptStation).measuredHeight
        // E.g. 40 px date-time and 60 px station text with dp_13 at 26 px give 60 + 52 = 112 px.
        val matchContentHeight = if (dateTimeHeight < acceptStationHeight) acceptStationHeight else dateTimeHeight
        val height = matchContentHeight + context.resources.getDimensionPixelSize(R.dimen.dp_13) * 2
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
        val llLine = findViewById<View>(R.id.llLine)
        llLine.measure(
            MeasureSpec.makeMeasureSpec(llLine.measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

}
