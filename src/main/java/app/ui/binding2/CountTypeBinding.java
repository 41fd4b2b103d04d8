/*
 * Wraps a LinearLayout root that holds two TextViews, tvCount and tvType, and exposes them as
 * public final fields once bind has found both under the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class CountTypeBinding {
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  public CountTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvType) {
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  @NonNull
  public static CountTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed. A root of another class
      // that has both children therefore throws ClassCastException, not the missing-view
      // exception.
      return new CountTypeBinding((LinearLayout) rootView, tvCount, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
