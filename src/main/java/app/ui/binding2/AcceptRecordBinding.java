/*
 * Collects three TextViews from a LinearLayout root into final fields so callers reach them
 * without repeated lookups. The static bind method is the only path that checks the views exist:
 * it looks each id up in turn and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class AcceptRecordBinding {
  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvState;

  public AcceptRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewRoot,
      @NonNull TextView tvAcceptStation, @NonNull TextView tvAcceptTime,
      @NonNull TextView tvState) {
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.tvState = tvState;
  }

  @NonNull
  public static AcceptRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all three views are present.
      LinearLayout viewRoot = (LinearLayout) rootView;

      id = R.id.tvAcceptStation;
      TextView tvAcceptStation = rootView.findViewById(id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tvAcceptTime;
      TextView tvAcceptTime = rootView.findViewById(id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new AcceptRecordBinding((LinearLayout) rootView, viewRoot, tvAcceptStation, tvAcceptTime, tvState);
    }
    // id still holds the id that failed, so the message ends in id/tvState when only that view is
    // absent, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
