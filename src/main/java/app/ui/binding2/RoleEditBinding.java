/*
 * Binds a role editing form: a confirm button, a role name input and a list, under a LinearLayout
 * root. bind looks up all three in order and returns a binding with every field set, or throws
 * with the resource name of the first one not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class RoleEditBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText roleNameInput;

  @NonNull
  public final RecyclerView recyclerView;

  public RoleEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etRoleName, @NonNull RecyclerView rv) {
    this.confirmButton = btnConfirm;
    this.roleNameInput = etRoleName;
    this.recyclerView = rv;
  }

  public static RoleEditBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etRoleName;
      EditText etRoleName = rootView.findViewById(id);
      if (etRoleName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new RoleEditBinding((LinearLayout) rootView, btnConfirm, etRoleName, rv);
    }
    // For example, if btnConfirm exists but etRoleName does not, the message reports
    // R.id.etRoleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
