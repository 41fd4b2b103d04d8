/*
 * Binds the three views of a cover-and-status item layout. The static bind method looks each view
 * up by id under the given root and hands all three to the constructor, which keeps them as public
 * fields for callers to fill.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class CoverStatusItemBinding {
  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView status;

  public CoverStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cover, @NonNull TextView period, @NonNull TextView status) {
    this.cover = cover;
    this.period = period;
    this.status = status;
  }

  @NonNull
  public static CoverStatusItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported; if ivCover is found
    // but tvPeriod is not, id still holds R.id.tvPeriod when the block is left.
    missingId: {
      id = R.id.ivCover;
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when all three views were found.
      return new CoverStatusItemBinding((ConstraintLayout) rootView, cover, period, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
