/*
 * Binds a layout rooted in a FrameLayout by looking up three child views and holding them in final
 * fields. It throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class ResultBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvResult;

  public ResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView tvDesc, @NonNull TextView tvResult) {
    this.ivState = ivState;
    this.tvDesc = tvDesc;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivState, tvDesc, tvResult. If more than one is absent, the error names
    // the earliest in that order.
    missingId: {
      id = R.id.ivState;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new ResultBinding((FrameLayout) rootView, ivState, tvDesc, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
