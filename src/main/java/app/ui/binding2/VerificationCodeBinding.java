/*
 * Binds a verification code screen with six single-field code inputs. bind looks up the six
 * EditTexts, then the code row, resend text, sent-phone text, back view, title bar and top
 * background, in that order. If all exist it casts the root to ConstraintLayout and builds the
 * binding, otherwise it throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class VerificationCodeBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * etCode1 to etCode6 map to R.id.etCode1 to R.id.etCode6 in the same numeric order, so index n
   * in the field name matches index n in the id.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  /**
   * Holds the view found under R.id.tvSentPhone; the field name and the id differ.
   */
  @NonNull
  public final TextView sendTipText;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Some arguments are plain View, so vBack and vTopBg may be any view type in the layout.
   */
  public VerificationCodeBinding(@NonNull ConstraintLayout root, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull EditText etCode5, @NonNull EditText etCode6, @NonNull LinearLayout codeLayout,
      @NonNull TextView sendAgainText, @NonNull TextView sendTipText, @NonNull View backImage,
      @NonNull FrameLayout titleLayout, @NonNull View topBgImage) {
    this.root = root;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.sendTipText = sendTipText;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Holds the id being tried, so a break leaves it naming the first absent view.
      id = R.id.etCode1;
      EditText etCode1 = view.findViewById(id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.etCode2;
      EditText etCode2 = view.findViewById(id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.etCode3;
      EditText etCode3 = view.findViewById(id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.etCode4;
      EditText etCode4 = view.findViewById(id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.etCode5;
      EditText etCode5 = view.findViewById(id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.etCode6;
      EditText etCode6 = view.findViewById(id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout codeLayout = view.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      TextView sendAgainText = view.findViewById(id);
      if (sendAgainText == null) {
        break missingId;
      }

      // The local is named sendTipText, but a missing view here is reported as tvSentPhone.
      id = R.id.tvSentPhone;
      TextView sendTipText = view.findViewById(id);
      if (sendTipText == null) {
        break missingId;
      }

      // Typed as View, so this lookup fails only when no view with R.id.vBack exists, never on
      // type.
      id = R.id.vBack;
      View backImage = view.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.vTitle;
      FrameLayout titleLayout = view.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View topBgImage = view.findViewById(id);
      if (topBgImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new VerificationCodeBinding((ConstraintLayout) view, etCode1, etCode2, etCode3, etCode4, etCode5, etCode6, codeLayout, sendAgainText, sendTipText, backImage, titleLayout, topBgImage);
    }
    // Example: if R.id.llCode is missing, the six code fields pass and the message names llCode in
    // package:id/llCode form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
