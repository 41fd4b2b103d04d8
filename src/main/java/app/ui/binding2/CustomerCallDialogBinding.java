/*
 * Resolves the views of a customer call dialog from an already inflated root. bind runs five
 * lookups by id under that root and passes every found view to the constructor, which keeps the
 * customer phone and tel text views as public fields for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class CustomerCallDialogBinding {
  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView telCustomer;

  public CustomerCallDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTel,
      @NonNull ImageView ivTop, @NonNull TextView customerPhone, @NonNull TextView telCustomer,
      @NonNull ImageView vDismiss) {
    this.customerPhone = customerPhone;
    this.telCustomer = telCustomer;
  }

  @NonNull
  public static CustomerCallDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The five ids are checked in this order, btnTel first and vDismiss last; when several are
      // absent, the error names whichever comes first here.
      id = R.id.btnTel;
      Button btnTel = rootView.findViewById(id);
      if (btnTel == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.tvTelCustomer;
      TextView telCustomer = rootView.findViewById(id);
      if (telCustomer == null) {
        break missingId;
      }

      id = R.id.vDismiss;
      ImageView vDismiss = rootView.findViewById(id);
      if (vDismiss == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null views; the root must also be a
      // ConstraintLayout, or the cast throws.
      return new CustomerCallDialogBinding((ConstraintLayout) rootView, btnTel, ivTop,
          customerPhone, telCustomer, vDismiss);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so a missing
    // tvCustomerPhone is reported by its entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
