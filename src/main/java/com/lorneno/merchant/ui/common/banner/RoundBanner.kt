/*
 * A banner that clips everything it draws to a rounded rectangle. The radius is read once at
 * construction and defaults to dp_8. Each dispatchDraw builds the path from the current width and
 * height, so size changes are followed.
 */
package com.lorneno.merchant.ui.common.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.Px
import com.lorneno.merchant.R

class RoundBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : BaseBanner(context, attrs, defStyleAttr) {
    @Px
    private var cornerRadius = 0

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.RoundBanner,
            defStyleAttr, 0
        ).apply {
            // Index 0 is the first attribute declared in the RoundBanner styleable; its value is
            // converted to whole pixels.
            cornerRadius = getDimensionPixelSize(
                0,
                this@RoundBanner.resources.getDimensionPixelSize(R.dimen.dp_8))
            recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path().apply {
            addRoundRect(
                0f, 0f, width.toFloat(), height.toFloat(),
                cornerRadius.toFloat(), cornerRadius.toFloat(),
                Path.Direction.CW
            )
        }

        // The clip is set before the children draw, so their corners are cut as well.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
