/*
 * Binds a LinearLayout root holding an EditText, a FrameLayout, a TextView, an ImageView and an
 * inner LinearLayout, all found by id. The constructor keeps the EditText, the TextView and the
 * ImageView as public final fields. The FrameLayout and the inner layout are checked by bind but
 * not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class SearchBarBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView vClearSearch;

  public SearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvSearch, @NonNull ImageView vClearSearch,
      @NonNull LinearLayout vSearchCustomer) {
    this.etSearch = etSearch;
    this.tvSearch = tvSearch;
    this.vClearSearch = vClearSearch;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Despite the v prefix, this view is typed ImageView. The assignment casts the found view,
      // so the id must point at an ImageView or a subclass.
      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      id = R.id.vSearchCustomer;
      LinearLayout vSearchCustomer = rootView.findViewById(id);
      if (vSearchCustomer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new SearchBarBinding((LinearLayout) rootView, etSearch, frameLayout, tvSearch,
          vClearSearch, vSearchCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
