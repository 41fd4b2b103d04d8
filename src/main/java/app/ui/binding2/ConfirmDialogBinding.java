/*
 * Binds a dialog layout with cancel, confirm and message texts. bind requires all three in that
 * order and fails on the first missing one. Only the message is kept as a field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class ConfirmDialogBinding {
  public final TextView message;

  /**
   * tvCancel and tvConfirm must exist for bind to succeed, but the constructor keeps only
   * tvMessage.
   */
  public ConfirmDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm,
      TextView tvMessage) {
    this.message = tvMessage;
  }

  public static ConfirmDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
