/*
 * Wraps a LinearLayout root that holds one rounded cover image; bind finds the image by id and
 * throws if it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class GoodsCoverBinding {
  @NonNull
  public final RoundImageView goodsCover;

  public GoodsCoverBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView goodsCover) {
    this.goodsCover = goodsCover;
  }

  @NonNull
  public static GoodsCoverBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared throw below, with id still
    // holding the id that was just tried.
    missingId: {
      id = R.id.ivGoodsCover;
      RoundImageView goodsCover = rootView.findViewById(id);
      if (goodsCover == null) {
        break missingId;
      }

      return new GoodsCoverBinding((LinearLayout) rootView, goodsCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
