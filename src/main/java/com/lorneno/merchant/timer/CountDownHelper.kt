/*
 * Wraps CountDownTimer so callers pass lambdas; each tick reports seconds left, rounded up.
 */
package com.lorneno.merchant.timer

import android.os.CountDownTimer

/**
 * A countdown that reports the whole seconds left on each tick and calls [onFinish] at zero.
 */
class CountDownHelper(
    totalMillis: Long,
    intervalMillis: Long = 1000L,
    private val onTick: (secondsLeft: Long) -> Unit,
    private val onFinish: () -> Unit
) : CountDownTimer(totalMillis, intervalMillis) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 1,500 ms left reports 2 and 1,000 ms reports 1, so any remaining fraction
        // counts as a whole second.
        onTick.invoke((millisUntilFinished + 999) / 1000)
    }

    override fun onFinish() {
        onFinish.invoke()
    }
}
