/*
 * Finds the header list, the refresh layout and the goods list in a layout whose root is a
 * LinearLayout, and returns them in final fields. It throws NullPointerException with the resource
 * name of the first id that findViewById does not find. Two ids are each read twice into different
 * fields, so the binding exposes three distinct child views under five names.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class CategoryGoodsFragmentBinding {

  public final LinearLayout root;

  public final RecyclerView rvHeader;
  /**
   * This is the same view as rvHeader, because both are read from R.id.rvHeader.
   */
  public final RecyclerView categoryRecyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvGoodsList;
  /**
   * This is the same view as rvGoodsList, because both are read from R.id.rvGoodsList.
   */
  public final RecyclerView goodsRecyclerView;

  private CategoryGoodsFragmentBinding(LinearLayout root, RecyclerView rvHeader, RecyclerView categoryRecyclerView, SmartRefreshLayout refreshLayout, RecyclerView rvGoodsList, RecyclerView goodsRecyclerView) {
    this.root = root;
    this.rvHeader = rvHeader;
    this.categoryRecyclerView = categoryRecyclerView;
    this.refreshLayout = refreshLayout;
    this.rvGoodsList = rvGoodsList;
    this.goodsRecyclerView = goodsRecyclerView;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static CategoryGoodsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rvHeader;
      RecyclerView rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      // This repeats the lookup just above it, so it returns the view already found and cannot
      // fail once that check has passed.
      id = R.id.rvHeader;
      RecyclerView categoryRecyclerView = rootView.findViewById(id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      // The field refreshLayout is filled from R.id.smartRefreshLayout.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView goodsRecyclerView = rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a LinearLayout
      // throws ClassCastException.
      return new CategoryGoodsFragmentBinding((LinearLayout) rootView, rvHeader, categoryRecyclerView, refreshLayout, rvGoodsList, goodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
