/*
 * Binds a login screen laid out in a ConstraintLayout. bind finds nine child views by id in a
 * fixed order and, when none is null, builds the binding. The binding keeps the code and phone
 * inputs, the countdown view and the description text as public final fields. The first lookup
 * that returns null stops the chain and raises a NullPointerException that names that view's
 * resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CountDownView;

public final class LoginCodeBinding {
  public final EditText codeEditText;

  public final EditText phoneEditText;

  /**
   * Found under R.id.tvCode; the layout must declare a CountDownView there, or the assignment in
   * bind throws ClassCastException.
   */
  public final CountDownView countDownView;

  public final TextView descTextView;

  public LoginCodeBinding(ConstraintLayout rootView, EditText codeEditText, EditText phoneEditText,
      LinearLayout codeLayout, LinearLayout phoneLayout, CountDownView countDownView,
      TextView descTextView, ImageView clearImageView, Button nextButton, View topBgView) {
    this.codeEditText = codeEditText;
    this.phoneEditText = phoneEditText;
    this.countDownView = countDownView;
    this.descTextView = descTextView;
  }

  public static LoginCodeBinding bind(View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the throw below names the first missing view;
    // for example, if llCode and vNext are both absent, only llCode is reported.
    missingId: {
      id = R.id.etCode;
      EditText codeEditText = rootView.findViewById(R.id.etCode);
      if (codeEditText != null) {
        id = R.id.etPhone;
        EditText phoneEditText = rootView.findViewById(R.id.etPhone);
        if (phoneEditText != null) {
          id = R.id.llCode;
          LinearLayout codeLayout = rootView.findViewById(R.id.llCode);
          if (codeLayout != null) {
            id = R.id.llPhone;
            LinearLayout phoneLayout = rootView.findViewById(R.id.llPhone);
            if (phoneLayout != null) {
              id = R.id.tvCode;
              CountDownView countDownView = rootView.findViewById(R.id.tvCode);
              if (countDownView != null) {
                id = R.id.tvDesc;
                TextView descTextView = rootView.findViewById(R.id.tvDesc);
                if (descTextView != null) {
                  id = R.id.vClear;
                  ImageView clearImageView = rootView.findViewById(R.id.vClear);
                  if (clearImageView != null) {
                    id = R.id.vNext;
                    Button nextButton = rootView.findViewById(R.id.vNext);
                    if (nextButton != null) {
                      id = R.id.vTopBg;
                      // Looked up as a plain View, so any view type under R.id.vTopBg satisfies
                      // the check.
                      View topBgView = rootView.findViewById(R.id.vTopBg);
                      if (topBgView != null) {
                        // Casting the root to ConstraintLayout requires the inflated layout's top
                        // view to be one; otherwise this throws ClassCastException.
                        return new LoginCodeBinding((ConstraintLayout) rootView, codeEditText, phoneEditText, codeLayout, phoneLayout, countDownView, descTextView, clearImageView, nextButton, topBgView);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
