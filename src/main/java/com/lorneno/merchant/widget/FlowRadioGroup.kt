/*
 * Measures and lays out a RadioGroup's visible children in wrapping rows. onMeasure and onLayout
 * apply the same row-break rule, so the size reported while measuring matches where the children
 * are placed. A change to the rule in one method must be mirrored in the other.
 */
package com.lorneno.merchant.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * RadioGroup that lays its buttons out left to right and wraps them onto new rows when a row is
 * full; checking still works as in RadioGroup (one checked button among direct children).
 */
class FlowRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every child stays on a single row.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var totalHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Each child is measured against the full available width, not against the space left
            // in the current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The rowWidth > 0 check puts an overwide child alone on its own row instead of
            // opening an empty row first. Example: with maxWidth 300 and widths 120, 120 and 120,
            // the rows are 240 and 120, so usedWidth is 240 and the height is the two row heights
            // added together.
            if (rowWidth > 0 && rowWidth + w > maxWidth) {
                usedWidth = maxOf(usedWidth, rowWidth)
                totalHeight += rowHeight
                rowWidth = 0
                rowHeight = 0
            }
            rowWidth += w
            rowHeight = maxOf(rowHeight, h)
        }
        // The last row is closed here because the loop only closes a row when the next child
        // breaks it.
        usedWidth = maxOf(usedWidth, rowWidth)
        totalHeight += rowHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // Same break test as in onMeasure, with x offset by paddingLeft: x + w > maxRight is
            // the same as rowWidth + w exceeding the width minus both paddings.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            val left = x + lp.leftMargin
            val top = y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
