/*
 * Binds a LinearLayout root holding a FrameLayout, a TabLayout, a plain View, a LinearLayout and a
 * ViewPager. bind looks up all five children starting with flTitle. The constructor stores the
 * TabLayout, the ViewPager and the v_left layout, but not the FrameLayout or the vBack view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

public final class TabsBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout vLeft;

  @NonNull
  public final ViewPager vp;

  public TabsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull TabLayout tabLayout, @NonNull View vBack, @NonNull LinearLayout vLeft,
      @NonNull ViewPager vp) {
    this.tabLayout = tabLayout;
    this.vLeft = vLeft;
    this.vp = vp;
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      // The R constant is v_left with an underscore, while the field is vLeft. ScanBinding and
      // ScanTitleBinding look up the same id.
      id = R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a wrong root
      // class is noticed only when every child exists.
      return new TabsBinding((LinearLayout) rootView, flTitle, tabLayout, vBack, vLeft, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
