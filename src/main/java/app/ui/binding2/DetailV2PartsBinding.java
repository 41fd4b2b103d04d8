/*
 * Resolves the parts RecyclerView, the working-hours row and its price, and the amount, discount
 * and pay-amount texts under an inflated LinearLayout root, exposing them as final fields. bind is
 * the only way to build an instance. It looks up the eight children one by one through find, which
 * throws on the first missing id, and only then casts the root and calls the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_v2_activity); bind looks up every view by id.
 */
public final class DetailV2PartsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvParts;

  /**
   * Held as a LinearLayout, so the view carrying this id must be one or the implicit cast in bind
   * throws.
   */
  @NonNull
  public final LinearLayout workingHoursLayout;

  @NonNull
  public final TextView workingHoursPriceText;

  /**
   * The amount and discount ids read here are the same ones DetailV2EquipmentBinding looks up.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView discountLabelText;

  @NonNull
  public final TextView discountTypeText;

  @NonNull
  public final TextView discountValueText;

  @NonNull
  public final TextView payAmountText;

  private DetailV2PartsBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvParts, @NonNull LinearLayout workingHoursLayout, @NonNull TextView workingHoursPriceText, @NonNull TextView amountText, @NonNull TextView discountLabelText, @NonNull TextView discountTypeText, @NonNull TextView discountValueText, @NonNull TextView payAmountText) {
    this.root = root;
    this.rvParts = rvParts;
    this.workingHoursLayout = workingHoursLayout;
    this.workingHoursPriceText = workingHoursPriceText;
    this.amountText = amountText;
    this.discountLabelText = discountLabelText;
    this.discountTypeText = discountTypeText;
    this.discountValueText = discountValueText;
    this.payAmountText = payAmountText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The order of the find calls sets which missing id is reported. If both rvParts and
   * payAmountText are absent, the message names rvParts, because the first null throws before the
   * later lookups run.
   */
  @NonNull
  public static DetailV2PartsBinding bind(@NonNull View rootView) {
    RecyclerView rvParts = find(rootView, R.id.rvParts, "rvParts");
    LinearLayout workingHoursLayout = find(rootView, R.id.workingHoursLayout, "workingHoursLayout");
    TextView workingHoursPriceText = find(rootView, R.id.workingHoursPriceText, "workingHoursPriceText");
    TextView amountText = find(rootView, R.id.amountText, "amountText");
    TextView discountLabelText = find(rootView, R.id.discountLabelText, "discountLabelText");
    TextView discountTypeText = find(rootView, R.id.discountTypeText, "discountTypeText");
    TextView discountValueText = find(rootView, R.id.discountValueText, "discountValueText");
    TextView payAmountText = find(rootView, R.id.payAmountText, "payAmountText");
    return new DetailV2PartsBinding((LinearLayout) rootView, rvParts, workingHoursLayout, workingHoursPriceText, amountText, discountLabelText, discountTypeText, discountValueText, payAmountText);
  }

  /**
   * name exists only for the message and is the layout id string, not the field name. A null from
   * findViewById is turned into an immediate NullPointerException, so no field of a built binding
   * is ever null.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
