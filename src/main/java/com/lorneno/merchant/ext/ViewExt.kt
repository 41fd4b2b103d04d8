/*
 * Extensions for text fields that put the cursor after the existing text whenever the field takes
 * focus.
 */
package com.lorneno.merchant.ext

import android.widget.EditText
import android.widget.TextView

/** When the field gains focus, the cursor moves to the end of its text. */
fun TextView.applyAutoFocus() {
    isFocusableInTouchMode = true
    setOnFocusChangeListener { v, hasFocus ->
        if (hasFocus && v is EditText) v.setSelection(v.text.length)
    }
}
