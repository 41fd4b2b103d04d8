/*
 * Builds a single SpannableString from the two strings and colours only the suffix range. The
 * receiver TextView supplies only the context used to resolve the colour resource.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A label followed by an amount, the amount in [color]: "合计：" + "￥0.00" tints "￥0.00". The
 * text is returned for the caller to set.
 */
fun TextView.setTextWithSpan(prefix: String, suffix: String, @ColorRes color: Int): CharSequence {
    val text = SpannableString(prefix + suffix)
    // The span runs from prefix.length to the end of the text and does not spread over text typed
    // at either edge. An empty suffix gives an empty span.
    text.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, color)),
        prefix.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}
