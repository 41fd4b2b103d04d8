/*
 * Binds a one-line type item: bind finds the tvType text view and returns it with the root cast to
 * LinearLayout, or throws a NullPointerException naming tvType when it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class TypeItemBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  public TypeItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvType = tvType;
  }

  @NonNull
  public static TypeItemBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // With a single lookup, any break here always reports R.id.tvType.
    missingId: {
      id = R.id.tvType;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after tvType is found, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new TypeItemBinding2((LinearLayout) rootView, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
