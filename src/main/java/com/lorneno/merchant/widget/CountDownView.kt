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

    fun getCheckListener(): (() -> Unit)? = checkListener

    fun setCheckListener(checkListener: (() -> Unit)?) {
        this.checkListener = checkListener
    }

}
