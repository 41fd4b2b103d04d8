package app.scan.outbound

import android.net.Uri
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import app.view.ToastHelper
import t.a.a.e_2
import java.io.File

class OcrImageCallback(
    val activity: OutboundScanActivity,
    val requestCode: Int
) :
    e_2 {

    override fun a(file: File?) {
        // A null file does nothing, so the loading shown in onStart stays up until something else
        // hides it.
        file?.let {
            val bitmap = Uri.fromFile(it)

            // Only a result for the album request code is sent to OCR; a file for any other
            // request code is ignored.
            if (requestCode == activity.albumRequestCode) {
                activity.qrCodeModel.ocrVehicleCertification(bitmap)
            }
        }
    }

    /**
     * Hides the loading shown in onStart before the error toast, so a failed OCR leaves no spinner
     * behind.
     */
    override fun onError(e: Throwable) {
        activity.delegate.hideLoading()
        ToastHelper.showToast(activity, activity.getString(R.string.common_image_ocr_error_ing))
    }

    override fun onStart() {
        activity.delegate.showLoading(activity.getString(R.string.common_image_ocr_ing))
    }
}
