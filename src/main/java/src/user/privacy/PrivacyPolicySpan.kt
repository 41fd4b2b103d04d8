/*
 * Makes a run of text in the privacy dialog clickable: a click shows progress and requests the
 * privacy policy property from the common model, and the span is drawn in a fixed color without
 * underline.
 */
package user.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.lorneno.merchant.R
import com.lorneno.merchant.ui.user.privacy.PrivacyDialog

class PrivacyPolicySpan(private val dialog: PrivacyDialog) : ClickableSpan() {
  override fun onClick(widget: View) {
    dialog.delegate.showProgress(null)
    dialog.commonModel
      .getProperty("distributorPrivacy")
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.color = ContextCompat.getColor(dialog.requireContext(), R.color.c_3f7ffc)
    ds.isUnderlineText = false
  }
}
