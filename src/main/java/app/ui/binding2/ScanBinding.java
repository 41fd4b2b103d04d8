/*
 * Binds a RelativeLayout root holding a ViewfinderView from an imported scan package, a
 * FrameLayout, an EditText, several LinearLayouts, image views, text views and a plain View. bind
 * resolves seventeen children and casts the root partway through. It then passes nineteen
 * arguments to the constructor, which keeps eight of them as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.heiko.scan.ViewfinderView;
import com.lorneno.merchant.R;

public final class ScanBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final TextView tvOutBound;

  @NonNull
  public final ImageView ivOutBound;

  @NonNull
  public final ImageView ivWarehousing;

  @NonNull
  public final TextView tvWarehousing;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Parameters follow bind's lookup order, not field order. rootView and rootView_ both receive
   * the same root object, and only etContent, the ivOutBound/ivWarehousing/ivRight images,
   * llTitle, rim and the two text views are stored.
   */
  public ScanBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivDiscern, @NonNull ImageView ivOutBound, @NonNull ImageView ivRight,
      @NonNull ImageView ivScanLight, @NonNull ImageView ivWarehousing,
      @NonNull LinearLayout llControl, @NonNull LinearLayout llOutBound,
      @NonNull LinearLayout vRight, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWareHousing, @NonNull FrameLayout rim,
      @NonNull RelativeLayout rootView_, @NonNull TextView tvOutBound,
      @NonNull TextView tvWarehousing, @NonNull View vBack, @NonNull LinearLayout vLeft,
      @NonNull ViewfinderView viewfinderView) {
    this.etContent = etContent;
    this.ivOutBound = ivOutBound;
    this.ivWarehousing = ivWarehousing;
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.rim = rim;
    this.tvOutBound = tvOutBound;
    this.tvWarehousing = tvWarehousing;
  }

  @NonNull
  public static ScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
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

      id = R.id.ivOutBound;
      ImageView ivOutBound = rootView.findViewById(id);
      if (ivOutBound == null) {
        break missingId;
      }

      // Ids in this layout mix camel case and underscores (iv_right, iv_scan_light, ll_right,
      // v_left), so each R constant must be written exactly. The view under ll_right is passed as
      // the parameter named vRight.
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_scan_light;
      ImageView ivScanLight = rootView.findViewById(id);
      if (ivScanLight == null) {
        break missingId;
      }

      id = R.id.ivWarehousing;
      ImageView ivWarehousing = rootView.findViewById(id);
      if (ivWarehousing == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.llOutBound;
      LinearLayout llOutBound = rootView.findViewById(id);
      if (llOutBound == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llWareHousing;
      LinearLayout llWareHousing = rootView.findViewById(id);
      if (llWareHousing == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = rootView.findViewById(id);
      if (rim == null) {
        break missingId;
      }

      // The cast comes after rim and before tvOutBound. A root that is not a RelativeLayout throws
      // ClassCastException here, before the last five ids are checked.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvOutBound;
      TextView tvOutBound = rootView.findViewById(id);
      if (tvOutBound == null) {
        break missingId;
      }

      id = R.id.tvWarehousing;
      TextView tvWarehousing = rootView.findViewById(id);
      if (tvWarehousing == null) {
        break missingId;
      }

      // vBack is fetched as a plain View, so any view class is accepted under this id; only its
      // absence fails bind.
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

      // This is the final lookup. With every earlier child present, a missing viewfinderView is
      // what the message names.
      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time here. It is the same object as rootView_,
      // so this cast cannot fail once the earlier one has passed.
      return new ScanBinding((RelativeLayout) rootView, etContent, ivDiscern, ivOutBound,
          ivRight, ivScanLight, ivWarehousing, llControl, llOutBound, vRight, llTitle,
          llWareHousing, rim, rootView_, tvOutBound, tvWarehousing, vBack, vLeft, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
