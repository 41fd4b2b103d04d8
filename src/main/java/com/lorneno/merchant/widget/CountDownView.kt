package com.lorneno.merchant.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import com.lorneno.merchant.timer.CountDownHelper

/**
 * Text button for requesting a verification code; taps are forwarded to the check listener.
 */
class CountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var countDownTimer: CountDownHelper? = null

    private var checkListener: (() -> Unit)? = null

    init {
        text = "获取验证码"
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.c_1366ff))
        // Taps do nothing until a check listener has been set.
        setOnClickListener { checkListener?.invoke() }
    }

    /**
     * Starts a 60 second countdown: the view is disabled and shows the seconds left, then shows
     * the resend text and is enabled again.
     */
    fun start() {
        cancel()
        isEnabled = false
        countDownTimer = CountDownHelper(60_000L, 1000L, { text = "${it}s" }, {
            isEnabled = true
            setText(R.string.count_down_resend)
        }).also { it.start() }
    }

    /** Stops a running countdown and makes the view tappable again. */
    fun cancel() {
        countDownTimer?.cancel()
        if (countDownTimer != null) {
            countDownTimer = null
            isEnabled = true
            setText(R.string.count_down_resend)
        }
    }

    fun getCheckListener(): (() -> Unit)? = checkListener

    fun setCheckListener(checkListener: (() -> Unit)?) {
        this.checkListener = checkListener
    }

}
