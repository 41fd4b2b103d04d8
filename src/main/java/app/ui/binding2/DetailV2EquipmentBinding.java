/*
 * Wraps an already-inflated LinearLayout and resolves the equipment RecyclerView and the amount,
 * discount and pay-amount text views by id, exposing them as final fields. The private constructor
 * means bind is the only way to build an instance. bind resolves the six children in a fixed order
 * through find and casts the root only after all of them are found, so a missing id is reported
 * before any problem with the root's type.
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
public final class DetailV2EquipmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvEquipment;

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

  private DetailV2EquipmentBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvEquipment, @NonNull TextView amountText, @NonNull TextView discountLabelText, @NonNull TextView discountTypeText, @NonNull TextView discountValueText, @NonNull TextView payAmountText) {
    this.root = root;
    this.rvEquipment = rvEquipment;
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
   * rootView must itself be a LinearLayout. The cast after the lookups throws ClassCastException
   * otherwise, even when all six children exist.
   */
  @NonNull
  public static DetailV2EquipmentBinding bind(@NonNull View rootView) {
    RecyclerView rvEquipment = find(rootView, R.id.rvEquipment, "rvEquipment");
    TextView amountText = find(rootView, R.id.amountText, "amountText");
    TextView discountLabelText = find(rootView, R.id.discountLabelText, "discountLabelText");
    TextView discountTypeText = find(rootView, R.id.discountTypeText, "discountTypeText");
    TextView discountValueText = find(rootView, R.id.discountValueText, "discountValueText");
    TextView payAmountText = find(rootView, R.id.payAmountText, "payAmountText");
    return new DetailV2EquipmentBinding((LinearLayout) rootView, rvEquipment, amountText, discountLabelText, discountTypeText, discountValueText, payAmountText);
  }

  /**
   * V is inferred from the caller's assignment target, so a view of the wrong class fails with
   * ClassCastException at the call site rather than here. name is used only in the exception
   * message, which gives the caller a readable error without a resource lookup.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
