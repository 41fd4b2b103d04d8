/*
 * A text view that paints a solid band over the lower half of its bounds and then draws its text
 * on top of that band.
 */
package com.lorneno.merchant.ui.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R

class HeaderTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val backgroundPaint = Paint()

    init {
        backgroundPaint.color = ContextCompat.getColor(getContext(), R.color.c_261366ff)
        backgroundPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        // This runs before super.onDraw so the text lands over the band. For example, at a height
        // of 40 the band covers y 20 to 40.
        canvas.drawRect(0F, height / 2F, width.toFloat(), height.toFloat(), backgroundPaint)

        super.onDraw(canvas)
    }
}
