/*
 * Binds an already inflated view with a banner, two lists, a type control, price-sort icons and a
 * SmartRefreshLayout. bind tries eight ids in order and throws NullPointerException naming the
 * first one missing. It then casts the root to LinearLayout and passes all eight views to the
 * private constructor, so no field is null.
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
public final class CategoryEquFragmentBinding {

  public final LinearLayout root;

  public final BaseBanner banner;
  /**
   * leftList comes from rvLeft and typeList from rvType; in CategoryCarFragmentBinding, rvType
   * fills a field named rvType.
   */
  public final RecyclerView leftList;
  public final RecyclerView typeList;
  public final ImageView typeIcon;
  public final TextView typeText;
  /**
   * ivPriceUp and ivPriceDown fill these, and refreshLayout comes from smartRefreshLayout.
   */
  public final ImageView priceUpIcon;
  public final ImageView priceDownIcon;
  public final SmartRefreshLayout refreshLayout;

  private CategoryEquFragmentBinding(LinearLayout root, BaseBanner banner, RecyclerView leftList, RecyclerView typeList, ImageView typeIcon, TextView typeText, ImageView priceUpIcon, ImageView priceDownIcon, SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.banner = banner;
    this.leftList = leftList;
    this.typeList = typeList;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
    this.priceUpIcon = priceUpIcon;
    this.priceDownIcon = priceDownIcon;
    this.refreshLayout = refreshLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CategoryEquFragmentBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id that came back null.
    int id;
    missingId: {
      id = R.id.banner;
      BaseBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView leftList = rootView.findViewById(id);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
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

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new CategoryEquFragmentBinding((LinearLayout) rootView, banner, leftList, typeList, typeIcon, typeText, priceUpIcon, priceDownIcon, refreshLayout);
    }
    // For example, a missing ivType gives a message ending in ":id/ivType". The banner is tried
    // first, so it is reported ahead of any later missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
