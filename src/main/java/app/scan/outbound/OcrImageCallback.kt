/*
 * Receives the outcome of a Luban image compression for the outbound scan screen. It shows
 * progress when compression starts, and on failure it dismisses the progress and shows an error
 * toast. On success it passes the compressed file's Uri to vehicle certification OCR.
 */
package app.scan.outbound

import android.net.Uri
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import app.view.ToastHelper
import top.zibin.luban.OnCompressListener
import java.io.File

class OcrImageCallback(
    val activity: OutboundScanActivity,
    val requestCode: Int
) :
    OnCompressListener {

    override fun onSuccess(file: File?) {
        file?.let {
            val bitmap = Uri.fromFile(it)

            // Only the album request code leads to OCR; any other code drops the file unused.
            if (requestCode == activity.albumRequestCode) {
                activity.qrCodeModel.ocrVehicleCertification(bitmap)
            }
        }
    }

    override fun onError(e: Throwable?) {
        activity.delegate.dismissProgress()
        ToastHelper.showToast(activity, activity.getString(R.string.common_image_ocr_error_ing))
    }

    override fun onStart() {
        activity.delegate.showProgress(activity.getString(R.string.common_image_ocr_ing))
    }
}
