/*
 * Works as an Android InputFilter: it rebuilds the text the edit would produce, then returns "" to
 * cancel the edit or null to accept it unchanged.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets through a number with at most [decimals] digits after the point (the discount and car fee
 * inputs of the billing screens); an edit that would give more digits is dropped.
 */
class DecimalInputFilter(private val decimals: Int) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // dest with dstart..dend replaced by the inserted slice. For example, dest "12.3" with "4"
        // inserted at 4 gives "12.34".
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        // point is the first '.'. A second point after it also refuses the edit, while text with
        // no point always passes, whatever its length.
        val point = result.indexOf('.')
        // "12.345" with 2 decimals is refused; "12.34" and "12." pass. With 0 decimals no point
        // is let through at all.
        if (point >= 0 && (decimals == 0 || result.length - point - 1 > decimals || result.indexOf('.', point + 1) >= 0)) {
            return ""
        }
        return null
    }
}
