/*
 * LinearLayoutManager that reports it cannot scroll vertically.
 */
package library.common.util

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止滚动
 */
class ScrollLinearLayoutManager protected constructor() : LinearLayoutManager(null) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
