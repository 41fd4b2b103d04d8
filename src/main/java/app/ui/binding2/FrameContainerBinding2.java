/*
 * Checks that a root LinearLayout contains a FrameLayout with id frameLayout and wraps them in a
 * binding. A missing frame throws NullPointerException naming the id, and a root of another type
 * fails the cast on return.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class FrameContainerBinding2 {
  public FrameContainerBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
  }

  @NonNull
  public static FrameContainerBinding2 bind(@NonNull View rootView) {
    FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
    if (frameLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.frameLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FrameContainerBinding2((LinearLayout) rootView, frameLayout);
  }
}
