/*
 * Holds the category name text and the indicator view of a tab whose root is a LinearLayout. bind
 * looks both children up once by id and either returns a filled binding or throws a
 * NullPointerException naming the first missing id, so callers can use the fields without further
 * lookups or null checks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class CategoryTabBinding {
  @NonNull
  public final TextView categoryName;

  @NonNull
  public final View indicator;

  public CategoryTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCategoryName, @NonNull View vIndicator) {
    this.categoryName = tvCategoryName;
    this.indicator = vIndicator;
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException instead of the missing-view message.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tvCategoryName;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = rootView.findViewById(id);
      if (vIndicator == null) {
        break missingId;
      }

      return new CategoryTabBinding((LinearLayout) rootView, rootLayout, tvCategoryName,
          vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
