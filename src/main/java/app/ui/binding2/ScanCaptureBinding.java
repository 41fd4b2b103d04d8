/*
 * Gives typed access to a scan screen's text input, title bar and rim frame. bind looks up eight
 * ids under the root in turn, stops at the first null and throws a NullPointerException naming
 * that id. The root must also be a RelativeLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.heiko.scan.ViewfinderView;
import com.lorneno.merchant.R;

public final class ScanCaptureBinding {
  @NonNull
  public final EditText contentInput;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final FrameLayout rimFrame;

  public ScanCaptureBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivDiscern, @NonNull ImageView ivScanLight,
      @NonNull LinearLayout llTitle, @NonNull FrameLayout rim, @NonNull RelativeLayout rootView2,
      @NonNull View vBack, @NonNull LinearLayout vLeft,
      @NonNull ViewfinderView viewfinderView) {
    this.contentInput = etContent;
    this.titleLayout = llTitle;
    this.rimFrame = rim;
  }

  @NonNull
  public static ScanCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivDiscern;
      ImageView ivDiscern = rootView.findViewById(id);
      if (ivDiscern == null) {
        break missingId;
      }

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

      // Unlike the other steps, this casts the root itself rather than looking up a view. It runs
      // before vBack, v_left and viewfinderView are checked, so a root that is not a
      // RelativeLayout throws ClassCastException even when a later view is also missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // vBack is typed as a plain View, so a view of any class with this id passes the check.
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

      // The viewfinder is looked up last, so it is reported as missing only when every earlier
      // view is present.
      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ScanCaptureBinding((RelativeLayout) rootView, etContent, ivDiscern, ivScanLight,
          llTitle, rim, rootView2, vBack, vLeft, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
