/*
 * Binds a LinearLayout root holding a material TabLayout and an AndroidX ViewPager, exposing both
 * as public final fields. bind requires both children and casts the root only after finding them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

public final class TabPagerBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager vp) {
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The assignment casts the found view, so the vp id must point at a ViewPager or a subclass.
      // Another class throws ClassCastException instead of the missing-view exception.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new TabPagerBinding((LinearLayout) rootView, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
