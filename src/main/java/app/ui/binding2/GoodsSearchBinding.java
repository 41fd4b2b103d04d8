/*
 * Wraps a goods search layout rooted in a LinearLayout. bind finds the search field, tab icons and
 * labels, two type lists and related views by id in a fixed order, and builds the binding only
 * when all are present. The first absent id ends the lookup and is reported through a
 * NullPointerException carrying its resource name. The constructor copies the exposed views into
 * public final fields, which are the only state and do not change after construction.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class GoodsSearchBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rvMaterialType;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ImageView vClearSearch;

  public GoodsSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flGoodsListFragment, @NonNull ImageView ivMaterial,
      @NonNull ImageView ivProduct, @NonNull ImageView ivType, @NonNull LinearLayout llMaterial,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llType,
      @NonNull RecyclerView rvMaterialType, @NonNull RecyclerView rvType,
      @NonNull TextView tvMaterial, @NonNull TextView tvProduct, @NonNull TextView tvSearch,
      @NonNull TextView tvType, @NonNull ImageView vClearSearch,
      @NonNull LinearLayout vSearchGoods) {
    this.etSearch = etSearch;
    this.ivMaterial = ivMaterial;
    this.ivProduct = ivProduct;
    this.rvMaterialType = rvMaterialType;
    this.rvType = rvType;
    this.tvMaterial = tvMaterial;
    this.tvProduct = tvProduct;
    this.tvSearch = tvSearch;
    this.vClearSearch = vClearSearch;
  }

  @NonNull
  public static GoodsSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // A break from any step skips the return and falls to the throw after the block, where id
    // still names the failed lookup. Reaching the return therefore means every lookup found a
    // view.
    missingId: {
      id = R.id.etSearch;
      // The generic findViewById casts to EditText at this assignment. A view of another class
      // with this id fails with ClassCastException instead of reaching the missing-view error.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flGoodsListFragment;
      FrameLayout flGoodsListFragment = rootView.findViewById(id);
      if (flGoodsListFragment == null) {
        break missingId;
      }

      id = R.id.ivMaterial;
      ImageView ivMaterial = rootView.findViewById(id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = rootView.findViewById(id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = rootView.findViewById(id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rvMaterialType;
      RecyclerView rvMaterialType = rootView.findViewById(id);
      if (rvMaterialType == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView tvMaterial = rootView.findViewById(id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // vClearSearch must be an ImageView or this assignment fails, so the field type and this
      // lookup have to change together.
      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      // This is last in order, so it is reported only when every earlier view was found. For
      // example, if tvSearch and vSearchGoods are both absent, the message names tvSearch.
      id = R.id.vSearchGoods;
      LinearLayout vSearchGoods = rootView.findViewById(id);
      if (vSearchGoods == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a LinearLayout passes every lookup
      // and then throws ClassCastException.
      return new GoodsSearchBinding((LinearLayout) rootView, etSearch, flGoodsListFragment,
          ivMaterial, ivProduct, ivType, llMaterial, llProduct, llType, rvMaterialType, rvType,
          tvMaterial, tvProduct, tvSearch, tvType, vClearSearch, vSearchGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
