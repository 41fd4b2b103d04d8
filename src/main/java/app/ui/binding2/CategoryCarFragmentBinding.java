/*
 * Binds an already inflated view with a banner, lists, type and filter controls, price-sort icons
 * and a SmartRefreshLayout. bind runs eighteen id lookups in a fixed order inside a labeled block.
 * The first null jumps past the return with id still set to the failing id, and that id's resource
 * name goes into a NullPointerException. When all lookups succeed, the root is cast to
 * LinearLayout and every reference goes to the private constructor, so each field is non-null even
 * without @NonNull marks.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.common.banner.BaseBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class CategoryCarFragmentBinding {

  /**
   * The view bind was given, kept as a LinearLayout; getRoot returns this same reference.
   */
  public final LinearLayout root;

  public final BaseBanner banner;
  public final LinearLayout llBanner;
  public final LinearLayout llBrand;
  public final RecyclerView leftList;
  public final RecyclerView rvBrand;
  public final LinearLayout typeLayout;
  public final LinearLayout llTypeDropDown;
  public final LinearLayout filterLayout;
  public final LinearLayout llFilterDropDown;
  public final RecyclerView rvType;
  public final RecyclerView rvFilter;
  public final ImageView typeIcon;
  public final ImageView filterIcon;
  public final TextView typeText;
  public final TextView filterText;
  public final ImageView priceUpIcon;
  public final ImageView priceDownIcon;
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private: instances come only from bind, which never passes null.
   */
  private CategoryCarFragmentBinding(LinearLayout root, BaseBanner banner, LinearLayout llBanner, LinearLayout llBrand, RecyclerView leftList, RecyclerView rvBrand, LinearLayout typeLayout, LinearLayout llTypeDropDown, LinearLayout filterLayout, LinearLayout llFilterDropDown, RecyclerView rvType, RecyclerView rvFilter, ImageView typeIcon, ImageView filterIcon, TextView typeText, TextView filterText, ImageView priceUpIcon, ImageView priceDownIcon, SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.banner = banner;
    this.llBanner = llBanner;
    this.llBrand = llBrand;
    this.leftList = leftList;
    this.rvBrand = rvBrand;
    this.typeLayout = typeLayout;
    this.llTypeDropDown = llTypeDropDown;
    this.filterLayout = filterLayout;
    this.llFilterDropDown = llFilterDropDown;
    this.rvType = rvType;
    this.rvFilter = rvFilter;
    this.typeIcon = typeIcon;
    this.filterIcon = filterIcon;
    this.typeText = typeText;
    this.filterText = filterText;
    this.priceUpIcon = priceUpIcon;
    this.priceDownIcon = priceDownIcon;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CategoryCarFragmentBinding bind(View rootView) {
    // Set before each lookup and never reset, so the code after the block always reports the
    // lookup that failed.
    int id;
    missingId: {
      // The banner comes first, so a layout missing both banner and smartRefreshLayout is reported
      // as missing banner.
      id = R.id.banner;
      // Each lookup is cast to its variable's type on assignment, so a view of another type under
      // that id throws ClassCastException.
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llBrand;
      LinearLayout llBrand = rootView.findViewById(id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvBrand = rootView.findViewById(id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout llTypeDropDown = rootView.findViewById(id);
      if (llTypeDropDown == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout llFilterDropDown = rootView.findViewById(id);
      if (llFilterDropDown == null) {
        break missingId;
      }

      // rvType and rvFilter keep their names as fields, while ivType fills typeIcon, ivFilter
      // fills filterIcon, tvType fills typeText and tvFilter fills filterText.
      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // ivPriceUp and ivPriceDown fill priceUpIcon and priceDownIcon.
      id = R.id.ivPriceUp;
      ImageView priceUpIcon = rootView.findViewById(id);
      if (priceUpIcon == null) {
        break missingId;
      }

      id = R.id.ivPriceDown;
      ImageView priceDownIcon = rootView.findViewById(id);
      if (priceDownIcon == null) {
        break missingId;
      }

      // The id smartRefreshLayout fills refreshLayout. It is the last lookup, so reaching the
      // return means all eighteen were found.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new CategoryCarFragmentBinding((LinearLayout) rootView, banner, llBanner, llBrand, leftList, rvBrand, typeLayout, llTypeDropDown, filterLayout, llFilterDropDown, rvType, rvFilter, typeIcon, filterIcon, typeText, filterText, priceUpIcon, priceDownIcon, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries package:id/entry from getResourceName, so it ends in ":id/ivFilter" when
    // ivFilter is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
