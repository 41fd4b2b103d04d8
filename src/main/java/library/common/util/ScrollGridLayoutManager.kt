/*
 * Single-span GridLayoutManager that reports it cannot scroll vertically.
 */
package library.common.util

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 禁止滚动
 */
class ScrollGridLayoutManager protected constructor() : GridLayoutManager(null, 1) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
