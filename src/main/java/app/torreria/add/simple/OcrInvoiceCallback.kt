/*
 * Luban compression listener for an invoice photo. onStart shows a progress message through the
 * activity's delegate. onSuccess stores the compressed file's uri on the activity and sends it to
 * commonModel.ocrInvoice. onError hides the progress and shows a toast.
 */
package app.torreria.add.simple

import android.net.Uri
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity
import app.view.ToastHelper
import top.zibin.luban.OnCompressListener
import java.io.File

class OcrInvoiceCallback(dialogParent: SimpleSalesBillingActivity) : OnCompressListener {
    private val activity: SimpleSalesBillingActivity = dialogParent

    // Called with the compressed image; keeps its uri and sends it for invoice recognition
    override fun onSuccess(file: File?) {
        // A null file skips both steps, and no progress is dismissed here.
        file?.let {
            activity.apply {
                // photoUri points at the compressed file that was handed to this listener.
                photoUri = Uri.fromFile(file)
                commonModel.ocrInvoice(Uri.fromFile(file))
            }
        };
    }

    override fun onError(error: Throwable?) {
        activity.apply {
            delegate.dismissProgress()
            ToastHelper.showToast(
                this,
                getString(R.string.common_image_ocr_error_ing))
        }
    }

    override fun onStart() {
        activity.delegate.showProgress(activity.getString(R.string.common_image_ocr_ing))
    }

}
