/*
 * Binds the search title bar, the tab strip and the pager of a page whose root is a LinearLayout.
 * Eight lookups run in order inside a labeled block, and the first null result breaks out with id
 * still set to that lookup's id. The code after the block turns that id into a resource name for
 * the NullPointerException. One id is read twice, so two fields share one view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class CategoryMultipleFragmentBinding {

  public final LinearLayout root;

  public final LinearLayout titleLayout;
  public final EditText etSearch;
  /**
   * This is the same view as vClearSearch, because both are read from R.id.vClearSearch.
   */
  public final ImageView clearSearchIcon;
  public final ImageView vClearSearch;
  public final ImageView ivScan;
  public final ImageView ivOrder;
  public final TabLayout tabLayout;
  /**
   * This field is filled from R.id.vp.
   */
  public final ViewPager viewPager;

  private CategoryMultipleFragmentBinding(LinearLayout root, LinearLayout titleLayout, EditText etSearch, ImageView clearSearchIcon, ImageView vClearSearch, ImageView ivScan, ImageView ivOrder, TabLayout tabLayout, ViewPager viewPager) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.etSearch = etSearch;
    this.clearSearchIcon = clearSearchIcon;
    this.vClearSearch = vClearSearch;
    this.ivScan = ivScan;
    this.ivOrder = ivOrder;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CategoryMultipleFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleLayout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView clearSearchIcon = rootView.findViewById(id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      // This is a second lookup of R.id.vClearSearch. It finds the view the previous step already
      // found, so it fails only if that step did.
      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Because the pager is looked up last, its id is reported only when all seven views before
      // it exist.
      id = R.id.vp;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after every
      // child lookup has passed.
      return new CategoryMultipleFragmentBinding((LinearLayout) rootView, titleLayout, etSearch, clearSearchIcon, vClearSearch, ivScan, ivOrder, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
