package app.customer.add.callback

import android.net.Uri
import com.lorneno.merchant.ui.servicecenter.customer.add.CustomerAdd2Activity
import java.io.File
import t.a.a.e_2

class AddImageCallback(
    private val activity: CustomerAdd2Activity,
    private val ocrType: Int
) : e_2 {

    override fun onStart() {

    }

    /**
     * A null file only calls x on the delegate; nothing is uploaded or read.
     */
    override fun a(file: File?) {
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
                CustomerAdd2Activity.customerModelOf(activity).upload(Uri.fromFile(it), type)
                activity.getCustomerModel().ocrByUri(Uri.fromFile(it), type)
            }
        } ?: activity.getDelegate().x()
    }

    /**
     * Calls x before showing the error message; e may be null, so G can receive a null message.
     */
    override fun onError(e: Throwable?) {
        activity.getDelegate().x()
        activity.getDelegate().G(e?.message)
    }
}
