/*
 * Binds a header layout rooted in a LinearLayout and exposes its tvOrder text view. bind throws
 * NullPointerException naming tvOrder when the view is absent, and ClassCastException when the
 * root is not a LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class OrderHeaderBinding {
  @NonNull
  public final TextView tvOrder;

  public OrderHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrder) {
    this.tvOrder = tvOrder;
  }

  @NonNull
  public static OrderHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // Reached only when tvOrder was found; the one-step labeled block keeps the same error path
      // as the larger bindings.
      return new OrderHeaderBinding((LinearLayout) rootView, tvOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
