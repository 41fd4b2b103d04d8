/*
 * Displays a shipment's logistics details and copies its tracking code to the clipboard on tap.
 * The LogisticsInfo arrives as the "logisticsInfo" intent extra. LogisticsDelegate renders it, and
 * this activity only wires the llCopy click.
 */
package com.lorneno.merchant.ui.order.logistics

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Parcelable
import android.view.View
import app.ui.base.BaseActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.api.LogisticsInfo

class LogisticsActivity : BaseActivity<LogisticsDelegate>() {

    private val logisticsInfo by lazy {
        // Read on first copy; the cast throws if the extra is missing or is not a LogisticsInfo.
        intent.getParcelableExtra<Parcelable>("logisticsInfo") as LogisticsInfo
    }

    fun copyLogisticCode(v: View) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(logisticsInfo.shipperCompany, logisticsInfo.logisticCode)
        clipboard.setPrimaryClip(clip)
        viewDelegate.showToast(getString(R.string.logistics_copy_success))
    }

    override fun onReady() {
        super.onReady()

        viewDelegate.setClickListeners(this::copyLogisticCode, R.id.llCopy)
    }

    override fun getDelegateClass(): Class<LogisticsDelegate> {
        return LogisticsDelegate::class.java
    }
}
