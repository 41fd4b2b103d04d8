/*
 * Binds a LinearLayout root to a parts list, discount and amount texts, and a working-hours row
 * with its price text. bind looks each up in declaration order and throws on the first missing id,
 * so the working-hours views are required just like the rest.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_activity); bind looks up every view by id.
 */
public final class DetailV1PartsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final LinearLayout layoutWorkingHours;

  @NonNull
  public final TextView tvWorkingHoursPrice;

  /**
   * Seven of the parameters are TextViews, so bind must keep this exact order; a swapped pair
   * compiles and puts text in the wrong view.
   */
  private DetailV1PartsBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvParts, @NonNull TextView tvDiscountType, @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscount, @NonNull TextView tvAmount, @NonNull TextView tvPayAmount, @NonNull LinearLayout layoutWorkingHours, @NonNull TextView tvWorkingHoursPrice) {
    this.root = root;
    this.rvParts = rvParts;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscount = tvDiscount;
    this.tvAmount = tvAmount;
    this.tvPayAmount = tvPayAmount;
    this.layoutWorkingHours = layoutWorkingHours;
    this.tvWorkingHoursPrice = tvWorkingHoursPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailV1PartsBinding bind(@NonNull View rootView) {
    RecyclerView rvParts = find(rootView, R.id.rvParts, "rvParts");
    TextView tvDiscountType = find(rootView, R.id.tvDiscountType, "tvDiscountType");
    TextView tvDiscountLabel = find(rootView, R.id.tvDiscountLabel, "tvDiscountLabel");
    TextView tvDiscount = find(rootView, R.id.tvDiscount, "tvDiscount");
    TextView tvAmount = find(rootView, R.id.tvAmount, "tvAmount");
    TextView tvPayAmount = find(rootView, R.id.tvPayAmount, "tvPayAmount");
    // The working-hours lookups run last, so if tvAmount and layoutWorkingHours are both absent,
    // the error names tvAmount.
    LinearLayout layoutWorkingHours = find(rootView, R.id.layoutWorkingHours, "layoutWorkingHours");
    TextView tvWorkingHoursPrice = find(rootView, R.id.tvWorkingHoursPrice, "tvWorkingHoursPrice");
    // The root is cast only after all eight lookups, so a non-LinearLayout root throws
    // ClassCastException, not the missing-view error.
    return new DetailV1PartsBinding((LinearLayout) rootView, rvParts, tvDiscountType, tvDiscountLabel, tvDiscount, tvAmount, tvPayAmount, layoutWorkingHours, tvWorkingHoursPrice);
  }

  /**
   * V comes from the assignment target, so a found view of another class throws ClassCastException
   * in bind rather than here.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
