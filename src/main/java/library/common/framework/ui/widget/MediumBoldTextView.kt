/*
 * TextView that thickens its glyphs by stroking their outlines as well as filling them, using a
 * stroke width from a styleable attribute that defaults to 0.85.
 */
package library.common.framework.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.lorneno.merchant.R

class MediumBoldTextView : AppCompatTextView {

    private var boldStrokeWidth = .85f

    constructor(ctx : Context) : this(ctx, null)
    constructor(ctx : Context, set : AttributeSet?) : super(ctx, set) {
        val array = context.obtainStyledAttributes(set, R.styleable.com_MediumBoldTextView)
        boldStrokeWidth = array.getFloat(R.styleable.com_MediumBoldTextView_com_BoldStrokeWidth, .85f)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Set on every draw, just before super draws the text, so the shared paint always uses
        // fill-and-stroke at this width.
        paint.strokeWidth = boldStrokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        super.onDraw(canvas)
    }

}
