/*
 * Binds a layout rooted in a LinearLayout that holds one spec image. bind finds it by ID or throws
 * a NullPointerException naming the ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorneno.merchant.R;

public final class SpecPicBinding {
  public final ImageView specPic;

  public SpecPicBinding(LinearLayout rootView, ImageView ivSpecPic) {
    this.specPic = ivSpecPic;
  }

  public static SpecPicBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivSpecPic;
      ImageView ivSpecPic = rootView.findViewById(id);
      if (ivSpecPic == null) {
        break missingId;
      }

      // The root is cast only after the image is found. A root of another type throws
      // ClassCastException here.
      return new SpecPicBinding((LinearLayout) rootView, ivSpecPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
