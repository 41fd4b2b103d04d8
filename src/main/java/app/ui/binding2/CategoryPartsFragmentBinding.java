/*
 * Binds eighteen views of a page whose root is a LinearLayout: a banner, a brand area, type and
 * filter panels and lists, price sort icons and a refresh layout. Lookups run in field order
 * inside a labeled block, and the first one that returns null breaks out. At that point id still
 * holds that lookup's id, which becomes a resource name in the NullPointerException. Three ids are
 * each read twice, so leftList and recyclerView, typeLayout and typePanel, and filterLayout and
 * filterPanel each refer to a single view.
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
public final class CategoryPartsFragmentBinding {

  public final LinearLayout root;

  /**
   * The view with id banner is assigned to a BaseBanner local through findViewById's generic
   * return type. A view that is not a BaseBanner therefore throws ClassCastException at that
   * assignment rather than returning null.
   */
  public final BaseBanner banner;
  public final LinearLayout bannerLayout;
  public final LinearLayout brandLayout;
  /**
   * This is the same view as recyclerView, because both are read from R.id.rvLeft.
   */
  public final RecyclerView leftList;
  public final RecyclerView recyclerView;
  public final LinearLayout typeLayout;
  /**
   * This is the same view as typeLayout, because both are read from R.id.layoutType.
   */
  public final LinearLayout typePanel;
  public final LinearLayout filterLayout;
  /**
   * This is the same view as filterLayout, because both are read from R.id.layoutFilter.
   */
  public final LinearLayout filterPanel;
  public final RecyclerView rvType;
  public final RecyclerView rvFilter;
  public final ImageView typeIcon;
  public final ImageView filterIcon;
  /**
   * This field is filled from R.id.tvType.
   */
  public final TextView priceText;
  public final TextView filterText;
  public final ImageView priceUpIcon;
  public final ImageView priceDownIcon;
  /**
   * This field is filled from R.id.smartRefreshLayout.
   */
  public final SmartRefreshLayout refreshLayout;

  private CategoryPartsFragmentBinding(LinearLayout root, BaseBanner banner, LinearLayout bannerLayout, LinearLayout brandLayout, RecyclerView leftList, RecyclerView recyclerView, LinearLayout typeLayout, LinearLayout typePanel, LinearLayout filterLayout, LinearLayout filterPanel, RecyclerView rvType, RecyclerView rvFilter, ImageView typeIcon, ImageView filterIcon, TextView priceText, TextView filterText, ImageView priceUpIcon, ImageView priceDownIcon, SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.brandLayout = brandLayout;
    this.leftList = leftList;
    this.recyclerView = recyclerView;
    this.typeLayout = typeLayout;
    this.typePanel = typePanel;
    this.filterLayout = filterLayout;
    this.filterPanel = filterPanel;
    this.rvType = rvType;
    this.rvFilter = rvFilter;
    this.typeIcon = typeIcon;
    this.filterIcon = filterIcon;
    this.priceText = priceText;
    this.filterText = filterText;
    this.priceUpIcon = priceUpIcon;
    this.priceDownIcon = priceDownIcon;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CategoryPartsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The field bannerLayout is read from R.id.llBanner, and brandLayout is read from
      // R.id.llBrand.
      id = R.id.llBanner;
      LinearLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.llBrand;
      LinearLayout brandLayout = rootView.findViewById(id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      // This repeats the R.id.rvLeft lookup, so it finds the view found just above. The same holds
      // for the repeated layoutType and layoutFilter lookups below.
      id = R.id.rvLeft;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.layoutType;
      LinearLayout typePanel = rootView.findViewById(id);
      if (typePanel == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout filterPanel = rootView.findViewById(id);
      if (filterPanel == null) {
        break missingId;
      }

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
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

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

      // The refresh layout is the last lookup, so its id is reported only when all seventeen views
      // before it exist.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Every field is final and filled once here. The constructor is private, so this return is
      // the only way to get an instance.
      return new CategoryPartsFragmentBinding((LinearLayout) rootView, banner, bannerLayout, brandLayout, leftList, recyclerView, typeLayout, typePanel, filterLayout, filterPanel, rvType, rvFilter, typeIcon, filterIcon, priceText, filterText, priceUpIcon, priceDownIcon, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
