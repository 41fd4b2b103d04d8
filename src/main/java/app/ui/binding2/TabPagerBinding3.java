/*
 * Binds a tab strip and its pager under a LinearLayout root: bind requires a TabLayout at
 * R.id.tabLayout and a ViewPager at R.id.vp and exposes both as fields, without linking the two
 * itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

public final class TabPagerBinding3 {
  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public TabPagerBinding3(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TabPagerBinding3 bind(View rootView) {
    int id;
    missingId: {
      // If the tab layout is missing, the pager is never looked up and the exception names
      // R.id.tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout != null) {
        id = R.id.vp;
        ViewPager viewPager = rootView.findViewById(R.id.vp);
        if (viewPager != null) {
          return new TabPagerBinding3((LinearLayout) rootView, tabLayout, viewPager);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
