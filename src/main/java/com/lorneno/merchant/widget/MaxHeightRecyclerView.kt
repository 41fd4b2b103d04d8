/*
 * Caps a RecyclerView's measured height at a styled maximum by rewriting the height spec before
 * normal measuring runs.
 */
package com.lorneno.merchant.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lorneno.merchant.R

/**
 * RecyclerView that grows with its items up to mhrv_maxHeight (no limit when unset), then scrolls.
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView)
        // Gives 0 when the attribute is absent, which turns the cap off.
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_mhrv_maxHeight, 0)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val spec = if (maxHeight > 0) {
            val size = MeasureSpec.getSize(heightSpec)
            // Example: maxHeight 400 under an EXACTLY 600 spec becomes AT_MOST 400, and an
            // unspecified parent, such as a scroll view, also gets AT_MOST 400.
            val limit = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) maxHeight
            else minOf(size, maxHeight)
            MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST)
        } else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
