/*
 * Looks up a fixed set of child views by resource ID inside a layout whose root must be a
 * LinearLayout, and puts the ones it keeps into an immutable holder. The caller inflates the
 * layout and passes its root to bind. bind either returns a populated instance or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;
import library.common.framework.ui.widget.DashLine;

/**
 * Every field is assigned once in the constructor and never changes, so an instance stays tied to
 * the view tree it was bound from.
 */
public final class CheckItemBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final DashLine line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvState;

  public CheckItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull DashLine line, @NonNull TextView tvName, @NonNull TextView tvNo,
      @NonNull TextView tvReUpdate, @NonNull TextView tvState) {
    this.ivChecked = ivChecked;
    this.line = line;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvState = tvState;
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path after it. Because id
    // always holds the ID tried last, the message names exactly the view that was missing.
    missingId: {
      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.line;
      // The view with ID line must be a DashLine or one of its subclasses for this cast to
      // succeed.
      DashLine line = (DashLine) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvReUpdate;
      TextView tvReUpdate = (TextView) rootView.findViewById(id);
      if (tvReUpdate == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // This root cast runs only after all six children are found. If the root is not a
      // LinearLayout, it fails with ClassCastException instead of the missing-view error.
      return new CheckItemBinding((LinearLayout) rootView, ivChecked, line, tvName, tvNo,
          tvReUpdate, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
