/*
 * Exposes the parts of a filter panel that callers work with: four icons, the date filter layout
 * with its start and end date texts, and a type list. bind requires sixteen child views, looked up
 * in a fixed order. Only eight of them become fields; the other eight, including the confirm and
 * reset texts and the price and type rows, only have to be present. A missing view stops the
 * lookups and throws with that view's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class FilterPanelBinding {

  @NonNull
  public final ImageView ivDateType;

  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutDateFilter;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  public FilterPanelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivDateType, @NonNull ImageView ivPriceDown,
      @NonNull ImageView ivPriceUp, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutDateFilter, @NonNull LinearLayout llDateFilter,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llType,
      @NonNull RecyclerView typeList, @NonNull TextView tvDateConfirm,
      @NonNull TextView tvDateReset, @NonNull TextView tvEndDate, @NonNull TextView tvPrice,
      @NonNull TextView tvStartDate, @NonNull TextView tvType) {
    this.ivDateType = ivDateType;
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.ivType = ivType;
    this.layoutDateFilter = layoutDateFilter;
    this.typeList = typeList;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  public static FilterPanelBinding bind(View rootView) {
    // Updated before every lookup, so when a break leaves the block it holds the id of the view
    // that came back null.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivDateType;
      ImageView ivDateType = rootView.findViewById(id);
      if (ivDateType == null) {
        break missingId;
      }

      id = R.id.ivPriceDown;
      ImageView ivPriceDown = rootView.findViewById(id);
      if (ivPriceDown == null) {
        break missingId;
      }

      id = R.id.ivPriceUp;
      ImageView ivPriceUp = rootView.findViewById(id);
      if (ivPriceUp == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutDateFilter;
      LinearLayout layoutDateFilter = rootView.findViewById(id);
      if (layoutDateFilter == null) {
        break missingId;
      }

      id = R.id.llDateFilter;
      LinearLayout llDateFilter = rootView.findViewById(id);
      if (llDateFilter == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // The list is found under R.id.rvType but stored as typeList, so renaming the layout id
      // means changing this lookup, not the field.
      id = R.id.rvType;
      RecyclerView typeList = rootView.findViewById(id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.tvDateConfirm;
      TextView tvDateConfirm = rootView.findViewById(id);
      if (tvDateConfirm == null) {
        break missingId;
      }

      id = R.id.tvDateReset;
      TextView tvDateReset = rootView.findViewById(id);
      if (tvDateReset == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a root that is not a
      // LinearLayout shows up as ClassCastException here even when every child exists.
      return new FilterPanelBinding((LinearLayout) rootView, frameLayout, ivDateType, ivPriceDown,
          ivPriceUp, ivType, layoutDateFilter, llDateFilter, llPrice, llType, typeList,
          tvDateConfirm, tvDateReset, tvEndDate, tvPrice, tvStartDate, tvType);
    }
    // For example, if the first nine views are found and R.id.rvType is not, the message names
    // rvType, not the typeList field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
