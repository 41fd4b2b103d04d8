/*
 * Binds the quotation filter panel, whose root must be a LinearLayout. bind looks up sixteen IDs
 * in a fixed order and lets the generic findViewById cast each result to the type of its local
 * variable. It stops at the first missing ID with an error that names it. Once all lookups
 * succeed, the constructor receives every view but keeps only nine, renaming them from their ID
 * names to other field names, such as rvType to typeList.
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

/**
 * Holds the filter panel views that callers use; the frame, type, price and date-filter containers
 * and the confirm, reset and price texts are checked but not kept.
 */
public final class OnlineQuotationFilterFragmentBinding {
  @NonNull
  public final LinearLayout dateFilterLayout;

  @NonNull
  public final ImageView dateTypeIcon;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView priceDownIcon;

  @NonNull
  public final ImageView priceUpIcon;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Two similar arguments, layoutDateFilter and llDateFilter, come from different IDs; only
   * layoutDateFilter becomes dateFilterLayout.
   */
  public OnlineQuotationFilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivDateType, @NonNull ImageView ivPriceDown,
      @NonNull ImageView ivPriceUp, @NonNull ImageView ivType,
      @NonNull LinearLayout layoutDateFilter, @NonNull LinearLayout llDateFilter,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llType, @NonNull RecyclerView rvType,
      @NonNull TextView tvDateConfirm, @NonNull TextView tvDateReset, @NonNull TextView tvEndDate,
      @NonNull TextView tvPrice, @NonNull TextView tvStartDate, @NonNull TextView tvType) {
    // The field names differ from the IDs, so a search for an ID such as tvStartDate finds its
    // lookup in bind, but the field is called startDate.
    this.dateFilterLayout = layoutDateFilter;
    this.dateTypeIcon = ivDateType;
    this.endDate = tvEndDate;
    this.priceDownIcon = ivPriceDown;
    this.priceUpIcon = ivPriceUp;
    this.startDate = tvStartDate;
    this.typeLabel = tvType;
    this.typeIcon = ivType;
    this.typeList = rvType;
  }

  /**
   * Requires a LinearLayout root; each of the sixteen IDs must exist under it or binding stops at
   * the first one missing.
   */
  @NonNull
  public static OnlineQuotationFilterFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the error path after it can still read the last
    // ID assigned.
    int id;
    missingId: {
      // Here frameLayout is an ID in this layout that must exist, not the root view.
      id = R.id.frameLayout;
      // The generic findViewById infers FrameLayout from the variable, so a view of another class
      // under this ID throws ClassCastException at this assignment, not the missing-view error.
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

      // llDateFilter is a separate ID from layoutDateFilter. Both must be present, so a layout
      // that carries only one of the two IDs fails at one of these checks.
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

      // Lookups run in this fixed order, so when several IDs are absent, for example both rvType
      // and tvPrice, only rvType is reported.
      id = R.id.rvType;
      RecyclerView rvType = rootView.findViewById(id);
      if (rvType == null) {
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

      // tvType is looked up last and becomes typeLabel; passing this check leaves only the root
      // cast.
      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new OnlineQuotationFilterFragmentBinding((LinearLayout) rootView, frameLayout, ivDateType, ivPriceDown,
          ivPriceUp, ivType, layoutDateFilter, llDateFilter, llPrice, llType, rvType, tvDateConfirm,
          tvDateReset, tvEndDate, tvPrice, tvStartDate, tvType);
    }
    // The name comes from the root's resources, so the message has the form package:id/name for
    // the last ID assigned, for example package:id/llPrice when llPrice is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This line always runs when control gets here, because a successful bind has already returned
    // inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
