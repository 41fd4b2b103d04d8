/*
 * Binds a ConstraintLayout that contains two child views, step1 and step2. Each child is wrapped
 * in its own binding class by calling that class's bind on the found view. The resulting object
 * exposes the two nested bindings rather than individual views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class StepsBinding {
  @NonNull
  public final PhoneLoginBinding step1;

  @NonNull
  public final VerificationCodeBinding step2;

  public StepsBinding(@NonNull ConstraintLayout rootView, @NonNull PhoneLoginBinding step1,
      @NonNull VerificationCodeBinding step2) {
    this.step1 = step1;
    this.step2 = step2;
  }

  @NonNull
  public static StepsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.step1;
      View step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }
      // The nested bind for step1 runs before step2 is even looked up. Any exception thrown while
      // binding step1's contents therefore surfaces ahead of a missing step2.
      PhoneLoginBinding binding_step1 = PhoneLoginBinding.bind(step1);

      id = R.id.step2;
      View step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }
      VerificationCodeBinding binding_step2 = VerificationCodeBinding.bind(step2);

      return new StepsBinding((ConstraintLayout) rootView, binding_step1, binding_step2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
