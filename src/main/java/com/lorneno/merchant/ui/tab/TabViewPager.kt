/*
 * Returning false from both touch hooks means the pager neither takes nor consumes touches, so
 * drags reach the pages and their parents.
 */
package com.lorneno.merchant.ui.tab

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the main tabs: pages change only through the tab bar, never by swiping, and without
 * the scroll animation.
 */
class TabViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Every one-argument setCurrentItem call goes to the two-argument form with smoothScroll
     * false, so the page switches at once.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
