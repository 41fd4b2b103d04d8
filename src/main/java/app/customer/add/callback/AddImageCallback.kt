package app.customer.add.callback

import android.net.Uri
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import java.io.File
import top.zibin.luban.OnCompressListener

class AddImageCallback(
    private val activity: CustomerAdd2Activity,
    private val ocrType: Int
) : OnCompressListener {

    override fun onStart() {

    }

    /**
     * A null file only dismisses the progress; nothing is uploaded or read.
     */
    override fun onSuccess(file: File?) {
        file?.let {
            val type = ocrType
            val exists = try {
                File(it.path).exists()
            } catch (e: Exception) {
                false
            }
            // The file is uploaded and sent for OCR only if it exists; an exception during the
            // check counts as missing.
            if (exists) {
                activity.customerModel.upload(Uri.fromFile(it), type)
                activity.customerModel.ocrByUri(Uri.fromFile(it), type)
            }
        } ?: activity.delegate.dismissProgress()
    }

    /**
     * Dismisses the progress before showing the error message; e may be null, so showToast can
     * receive a null message.
     */
    override fun onError(e: Throwable?) {
        activity.delegate.dismissProgress()
        activity.delegate.showToast(e?.message)
    }
}
