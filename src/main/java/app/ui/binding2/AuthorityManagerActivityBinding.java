/*
 * Binds an already inflated view. bind finds the name input, the list and the confirm button by
 * id, throws NullPointerException naming the first id it cannot find, and casts the root to
 * LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;

/**
 * Hand-written view binding of the views AuthorityManagerActivityBinding's callers read (no inflate: bind an inflated view).
 */
public final class AuthorityManagerActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText roleNameInput;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Button confirmButton;

  /**
   * Private, so bind is the only way in, and every field has been checked as non-null first.
   */
  private AuthorityManagerActivityBinding(@NonNull LinearLayout root, @NonNull EditText roleNameInput, @NonNull RecyclerView rv, @NonNull Button confirmButton) {
    this.root = root;
    this.roleNameInput = roleNameInput;
    this.rv = rv;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AuthorityManagerActivityBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // etRoleName fills roleNameInput and btnConfirm fills confirmButton; the lookup order
      // decides which id the exception names when several are missing.
      id = R.id.etRoleName;
      EditText roleNameInput = view.findViewById(id);
      if (roleNameInput == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = view.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = view.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException instead.
      return new AuthorityManagerActivityBinding((LinearLayout) view, roleNameInput, rv, confirmButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
