/*
 * Binds the staff add form after it has been inflated. Callers pass the root view to bind, which
 * checks the confirm button, the name and phone rows and the role row, and returns an object that
 * holds them as final fields. The root is used only for the LinearLayout cast in the constructor
 * call and is not kept, so callers that need it must hold their own reference.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;

/**
 * Binding for the role edit form, rooted at a LinearLayout. It holds the confirm button, the name
 * and phone edit rows and the role label row.
 */
public final class StaffAddActivityBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonEditLayout celName;

  @NonNull
  public final CommonEditLayout celPhone;

  @NonNull
  public final CommonLableLayout cllRole;

  /**
   * The NonNull annotations are not enforced here: arguments are stored as given and rootView is
   * dropped after the call.
   */
  public StaffAddActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CommonEditLayout celName, @NonNull CommonEditLayout celPhone,
      @NonNull CommonLableLayout cllRole) {
    this.btnConfirm = btnConfirm;
    this.celName = celName;
    this.celPhone = celPhone;
    this.cllRole = cllRole;
  }

  /**
   * Requires all four views. The first one missing, in the order below, is reported by resource
   * name in a NullPointerException.
   */
  @NonNull
  public static StaffAddActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup so the error below can name it.
    missingId: {
      id = R.id.btnConfirm;
      // If an id resolves to a view of another type, this cast throws ClassCastException rather
      // than the missing-view error.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.celName;
      CommonEditLayout celName = (CommonEditLayout) rootView.findViewById(id);
      if (celName == null) {
        break missingId;
      }

      id = R.id.celPhone;
      CommonEditLayout celPhone = (CommonEditLayout) rootView.findViewById(id);
      if (celPhone == null) {
        break missingId;
      }

      id = R.id.cllRole;
      CommonLableLayout cllRole = (CommonLableLayout) rootView.findViewById(id);
      if (cllRole == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new StaffAddActivityBinding((LinearLayout) rootView, btnConfirm, celName, celPhone, cllRole);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full name in package:type/entry form, so the message reads as
    // the prefix followed by, for example, a name ending in id/celPhone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
