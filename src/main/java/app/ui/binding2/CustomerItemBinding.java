/*
 * Binds a list item rooted in a LinearLayout that holds a check box, a ConstraintLayout, a
 * RoundImageView from a shared widget library and five text views. bind checks all eight children
 * in a fixed order and passes them to the constructor. The constructor keeps the check box and the
 * five text views as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class CustomerItemBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tvConsumptionNumber;

  @NonNull
  public final TextView tvConsumptionPrice;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSaleName;

  public CustomerItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout clDetail, @NonNull RoundImageView ivHeader,
      @NonNull TextView tvConsumptionNumber, @NonNull TextView tvConsumptionPrice,
      @NonNull TextView tvCustomerName, @NonNull TextView tvPhone, @NonNull TextView tvSaleName) {
    this.cb = cb;
    this.tvConsumptionNumber = tvConsumptionNumber;
    this.tvConsumptionPrice = tvConsumptionPrice;
    this.tvCustomerName = tvCustomerName;
    this.tvPhone = tvPhone;
    this.tvSaleName = tvSaleName;
  }

  @NonNull
  public static CustomerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    // clDetail and ivHeader must be present for bind to succeed, even though the returned object
    // offers no field for either.
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.clDetail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      // The generic findViewById result is cast on assignment. A view under this id that is not a
      // RoundImageView therefore throws ClassCastException instead of reaching the null check.
      id = R.id.ivHeader;
      RoundImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvConsumptionNumber;
      TextView tvConsumptionNumber = rootView.findViewById(id);
      if (tvConsumptionNumber == null) {
        break missingId;
      }

      id = R.id.tvConsumptionPrice;
      TextView tvConsumptionPrice = rootView.findViewById(id);
      if (tvConsumptionPrice == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSaleName;
      TextView tvSaleName = rootView.findViewById(id);
      if (tvSaleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass. A wrong root class is
      // noticed only when every child exists.
      return new CustomerItemBinding((LinearLayout) rootView, cb, clDetail, ivHeader,
          tvConsumptionNumber, tvConsumptionPrice, tvCustomerName, tvPhone, tvSaleName);
    }
    // getResourceName turns the integer id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
