/*
 * Holds the name, address and status text views of a single merchant row whose root must be a
 * ConstraintLayout. bind looks up four views by id, stops at the first null and throws a
 * NullPointerException that names that id by its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class MerchantItemBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  public MerchantItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvStatus) {
    this.address = tvAddress;
    this.name = tvName;
    this.status = tvStatus;
  }

  @NonNull
  public static MerchantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo view is required just like the three text views, so a row layout without
      // R.id.ivLogo fails to bind.
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups have succeeded.
      return new MerchantItemBinding((ConstraintLayout) rootView, ivLogo, tvAddress, tvName,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
