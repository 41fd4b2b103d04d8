/*
 * Lets a vertical linear layout manager have scrolling switched off at runtime; while disabled it
 * reports no vertical scrolling, and otherwise it defers to the default.
 */
package com.lorneno.merchant.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    private var mScrollEnabled = true

    fun setScrollEnabled(flag: Boolean) {
        mScrollEnabled = flag
    }

    override fun canScrollVertically(): Boolean {
        // 关闭滚动时禁止垂直滚动
        return if (!mScrollEnabled) false else super.canScrollVertically()
    }
}
