/*
 * Watches one box of a sign-in code: typing into box index moves focus to the next box, and
 * filling the last box joins every box's text in order and submits it with the phone number.
 * Clearing a box does nothing.
 */
package user.login

import android.text.Editable
import android.text.TextWatcher
import com.lorneno.merchant.ui.user.login.SignInActivity

class VerifyCodeWatcher(
  private val index: Int,
  private val activity: SignInActivity
) : TextWatcher {
  override fun afterTextChanged(s: Editable?) {
    if(s.toString().isNotEmpty()) {
      // For the last index the next input is null, which is passed to focusCodeInput and also
      // triggers sign-in.
      val nextCodeInput = if (index == (activity.delegate.codeInputs.size - 1))
        null
      else
        activity.delegate.codeInputs[index + 1]
      activity.delegate.focusCodeInput(nextCodeInput)

      if(nextCodeInput == null) {
        activity.delegate.showProgress(null)
        val model = activity.authModel
        val phone = activity.delegate.phone
        val code = StringBuilder()
        for (input in activity.delegate.codeInputs) {
          code.append(input.text.toString())
        }
        model.signIn(phone, code.toString())
      }
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

  }
}
