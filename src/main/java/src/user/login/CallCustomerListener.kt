/*
 * Once the permission request succeeds, dials the dialog's phone number directly through a tel URI
 * and closes the dialog; a denial leaves the dialog open.
 */
package user.login

import android.content.Intent
import android.net.Uri
import com.lorneno.merchant.ui.user.login.TelCustomerDialog
import permission.fragment.PermissionRequester

class CallCustomerListener(
  private val dialog: TelCustomerDialog
) : PermissionRequester.PermissionCallback {
  override fun onGranted() {
    val intent = Intent(Intent.ACTION_CALL).apply { data = Uri.parse("tel:${dialog.phoneLazy.value}") }
    dialog.startActivity(intent)
    dialog.dismiss()
  }

  override fun onDenied() {
    // nothing to do
  }
}
