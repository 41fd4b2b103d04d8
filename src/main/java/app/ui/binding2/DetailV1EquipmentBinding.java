/*
 * Binds a LinearLayout root to an equipment list and five text views for discount and amounts.
 * bind resolves them in declaration order, fails on the first missing id, and builds the object
 * only after all are found.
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
public final class DetailV1EquipmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvEquipment;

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

  /**
   * tvDiscountType, tvDiscountLabel, tvDiscount, tvAmount and tvPayAmount are all TextViews, so
   * bind must pass them in this exact order; a swapped pair still compiles.
   */
  private DetailV1EquipmentBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvEquipment, @NonNull TextView tvDiscountType, @NonNull TextView tvDiscountLabel, @NonNull TextView tvDiscount, @NonNull TextView tvAmount, @NonNull TextView tvPayAmount) {
    this.root = root;
    this.rvEquipment = rvEquipment;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountLabel = tvDiscountLabel;
    this.tvDiscount = tvDiscount;
    this.tvAmount = tvAmount;
    this.tvPayAmount = tvPayAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailV1EquipmentBinding bind(@NonNull View rootView) {
    RecyclerView rvEquipment = find(rootView, R.id.rvEquipment, "rvEquipment");
    TextView tvDiscountType = find(rootView, R.id.tvDiscountType, "tvDiscountType");
    TextView tvDiscountLabel = find(rootView, R.id.tvDiscountLabel, "tvDiscountLabel");
    TextView tvDiscount = find(rootView, R.id.tvDiscount, "tvDiscount");
    TextView tvAmount = find(rootView, R.id.tvAmount, "tvAmount");
    TextView tvPayAmount = find(rootView, R.id.tvPayAmount, "tvPayAmount");
    // The root cast happens last, so a non-LinearLayout root throws ClassCastException only after
    // all six lookups pass.
    return new DetailV1EquipmentBinding((LinearLayout) rootView, rvEquipment, tvDiscountType, tvDiscountLabel, tvDiscount, tvAmount, tvPayAmount);
  }

  /**
   * Reports a miss by the given name, for example Missing required view with ID: tvAmount, without
   * touching Resources. The name string and the id are paired by hand.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
