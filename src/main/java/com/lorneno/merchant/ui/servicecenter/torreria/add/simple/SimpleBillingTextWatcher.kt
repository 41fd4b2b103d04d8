/*
 * Links the billing activity's inputs to its delegate: every finished edit calls recalculateTotals
 * whatever the text, even when the field is emptied. The before and on callbacks do nothing.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.add.simple

import android.text.Editable
import android.text.TextWatcher

/**
 * Recalculates the bill's totals after each change to a discount input.
 */
class SimpleBillingTextWatcher(private val activity: SimpleSalesBillingActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.delegate.recalculateTotals()
    }
}
