/*
 * Works like the privacy policy span but requests the service agreement property; a click shows
 * progress first, and the text is drawn in the same fixed color with the underline removed.
 */
package user.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.user.privacy.PrivacyDialog

class UserAgreementSpan(private val dialog: PrivacyDialog) : ClickableSpan() {
  override fun onClick(widget: View) {
    dialog.delegate.showProgress(null)
    dialog.commonModel
      .getProperty("distributorServiceAgrement")
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.color = ContextCompat.getColor(dialog.requireContext(), R.color.c_3f7ffc)
    ds.isUnderlineText = false
  }
}
