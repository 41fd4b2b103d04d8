/*
 * Draws its image clipped to a rounded rectangle with square top corners and bottom corners of
 * 20dp radius. The path is rebuilt on every draw, so the clip follows size changes.
 */
package com.lorneno.merchant.ui.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lorneno.merchant.R

class BlurShadow(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()
    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_20).toFloat()

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        val radius = cornerRadius
        // The radii are x/y pairs for the corners in this order: top-left, top-right,
        // bottom-right, bottom-left.
        clipPath.addRoundRect(
            0F, 0F, width.toFloat(), height.toFloat(),
            floatArrayOf(0F, 0F, 0F, 0F, radius, radius, radius, radius), Path.Direction.CW
        )
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}
