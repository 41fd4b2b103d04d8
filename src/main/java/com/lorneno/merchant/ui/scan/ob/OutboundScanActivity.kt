/*
 * Runs the outbound scanning screen. A live camera view decodes a code, a typed code or a photo
 * from the album supplies one, and each code is sent through QrCodeModel. The model's results come
 * back through LiveData observers set up in onReady. Those observers open one of the follow-up
 * dialogs, or an error dialog. Camera scanning is paused as soon as a code is taken. It stays
 * paused until a dialog callback or a failed lookup resumes it, so only one code is handled at a
 * time.
 */
package com.lorneno.merchant.ui.scan.ob

import app.util.AndroidUtils
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.lorneno.merchant.R
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.api.VehicleCertification
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.ui.scan.ob.dialog.ScanGoodsOutboundDialog
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.dialog.SimpleScanGoodsDialog
import com.lorneno.merchant.util.qrcode.RemoteViewManager
import app.scan.outbound.OcrImageCallback
import app.scan.outbound.OutboundResultListener
import app.scan.outbound.result.OutboundResultDialog
import app.ui.base.BaseActivity
import app.ui.dialog.ConfirmDialog
import app.view.ToastHelper
import base.lifecycle.InfoResultObserver
import app.util2.AppUtils
import top.zibin.luban.Luban
import java.io.File

class OutboundScanActivity : BaseActivity<QrCodeOutboundDelegate>() {
    /**
     * An empty string when the extra is absent. Whether it is empty decides which goods dialog
     * onStockScanQueryResult opens.
     */
    private val orderId: String by lazy { intent.getStringExtra("orderId") ?: "" }
    private val orderFollowEntryEnum: OrderFollowEntryEnum? by lazy { intent.getSerializableExtra("orderFollowEntryEnum") as OrderFollowEntryEnum? }
    var remoteView: RemoteView? = null
    /**
     * Lazy, so it captures remoteView at first access. That first access in onCreate comes after
     * remoteView is built; touching it earlier would hand the manager null.
     */
    private val remoteViewManager by lazy { RemoteViewManager(remoteView) }
    val qrCodeModel by lazy { AndroidUtils.getViewModel(this, QrCodeModel::class.java) }

    companion object Launcher {
        fun start(context: Activity, orderId: String, requestCode: Int, ofee: OrderFollowEntryEnum?) {
            context.startActivityForResult(
                Intent(context, OutboundScanActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("orderFollowEntryEnum", ofee),
                requestCode
            )
        }
    }

    override fun getDelegateClass(): Class<QrCodeOutboundDelegate> {
        return QrCodeOutboundDelegate::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取屏幕尺寸
        val dm = resources.displayMetrics
        val density = dm.density

        val displayHeight = dm.heightPixels
        val displayWidth = dm.widthPixels

        // 创建扫描区域
        var scanAreaSize = density * 300
        val rect = Rect()
        // Centres a square of 300 dp on the screen. With density 3 on a 1080x2340 display the side
        // is 900 px, so left = 540 - 450 = 90, right = 990, top = 1170 - 450 = 720 and bottom =
        // 1620.
        rect.left = (displayWidth / 2 - scanAreaSize / 2).toInt()
        rect.right = (displayWidth / 2 + scanAreaSize / 2).toInt()
        rect.top = (displayHeight / 2 - scanAreaSize / 2).toInt()
        rect.bottom = (displayHeight / 2 + scanAreaSize / 2).toInt()

        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setFormat(0)
            .build()

        // 设置回调以接收扫描结果
        remoteView?.setOnResultCallback { scanResults -> onScanResult(scanResults) }

        // Attaches the manager before the view joins the layout, passing the saved state along
        // with the activity.
        remoteViewManager.attachTo(this, savedInstanceState)

        // 将扫描视图添加到布局中
        val layoutParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        viewDelegate.viewBinding.rimFrame.addView(remoteView, layoutParam)
    }

    /**
     * Ignores empty callbacks and uses only the first decoded result. Any other codes in the same
     * frame are dropped.
     */
    private fun onScanResult(scanResults: Array<out HmsScan>?) {
        if (scanResults == null || scanResults.isEmpty() || scanResults[0] == null || TextUtils.isEmpty(scanResults[0].originalValue)
        ) {
            return
        }
        val param = scanResults[0].originalValue

        // Vibrate to prompt after the scanning result is returned.
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)


        // Stops further callbacks while the code is looked up. Every result path must call
        // resumeContinuouslyScan, or the camera stays idle.
        remoteView?.pauseContinuouslyScan()

        // Puts the decoded text in the input box so the user sees what was submitted.
        viewDelegate.viewBinding.contentInput.setText(param)
        param?.let {
            submitCode(it)
        }
    }

    private fun submitCode(code: String) {
        // The progress shown here is dismissed by whichever observer receives the model's answer.
        viewDelegate.showProgress(null)
        qrCodeModel.stockOutCarUniqueCode(code)
    }


    override fun onReady() {
        super.onReady()

        viewDelegate.setClickListeners(this::onBackClick, R.id.v_left)
        // Dialogs that the system re-created get their callbacks back.
        (supportFragmentManager.findFragmentByTag("ScanGoodsOutboundDialog") as? ScanGoodsOutboundDialog)?.let { setOutboundCallback(it) }
        (supportFragmentManager.findFragmentByTag("SimpleScanGoodsDialog") as? SimpleScanGoodsDialog)?.let { setScanGoodsListener(it) }
        (supportFragmentManager.findFragmentByTag("ScanGoodsOutboundResultDialog") as? OutboundResultDialog)?.resultListener =
            OutboundResultListener(this)
        // The album path ends in onActivityResult.
        viewDelegate.setClickListeners(this::onAlbumClick, R.id.ivDiscern)
        // Routes the keyboard's search action to onEditorAction, so typed codes go through the
        // same submitCode path as scanned ones.
        viewDelegate.viewBinding.contentInput.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(
                v,
                actionId,
                event
            )
        }

        // Both stock LiveData fields feed the same handler, so a lookup answer is handled alike
        // whichever field delivers it.
        qrCodeModel.stockOutCarUniqueCodeResultData.observe(
            this,
            InfoResultObserver(this, this::onStockScanQueryChanged)
        )

        qrCodeModel.stockScanResultData.observe(
            this,
            InfoResultObserver(this, this::onStockScanQueryUpdated)
        )

        // Each observer first dismisses the progress shown by submitCode or the album flow.
        qrCodeModel.vehicleCertificationResultData.observe(
            this,
            InfoResultObserver(this, this::onVehicleCertificationResult)
        )
    }

    private fun onVehicleCertificationResult(vehicleCertificationResult: InfoResult<VehicleCertification>) {
        viewDelegate.dismissProgress()

        if (vehicleCertificationResult.isSuccess) {
            // Prefers the VIN and falls back to the engine number. It resubmits whichever is
            // present as a code.
            val param = vehicleCertificationResult.data?.vinCode
                ?: vehicleCertificationResult.data?.engineNumber
            if (param != null) {
                viewDelegate.viewBinding.contentInput.setText(param)
                submitCode(param)
            } else {
                // Neither field came back, so there is nothing to look up and scanning restarts.
                remoteView?.resumeContinuouslyScan()
            }
        } else {
            remoteView?.resumeContinuouslyScan()
            ToastHelper.showToast(this, vehicleCertificationResult.msg)
        }
    }

    private fun onStockScanQueryUpdated(stockScanQueryResult: InfoResult<StockScanQuery>) {
        onStockScanQueryResult(stockScanQueryResult)
    }

    private fun onStockScanQueryChanged(stockScanQueryResult: InfoResult<StockScanQuery>) {
        onStockScanQueryResult(stockScanQueryResult)
    }

    /**
     * On success with data, a non-empty orderId opens the order-bound outbound dialog; otherwise
     * the simple goods dialog opens. Success without data resumes scanning. A failure shows the
     * server message in a dialog: confirm resumes scanning, and cancel tries to open a WeChat
     * customer service chat.
     */
    private fun onStockScanQueryResult(stockScanQueryResult: InfoResult<StockScanQuery>) {
        viewDelegate.dismissProgress()
        if (stockScanQueryResult.isSuccess) {
            val stockScanQuery = stockScanQueryResult.data
            if (stockScanQuery != null) {
                if (!TextUtils.isEmpty(orderId)) {
                    val outboundDialog = ScanGoodsOutboundDialog(orderId, stockScanQuery, orderFollowEntryEnum)
                    // The tag must match the one onReady looks up, so a re-created dialog gets its
                    // callback back.
                    outboundDialog.show(supportFragmentManager, "ScanGoodsOutboundDialog")
                    setOutboundCallback(outboundDialog)
                } else {
                    setScanGoodsListener(SimpleScanGoodsDialog.show(this, stockScanQuery))
                }
            } else {
                remoteView?.resumeContinuouslyScan()
            }
        } else {
            val scanResultDialog = ConfirmDialog.show(this).apply {
                message = stockScanQueryResult.msg
                cancelText = this@OutboundScanActivity.getString(R.string.sign_in_tel_customer)
                confirmText = this@OutboundScanActivity.getString(R.string.goods_filter_by_price_range_confirm)
                confirmColor = ContextCompat.getColor(this@OutboundScanActivity, R.color.c_666666)
                cancelColor = ContextCompat.getColor(this@OutboundScanActivity, R.color.c_ff484f)
            }
            scanResultDialog.listener = object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(dialogInstance: DialogFragment) {
                    dialogInstance.dismiss()
                    remoteView?.resumeContinuouslyScan()
                }

                override fun onCancel(dialogInstance: DialogFragment) {
                    dialogInstance.dismiss()


                    val weChat = WXAPIFactory.createWXAPI(
                        this@OutboundScanActivity,
                        "YOUR_WECHAT_APP_ID"
                    )
                    // Checks for WeChat, then checks that its supported API level meets a fixed
                    // minimum. Otherwise it shows a toast for a missing or too-old app.
                    if (!weChat.isWXAppInstalled) {
                        ToastHelper.showToastRes(
                            this@OutboundScanActivity,
                            R.string.app_wx_not_available
                        )
                    } else if (weChat.wxAppSupportAPI >= 671090490) {
                        val req = WXOpenCustomerServiceChat.Req()
                        req.corpId = "YOUR_CORP_ID"
                        req.url =
                            "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                        weChat.sendReq(req)
                    } else {
                        ToastHelper.showToastRes(
                            this@OutboundScanActivity,
                            R.string.app_wx_low_version
                        )
                    }


                    // Runs whichever WeChat branch was taken, so the screen is scanning again when
                    // the user returns.
                    remoteView?.resumeContinuouslyScan()
                }
            }
        }
    }

    /**
     * Returns true for the search action even when the box is empty, so the keyboard event is
     * consumed without a submit. Other actions return false and keep their default handling.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (viewDelegate.viewBinding.contentInput.text.toString().isNotEmpty()) {
                remoteView?.pauseContinuouslyScan()
                submitCode(viewDelegate.viewBinding.contentInput.text.toString())
            }
            return true
        }
        return false
    }

    /**
     * Both storage permissions must already be granted to skip the explanation dialog. Confirming
     * that dialog opens the album directly, without requesting permissions here.
     */
    private fun onAlbumClick(v: View?) {
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            ConfirmDialog.show(this@OutboundScanActivity).apply {
                title = this@OutboundScanActivity.getString(R.string.home_photo_album_permission_title)
                message = this@OutboundScanActivity.getString(R.string.home_photo_album_permission_tips)
                cancelText = this@OutboundScanActivity.getString(R.string.app_wx_refuse)
                confirmText = this@OutboundScanActivity.getString(R.string.app_wx_agree)
                listener = object : ConfirmDialog.ConfirmCallback {
                    override fun onConfirm(dialogInstance: DialogFragment) {
                        dialogInstance.dismiss()
                        this@OutboundScanActivity.viewDelegate.openAlbum(
                            albumRequestCode
                        )
                    }

                    override fun onCancel(dialogInstance: DialogFragment) {
                        dialogInstance.dismiss()
                    }
                }
            }
        } else {
            viewDelegate.openAlbum(
                albumRequestCode
            )
        }
    }

    /**
     * A successful outbound shows the result dialog and leaves scanning paused. A failure clears
     * the input and resumes scanning for the next code.
     */
    private fun setOutboundCallback(outboundDialog: ScanGoodsOutboundDialog) {
        outboundDialog.resultCallback = object :
            ScanGoodsOutboundDialog.ResultCallback {
            override fun onResult(requestCode: Int, success: Boolean) {
                if (success) {
                    showScanResultDialog(requestCode)
                } else {
                    viewDelegate.viewBinding.contentInput.setText("")
                    remoteView?.resumeContinuouslyScan()
                }
            }
        }
    }

    private fun setScanGoodsListener(dialog: SimpleScanGoodsDialog) {
        dialog.listener = object : SimpleScanGoodsDialog.ScanGoodsListener {
            override fun onDismissed(dialogInstance: DialogFragment) {
                remoteView?.resumeContinuouslyScan()
            }

            // Hands the dialog's query back to the caller as the "data" extra with RESULT_OK, then
            // closes the screen.
            override fun onConfirmed(dialogInstance: DialogFragment) {
                Intent()
                intent.putExtra("data", dialog.query)
                setResult(RESULT_OK, intent)
                finish()
                dialogInstance.dismiss()
            }
        }
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * The tag matches the one onReady uses to reattach OutboundResultListener after re-creation.
     */
    private fun showScanResultDialog(requestCode: Int) {
        val resultDialog = OutboundResultDialog(requestCode)
        resultDialog.show(supportFragmentManager, "ScanGoodsOutboundResultDialog")
        resultDialog.resultListener = OutboundResultListener(this)
    }

    /**
     * onActivityResult does not filter by this code. Any OK result carrying the photo extra is
     * processed.
     */
    val albumRequestCode = 0x01

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Takes only the first picked photo and pauses scanning. It compresses the photo with Luban
     * into the "album" disk cache folder, skipping files under 300 KB. OcrImageCallback receives
     * the compressed file along with the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val resultPhotos = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            if (resultPhotos != null && resultPhotos.isNotEmpty()) {
                remoteView?.pauseContinuouslyScan()
                val file = File(resultPhotos[0].path)
                Luban.with(this)
                    .load(file.absolutePath)
                    .ignoreBy(300)
                    .setTargetDir(AppUtils.getDiskCacheDir(this, "album").path)
                    .setCompressListener(OcrImageCallback(this, requestCode))
                    .launch()
            }
        }
    }
}
