/*
 * Binds a small location layout. bind looks up two button-like TextViews and two text fields, in
 * that order, and returns an instance. Only the location name and number are kept as final fields.
 * The first id with no matching view is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class LocationBinding {
  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationNumber;

  /**
   * The two buttons are taken as TextView, so any TextView subclass under those ids is accepted.
   */
  public LocationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOutBound, @NonNull TextView tvLocationName,
      @NonNull TextView tvLocationNumber) {
    this.tvLocationName = tvLocationName;
    this.tvLocationNumber = tvLocationNumber;
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // A break leaves id at the failed lookup. With btnCancel found but btnOutBound absent, the
    // message names btnOutBound.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOutBound;
      TextView btnOutBound = (TextView) rootView.findViewById(id);
      if (btnOutBound == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView tvLocationName = (TextView) rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tvLocationNumber;
      TextView tvLocationNumber = (TextView) rootView.findViewById(id);
      if (tvLocationNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new LocationBinding((LinearLayout) rootView, btnCancel, btnOutBound, tvLocationName,
          tvLocationNumber);
    }
    // Reached only through a break, and reports the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
