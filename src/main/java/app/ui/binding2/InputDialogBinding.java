/*
 * Binds a dialog layout that must hold a button at R.id.btnConfirm and an EditText at
 * R.id.etInput; bind checks them in that order, keeps the input field in a public field and throws
 * a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

public final class InputDialogBinding {
  public final EditText inputEditText;

  public InputDialogBinding(LinearLayout rootView, Button confirmButton, EditText inputEditText) {
    this.inputEditText = inputEditText;
  }

  public static InputDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button confirmButton = rootView.findViewById(R.id.btnConfirm);
      if (confirmButton != null) {
        id = R.id.etInput;
        EditText inputEditText = rootView.findViewById(R.id.etInput);
        if (inputEditText != null) {
          // The root must be a LinearLayout, or this cast throws ClassCastException.
          return new InputDialogBinding((LinearLayout) rootView, confirmButton, inputEditText);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
