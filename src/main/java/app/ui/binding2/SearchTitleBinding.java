/*
 * Binds a search header with tabs and a pager. bind looks up the search box, two icons, a title
 * row, a TabLayout, a clear icon, a search container and a TabViewPager, in that order. It exposes
 * five of them as final fields. The first id with no matching view stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.tab.TabViewPager;

public final class SearchTitleBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView vClearSearch;

  @NonNull
  public final TabViewPager viewPager;

  /**
   * Only references are stored, so each field points at the same view object found by bind, not a
   * copy.
   */
  public SearchTitleBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivOrder, @NonNull ImageView ivScan, @NonNull LinearLayout llTitle,
      @NonNull TabLayout tabLayout, @NonNull ImageView vClearSearch,
      @NonNull LinearLayout vSearchGoods, @NonNull TabViewPager viewPager) {
    this.etSearch = etSearch;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.vClearSearch = vClearSearch;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Every break jumps past the return. id then names the lookup that failed, for example
    // R.id.tabLayout if the icons and title row were found but the tabs were not.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // The two icons must be present for bind to succeed even though no field keeps them.
      id = R.id.ivOrder;
      ImageView ivOrder = (ImageView) rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView vClearSearch = (ImageView) rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      id = R.id.vSearchGoods;
      LinearLayout vSearchGoods = (LinearLayout) rootView.findViewById(id);
      if (vSearchGoods == null) {
        break missingId;
      }

      // The view under id vp must be a TabViewPager. A plain pager under that id throws
      // ClassCastException here instead of the missing-view message.
      id = R.id.vp;
      TabViewPager viewPager = (TabViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all eight lookups pass.
      return new SearchTitleBinding((LinearLayout) rootView, etSearch, ivOrder, ivScan, llTitle,
          tabLayout, vClearSearch, vSearchGoods, viewPager);
    }
    // Runs only after a break, and turns the failed id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
