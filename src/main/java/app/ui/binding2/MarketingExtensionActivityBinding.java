/*
 * Looks up nine fixed children of a search-and-filter layout by id and exposes them as typed
 * fields. bind walks an id table and throws a NullPointerException naming the first absent id.
 * Only after every lookup succeeds does it cast each view to its field type by array position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Binding of marketing_extension_activity: the search bar and the product and material type
 * dropdowns above the material list.
 */
public final class MarketingExtensionActivityBinding {
  public final EditText etSearch;
  public final TextView searchText;
  public final ImageView clearSearchIcon;
  public final TextView productText;
  public final ImageView productIcon;
  public final RecyclerView typeList;
  public final TextView materialText;
  public final ImageView materialIcon;
  public final RecyclerView materialTypeList;

  public MarketingExtensionActivityBinding(EditText etSearch, TextView searchText,
      ImageView clearSearchIcon, TextView productText, ImageView productIcon, RecyclerView typeList,
      TextView materialText, ImageView materialIcon, RecyclerView materialTypeList) {
    this.etSearch = etSearch;
    this.searchText = searchText;
    this.clearSearchIcon = clearSearchIcon;
    this.productText = productText;
    this.productIcon = productIcon;
    this.typeList = typeList;
    this.materialText = materialText;
    this.materialIcon = materialIcon;
    this.materialTypeList = materialTypeList;
  }

  public static MarketingExtensionActivityBinding bind(View rootView) {
    // This table's order must match the casts and constructor parameters below. For example, index
    // 2 is vClearSearch, which becomes clearSearchIcon as an ImageView.
    int[] ids = {R.id.etSearch, R.id.tvSearch, R.id.vClearSearch, R.id.tvProduct, R.id.ivProduct,
        R.id.rvType, R.id.tvMaterial, R.id.ivMaterial, R.id.rvMaterialType};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts run only after every lookup has succeeded, so a view of the wrong type under an id
    // throws ClassCastException here rather than the missing-view message.
    return new MarketingExtensionActivityBinding((EditText) views[0], (TextView) views[1],
        (ImageView) views[2], (TextView) views[3], (ImageView) views[4], (RecyclerView) views[5],
        (TextView) views[6], (ImageView) views[7], (RecyclerView) views[8]);
  }
}
