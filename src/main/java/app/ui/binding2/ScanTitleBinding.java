/*
 * Binds a RelativeLayout root with children under the ids iv_scan_light, llTitle, rim, vBack,
 * v_left and viewfinderView. bind checks those six children and casts the root partway through.
 * The constructor keeps only llTitle and rim as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.heiko.scan.ViewfinderView;
import com.lorneno.merchant.R;

public final class ScanTitleBinding {
  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final LinearLayout llTitle;

  public ScanTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivScanLight,
      @NonNull LinearLayout llTitle, @NonNull FrameLayout rim, @NonNull RelativeLayout rootView_,
      @NonNull View vBack, @NonNull LinearLayout vLeft, @NonNull ViewfinderView viewfinderView) {
    this.llTitle = llTitle;
    this.rim = rim;
  }

  @NonNull
  public static ScanTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_scan_light;
      ImageView ivScanLight = rootView.findViewById(id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here. By then iv_scan_light,
      // llTitle and rim have been found, but vBack, v_left and viewfinderView have not yet been
      // looked up.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootView_, and the second cast matches the
      // one already done.
      return new ScanTitleBinding((RelativeLayout) rootView, ivScanLight, llTitle, rim, rootView_,
          vBack, vLeft, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
