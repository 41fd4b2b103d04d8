/*
 * Binds a vehicle item layout. bind casts the root to LinearLayout, then looks up the model,
 * purchase time and name text views in that order. It returns an instance exposing the three as
 * final fields. The first id with no matching view is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class VehicleItemBinding {
  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPurchaseTime;

  @NonNull
  public final TextView tvVehicleName;

  /**
   * Keeps only the three text views; both layout parameters are accepted and dropped.
   */
  public VehicleItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvModel, @NonNull TextView tvPurchaseTime,
      @NonNull TextView tvVehicleName) {
    this.tvModel = tvModel;
    this.tvPurchaseTime = tvPurchaseTime;
    this.tvVehicleName = tvVehicleName;
  }

  /**
   * Unlike the other bindings here, this one casts the root before any lookup. A root that is not
   * a LinearLayout throws ClassCastException before any id is checked.
   */
  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // A break leaves id at the failed lookup. With tvModel found but tvPurchaseTime absent, the
    // message names tvPurchaseTime.
    missingId: {
      id = R.id.tvModel;
      TextView tvModel = (TextView) rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTime;
      TextView tvPurchaseTime = (TextView) rootView.findViewById(id);
      if (tvPurchaseTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleName;
      TextView tvVehicleName = (TextView) rootView.findViewById(id);
      if (tvVehicleName == null) {
        break missingId;
      }

      // The root is passed twice, once cast again and once as rootLayout, so both layout
      // parameters receive the same object.
      return new VehicleItemBinding((LinearLayout) rootView, rootLayout, tvModel, tvPurchaseTime,
          tvVehicleName);
    }
    // Reached only through a break; id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
