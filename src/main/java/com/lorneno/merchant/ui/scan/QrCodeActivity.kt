/*
 * Reads a stock code from the camera preview, the search field or an album photo, and sends it to
 * one of two model queries, chosen by the current operation: stockInCarUniqueCode for WH and
 * stockOutCarUniqueCode for any other value. onReady registers LiveData observers that route both
 * query results to onStockScanResult. That method opens a ScanGoodsCodeDialog or shows the
 * server's message. Continuous camera scanning is paused before each query. It resumes when the
 * query fails, when a vehicle-certificate result yields no code, or when the dialog's destroy
 * listener fires, so the camera feeds one code at a time. An album photo is compressed with Luban
 * under an OcrImageCallback, and a vehicleCertificationResultData result is turned into a code and
 * submitted like a typed one.
 */
package com.lorneno.merchant.ui.scan

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.util.AndroidUtils
import app.view.ToastHelper
import base.lifecycle.InfoResultObserver
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.api.VehicleCertification
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.ui.scan.dialog.ScanGoodsCodeDialog
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.util.qrcode.RemoteViewManager
import top.zibin.luban.Luban
import ui.scan.OcrImageCallback
import ui.scan.QrCodeDialogListener
import ui.scan.RemoveViewAnimatorListener
import java.io.File

/**
 * Warehouse scanner: reads a stock code (camera, typed code, or an album photo of the vehicle
 * certificate through OCR), asks the server what the code is for the chosen operation (stock in
 * or stock out) and shows the result sheet, from which the goods join the pending list.
 */
class QrCodeActivity : BaseActivity<QrCodeDelegate>() {

    companion object {
        /**
         * Opens the scanner for the given operation; the request code only comes back to the
         * caller's onActivityResult.
         */
        fun start(activity: Activity, stockOperationEnum: StockOperationEnum, requestCode: Int) {
            // The extra key must match the one onReady reads; a missing or null extra there falls
            // back to WH.
            activity.startActivityForResult(
                Intent(activity, QrCodeActivity::class.java)
                    .putExtra("stockOperationEnum", stockOperationEnum),
                requestCode
            )
        }
    }

    /**
     * The same value goes to delegate.openAlbum, is matched in onActivityResult and is forwarded
     * to OcrImageCallback.
     */
    val albumRequestCode = 0x01
    /**
     * The query calls in submitCode go through this model, and onReady observes its three result
     * LiveData.
     */
    val qrCodeModel: QrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }

    /** Warehousing unless the caller asked for outbound; the two tabs switch it. */
    var stockOperationEnum: StockOperationEnum = StockOperationEnum.WH
        private set

    /**
     * Null until onCreate builds it; every pause or resume call uses a safe call, so calls made
     * before then do nothing.
     */
    private var remoteView: RemoteView? = null
    private val remoteViewManager by lazy { RemoteViewManager(remoteView) }

    override fun getDelegateClass(): Class<QrCodeDelegate> {
        return QrCodeDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A 300 dp square in the middle of the screen, as in the other scanners.
        val dm = resources.displayMetrics
        // Example: on a 1080 × 2340 px screen at density 3 the frame is 900 px, giving left 540 −
        // 450 = 90, right 990, top 1170 − 450 = 720 and bottom 1620; toInt() truncates the Float
        // results.
        val scanFrameSize = 300 * dm.density
        val rect = Rect()
        rect.left = (dm.widthPixels / 2 - scanFrameSize / 2).toInt()
        rect.right = (dm.widthPixels / 2 + scanFrameSize / 2).toInt()
        rect.top = (dm.heightPixels / 2 - scanFrameSize / 2).toInt()
        rect.bottom = (dm.heightPixels / 2 + scanFrameSize / 2).toInt()

        // The rect is passed as the bounding box, and each decoded result is forwarded to
        // onScanResult.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        remoteView?.setOnResultCallback { result -> onScanResult(result) }
        // After remoteView is built: the lazy manager captures it on first use.
        remoteViewManager.attachTo(this, savedInstanceState)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        delegate.viewBinding.rim.addView(remoteView, params)
        // A result dialog that the system re-created gets its listeners back.
        (supportFragmentManager.findFragmentByTag("ScanGoodsCodeDialog") as? ScanGoodsCodeDialog)?.let { setScanDialogListeners(it) }
    }

    override fun onReady() {
        super.onReady()
        // A missing or null extra gives WH, the same value the field starts with, so the two tabs
        // and submitCode agree from the start.
        stockOperationEnum =
            intent.getSerializableExtra("stockOperationEnum") as StockOperationEnum? ?: StockOperationEnum.WH
        showOperation()

        delegate.setClickListeners({ finish() }, R.id.v_left)
        delegate.setClickListeners({ onAlbumClick() }, R.id.ivDiscern)
        delegate.setClickListeners({ onOperationClick(StockOperationEnum.WH) }, R.id.llWareHousing)
        delegate.setClickListeners({ onOperationClick(StockOperationEnum.OB) }, R.id.llOutBound)
        // The pending list of the current operation.
        delegate.setClickListeners({
            ScanGoodsDetailActivity.start(this, stockOperationEnum)
        }, R.id.ll_right)

        // Only the search action is consumed. A blank entry is consumed without a query, so the
        // camera is not paused; other actions return false and keep their default handling.
        delegate.viewBinding.etContent.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val code = delegate.viewBinding.etContent.text.toString().trim()
                if (code.isNotEmpty()) {
                    remoteView?.pauseContinuouslyScan()
                    submitCode(code)
                }
                true
            } else {
                false
            }
        }

        // Stock-in and stock-out both deliver InfoResult<StockScanQuery>, so one handler serves
        // both and does not tell them apart.
        qrCodeModel.stockScanResultData.observe(this, InfoResultObserver(this, this::onStockScanResult))
        qrCodeModel.stockOutCarUniqueCodeResultData.observe(this, InfoResultObserver(this, this::onStockScanResult))
        qrCodeModel.vehicleCertificationResultData.observe(
            this,
            InfoResultObserver(this, this::onVehicleCertificationResult)
        )
    }

    private fun onOperationClick(operation: StockOperationEnum) {
        // Only the field and the tab look change; a code already shown is not queried again, so
        // the new operation takes effect at the next submitCode.
        stockOperationEnum = operation
        showOperation()
    }

    /** Marks the chosen operation's tab. */
    private fun showOperation() {
        // Exactly one tab is marked. WH marks warehousing, and every other value marks outbound,
        // matching the else branch of submitCode.
        val warehousing = stockOperationEnum == StockOperationEnum.WH
        delegate.viewBinding.ivWarehousing.isSelected = warehousing
        delegate.viewBinding.tvWarehousing.isSelected = warehousing
        delegate.viewBinding.ivOutBound.isSelected = !warehousing
        delegate.viewBinding.tvOutBound.isSelected = !warehousing
        delegate.viewBinding.tvWarehousing.setTextColor(
            ContextCompat.getColor(this, if (warehousing) R.color.c_1366ff else R.color.c_999999)
        )
        delegate.viewBinding.tvOutBound.setTextColor(
            ContextCompat.getColor(this, if (warehousing) R.color.c_999999 else R.color.c_1366ff)
        )
    }

    private fun onScanResult(values: Array<HmsScan?>?) {
        // Only the first result counts. A null or empty array, a null first entry, or a null or
        // empty originalValue is dropped before the vibration and pause.
        if (values == null || values.isEmpty() || values[0] == null || TextUtils.isEmpty(values[0]!!.originalValue)) {
            return
        }
        val code = values[0]!!.originalValue
        // The cast allows a missing service, and the safe call then skips the 200 ms buzz.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(200)
        // One code at a time: scanning resumes once its sheet closes or the query fails.
        remoteView?.pauseContinuouslyScan()
        // The code is echoed into the search field; the dialog's destroy listener clears it again.
        delegate.viewBinding.etContent.setText(code)
        submitCode(code)
    }

    private fun submitCode(code: String) {
        // The spinner is dismissed only by a result handler, so every query must end in an
        // observed result to clear it.
        delegate.showProgress(null)
        if (stockOperationEnum == StockOperationEnum.WH) {
            qrCodeModel.stockInCarUniqueCode(code)
        } else {
            qrCodeModel.stockOutCarUniqueCode(code)
        }
    }

    private fun onStockScanResult(result: InfoResult<StockScanQuery>) {
        delegate.dismissProgress()
        // A success flag with null data is handled like a failure: the toast shows result.msg and
        // the camera resumes.
        val query = result.data
        if (!result.isSuccess || query == null) {
            ToastHelper.showToast(this, result.msg)
            remoteView?.resumeContinuouslyScan()
            return
        }
        // The dialog gets the operation current when the result arrives, so a tab switch during
        // the query changes what it receives.
        val dialog = ScanGoodsCodeDialog(query, stockOperationEnum)
        setScanDialogListeners(dialog)
        // This tag is the one onCreate looks up to rewire a dialog restored after recreation.
        dialog.show(supportFragmentManager, "ScanGoodsCodeDialog")
    }

    private fun setScanDialogListeners(dialog: ScanGoodsCodeDialog) {
        // A done action flies a "+1" from its button to the pending list.
        dialog.listener = { view -> flyToPendingList(view) }
        // Clearing the field here keeps a finished code from being submitted again through the
        // search key.
        dialog.destroyListener = object : ScanGoodsCodeDialog.DestroyListener {
            override fun onDestroyed(dialog: DialogFragment) {
                delegate.viewBinding.etContent.setText("")
                remoteView?.resumeContinuouslyScan()
            }
        }
    }

    private fun onVehicleCertificationResult(result: InfoResult<VehicleCertification>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            // The VIN first, else the engine number; with neither, scanning resumes.
            val code = result.data?.vinCode ?: result.data?.engineNumber
            if (code != null) {
                delegate.viewBinding.etContent.setText(code)
                submitCode(code)
            } else {
                remoteView?.resumeContinuouslyScan()
            }
        } else {
            // The camera is resumed before the toast, so a failed lookup never leaves scanning
            // paused.
            remoteView?.resumeContinuouslyScan()
            ToastHelper.showToast(this, result.msg)
        }
    }

    private fun onAlbumClick() {
        // Only read-storage permission is checked; when it is missing, a ConfirmDialog explains
        // why, and its QrCodeDialogListener handles the user's answer.
        val granted = ContextCompat.checkSelfPermission(
            this, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            delegate.openAlbum(albumRequestCode)
        } else {
            ConfirmDialog.show(this).apply {
                title = this@QrCodeActivity.getString(R.string.home_photo_album_permission_title)
                message = this@QrCodeActivity.getString(R.string.home_photo_album_permission_tips)
                cancelText = this@QrCodeActivity.getString(R.string.app_wx_refuse)
                confirmText = this@QrCodeActivity.getString(R.string.app_wx_agree)
                listener = QrCodeDialogListener(this@QrCodeActivity)
            }
        }
    }

    /** A "+1" label that travels from the given view to the pending-list icon, then goes away. */
    private fun flyToPendingList(from: View) {
        // The label goes on the decor view so it can cross the whole window, and
        // getLocationInWindow coordinates can then serve directly as its x and y.
        val decor = window.decorView as ViewGroup
        val label = TextView(this).apply {
            text = "+1"
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(this@QrCodeActivity, R.color.c_ff484f))
            textSize = 16f
        }
        val start = IntArray(2).also { from.getLocationInWindow(it) }
        val end = IntArray(2).also { delegate.viewBinding.ivRight.getLocationInWindow(it) }
        decor.addView(label, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        // The label starts at the tapped view's top-left corner and ends at the pending-list
        // icon's top-left corner.
        label.x = start[0].toFloat()
        label.y = start[1].toFloat()
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(label, "x", start[0].toFloat(), end[0].toFloat()),
                ObjectAnimator.ofFloat(label, "y", start[1].toFloat(), end[1].toFloat())
            )
            // Both axes move together over 500 ms, so the path is a straight line.
            duration = 500
            // This listener is given the label; nothing else here removes the label from the decor
            // view.
            addListener(RemoveViewAnimatorListener(this@QrCodeActivity, label))
            start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return for albumRequestCode is handled; a cancelled pick does nothing.
        if (requestCode == albumRequestCode && resultCode == RESULT_OK) {
            // Only the first picked photo is used.
            val photos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (!photos.isNullOrEmpty()) {
                // The camera is paused so it cannot submit a code while the photo is being read;
                // the result handlers resume it.
                remoteView?.pauseContinuouslyScan()
                val file = File(photos[0].path)
                Luban.with(this)
                    .load(file.absolutePath)
                    .ignoreBy(300)
                    .setTargetDir(File(cacheDir, "album").apply { mkdirs() }.path)
                    .setCompressListener(OcrImageCallback(this, requestCode))
                    .launch()
            }
        }
    }
}
