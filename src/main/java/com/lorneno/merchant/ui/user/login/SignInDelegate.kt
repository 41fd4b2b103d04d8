/*
 * Drives the two-step sign-in layout. The view binding is built once from the page's first content
 * child and then reused, and the six code fields and the countdown view are looked up from it
 * lazily. showPhoneStep and showCodeStep swap which step is visible. showCodeStep reads the phone
 * from step 1 at call time, so it must run after the number has been entered.
 */
package com.lorneno.merchant.ui.user.login

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.ui.base.BaseSimplePage
import app.ui.binding2.StepsBinding
import com.lorneno.merchant.R
import com.lorneno.merchant.widget.CountDownView

/**
 * Sign-in page: step 1 holds the phone with the agreement box, step 2 the six code boxes with the
 * resend countdown. Only one step shows at a time.
 */
class SignInDelegate : BaseSimplePage() {

    override fun getLayoutId(): Int = R.layout.sign_in_activity

    val viewBinding: StepsBinding by lazy {
        // Reuses a binding already held in pendingData; otherwise it binds the first child of
        // contentView and stores the result there, so later reads skip binding.
        pendingData as StepsBinding? ?: StepsBinding.bind(contentView.getChildAt(0)).also { pendingData = it }
    }

    /** The six code boxes in order; VerifyCodeWatcher moves focus along this list. */
    val codeInputs: List<EditText> by lazy {
        viewBinding.step2.run { listOf(etCode1, etCode2, etCode3, etCode4, etCode5, etCode6) }
    }

    /** The resend text of step 2, a countdown view. */
    val countDownView: CountDownView by lazy {
        viewBinding.step2.root.findViewById<CountDownView>(R.id.tvSendAgain)
    }

    /** The phone the code is sent to, as typed in step 1. */
    val phone: String
        get() = viewBinding.step1.etPhone.text.toString().trim()

    /** Focuses the next box; null means the last box is filled, so the keyboard is hidden. */
    fun focusCodeInput(input: EditText?) {
        if (input != null) {
            input.requestFocus()
        } else {
            // Focus is cleared before the keyboard is hidden, so no box keeps the cursor after the
            // sixth digit.
            codeInputs.last().clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(codeInputs.last().windowToken, 0)
        }
    }

    fun clearCode() {
        // Setting text to null empties every box, and focus then returns to the first box for a
        // fresh entry.
        for (input in codeInputs) input.text = null
        codeInputs.first().requestFocus()
    }

    fun showPhoneStep() {
        countDownView.cancel()
        viewBinding.step2.root.visibility = View.GONE
        viewBinding.step1.root.visibility = View.VISIBLE
    }

    /**
     * Each call clears the boxes and starts the countdown again, so coming back to step 2 always
     * begins with empty boxes and a new countdown.
     */
    fun showCodeStep() {
        viewBinding.step1.root.visibility = View.GONE
        viewBinding.step2.root.visibility = View.VISIBLE
        viewBinding.step2.sendTipText.text = getFormattedString(R.string.sign_in_code_sent, phone)
        clearCode()
        countDownView.start()
    }
}
