/*
 * Reports an image compression started from the QR code screen. onStart shows a progress indicator
 * and onError hides it and shows an error toast. onSuccess turns the compressed file into a file
 * URI and passes it to the activity's model for vehicle certification recognition.
 */
package ui.scan

import android.net.Uri
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.scan.QrCodeActivity
import app.view.ToastHelper
import java.io.File
import top.zibin.luban.OnCompressListener

class OcrImageCallback(val activity: QrCodeActivity, val requestCode: Int) : OnCompressListener {
    override fun onStart() {
        activity.delegate.showProgress(
                activity.getString(
                        R.string.common_image_ocr_ing
                )
        )
    }

    override fun onSuccess(file: File?) {
        file?.let {
            val uri = Uri.fromFile(it)
            // Only results for the activity's album request code are sent on; any other code, or a
            // null file, is ignored here.
            if (requestCode == activity.albumRequestCode) {
                activity.qrCodeModel.ocrVehicleCertification(uri)
            }
        }
    }

    override fun onError(e: Throwable?) {
        activity.delegate.dismissProgress()
        ToastHelper.showToast(
                activity,
                activity.getString(R.string.common_image_ocr_error_ing)
        )
    }

}
