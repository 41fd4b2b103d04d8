/*
 * Holds typed references to a LinearLayout root and its two children, an ImageView and a TextView,
 * so callers can reach them without repeated lookups. The static bind finds both children under
 * the root and passes them to the constructor, which stores all three references as given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class CheckedTypeBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  public CheckedTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvType = tvType;
  }

  @NonNull
  public static CheckedTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    // Every successful lookup falls through to the return inside this labeled block. The code
    // after the block therefore runs only after a break, and at that point id still holds the id
    // that was not found.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new CheckedTypeBinding((LinearLayout) rootView, ivChecked, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
