/*
 * Binds a progress dialog layout whose root is a ConstraintLayout. bind looks up a confirm button,
 * a top image, a progress row, a ProgressBar, three text views and a dismiss image. It returns an
 * instance exposing all of them except the top image. The first id with no matching view ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class ProgressDialogBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vDismiss;

  /**
   * rootView is typed ConstraintLayout here, unlike most bindings in this package, which take a
   * LinearLayout. Inflating this class's bind against a LinearLayout root fails at the cast.
   */
  public ProgressDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivTop, @NonNull LinearLayout llProgress, @NonNull ProgressBar progress,
      @NonNull TextView tvDesc, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull ImageView vDismiss) {
    this.btnConfirm = btnConfirm;
    this.llProgress = llProgress;
    this.progress = progress;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vDismiss = vDismiss;
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Each break skips the return below. id keeps the value of the lookup that returned null, so
    // the message matches the view that was missing.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The top image must be present for bind to succeed, although the constructor keeps no field
      // for it.
      id = R.id.ivTop;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      // Looked up as android.widget.ProgressBar, so the view under this id must be that class or a
      // subclass.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The dismiss control is looked up as an ImageView, not a Button, so any ImageView under
      // this id works.
      id = R.id.vDismiss;
      ImageView vDismiss = (ImageView) rootView.findViewById(id);
      if (vDismiss == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all eight lookups pass. A wrong root type is
      // therefore reported as ClassCastException rather than as a missing view.
      return new ProgressDialogBinding((ConstraintLayout) rootView, btnConfirm, ivTop, llProgress,
          progress, tvDesc, tvProgress, tvTitle, vDismiss);
    }
    // id names the failed lookup, turned to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
