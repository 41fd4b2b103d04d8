/*
 * Binds an already inflated view holding phone and code inputs, a CountDownView, a text and a
 * button. bind looks the five ids up in order, throws NullPointerException naming the first one
 * missing, and casts the root to LinearLayout. The constructor is private, so every instance comes
 * from bind with all fields non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.lorneno.merchant.R;
import com.lorneno.merchant.widget.CountDownView;

/**
 * Hand-written view binding of the views AuthorizeActivityBinding's callers read (no inflate: bind an inflated view).
 */
public final class AuthorizeActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final Button nextButton;

  private AuthorizeActivityBinding(@NonNull LinearLayout root, @NonNull EditText etPhone, @NonNull EditText codeEditText, @NonNull CountDownView countDownView, @NonNull TextView descTextView, @NonNull Button nextButton) {
    this.root = root;
    this.etPhone = etPhone;
    this.codeEditText = codeEditText;
    this.countDownView = countDownView;
    this.descTextView = descTextView;
    this.nextButton = nextButton;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AuthorizeActivityBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = view.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Ids and fields differ: etCode fills codeEditText, tvCode fills countDownView, tvDesc fills
      // descTextView and vNext fills nextButton.
      id = R.id.etCode;
      EditText codeEditText = view.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.tvCode;
      // findViewById's generic result is cast at this assignment, so if tvCode is some other view
      // type the call throws ClassCastException rather than the missing-view exception.
      CountDownView countDownView = view.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descTextView = view.findViewById(id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.vNext;
      Button nextButton = view.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      return new AuthorizeActivityBinding((LinearLayout) view, etPhone, codeEditText, countDownView, descTextView, nextButton);
    }
    // If etPhone and etCode are both missing, only etPhone is named, since the first break stops
    // the search.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
