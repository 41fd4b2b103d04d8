/*
 * Shows a camera scanner with a 300dp square viewfinder centred on the screen and returns the
 * first decoded value to the caller. onCreate builds the RemoteView, subscribes to its results,
 * hands it to RemoteViewManager with the saved state, and adds it full size into the delegate's
 * rim container. A usable result vibrates the device, pauses scanning and finishes with RESULT_OK
 * and a "result" extra.
 */
package com.lorneno.merchant.ui.scan.common

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseActivity
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.lorneno.merchant.R
import com.lorneno.merchant.util.qrcode.RemoteViewManager

/**
 * 条码扫码
 */
class QrCodeCommonActivity : BaseActivity<QrCodeCommonDelegate>() {

    private var remoteView: RemoteView? = null
    /**
     * Captures remoteView when first read, so it must not be touched until onCreate has built
     * remoteView.
     */
    private val remoteViewManager by lazy { RemoteViewManager(remoteView) }

    // 扫码结果展示
    private fun onScanResult(values: Array<HmsScan?>?) {
        // Returns early, leaving scanning running, when the array is empty, its first entry is
        // null or the original value is empty.
        if (values == null || values.isEmpty() || values[0] == null || TextUtils.isEmpty(values[0]!!.getOriginalValue())) {
            return
        }
        val result: String? = values[0]!!.getOriginalValue()
        val mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        mVibrator.vibrate(200)
        remoteView?.pauseContinuouslyScan()
        result?.let {
            val intent = Intent()
            intent.putExtra("result", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun getDelegateClass(): Class<QrCodeCommonDelegate> {
        return QrCodeCommonDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The v_left control closes the scanner without setting a result.
        delegate.setClickListeners(this::onBackClick, R.id.v_left)

        val dm = resources.displayMetrics
        val density = dm.density
        val width = dm.widthPixels
        val height = dm.heightPixels

        // With density 3.0 on a 1080x2340 screen, the frame is 900px and the rect becomes left 90,
        // right 990, top 720, bottom 1620.
        val scanFrameSize = 300 * density
        // Set the size of viewfinder.
        val rect = Rect()
        rect.left = (width / 2 - scanFrameSize / 2).toInt()
        rect.right = (width / 2 + scanFrameSize / 2).toInt()
        rect.top = (height / 2 - scanFrameSize / 2).toInt()
        rect.bottom = (height / 2 + scanFrameSize / 2).toInt()

        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0)
            .build()
        // Subscribe to the scanning result callback event.
        remoteView?.setOnResultCallback { result ->
            onScanResult(
                result
            )
        }
        // Load remoteView to the activity.
        remoteViewManager.attachTo(this, savedInstanceState)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // Add view.
        delegate.viewBinding.rim.addView(remoteView, params)
    }
}
