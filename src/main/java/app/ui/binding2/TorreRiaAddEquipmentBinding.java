/*
 * Gives typed access to the equipment section of the quotation form: a content area, an equipment
 * RecyclerView and a discount row with a type RadioGroup, label, input and unit text. bind gets
 * the section's root from the parent binding and resolves ids only inside it. It then casts that
 * root to LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_add_activity); bind looks up every view by id.
 */
public final class TorreRiaAddEquipmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvEquipment;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * rgDiscountType and discountTypeGroup are both found by R.id.rgDiscountType, so they are one
   * RadioGroup; a checked-change listener set through either replaces one set through the other.
   */
  @NonNull
  public final RadioGroup rgDiscountType;

  @NonNull
  public final RadioGroup discountTypeGroup;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final TextView tvDiscountUnit;

  private TorreRiaAddEquipmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent, @NonNull RecyclerView rvEquipment, @NonNull LinearLayout discountLayout, @NonNull RadioGroup rgDiscountType, @NonNull RadioGroup discountTypeGroup, @NonNull TextView tvDiscountLabel, @NonNull EditText etDiscount, @NonNull TextView tvDiscountUnit) {
    this.root = root;
    this.llContent = llContent;
    this.rvEquipment = rvEquipment;
    this.discountLayout = discountLayout;
    this.rgDiscountType = rgDiscountType;
    this.discountTypeGroup = discountTypeGroup;
    this.tvDiscountLabel = tvDiscountLabel;
    this.etDiscount = etDiscount;
    this.tvDiscountUnit = tvDiscountUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Every id is searched only under rootView, so this section's llContent and discount views stay
   * separate from views with the same ids in other sections.
   */
  @NonNull
  public static TorreRiaAddEquipmentBinding bind(@NonNull View rootView) {
    LinearLayout llContent = find(rootView, R.id.llContent, "llContent");
    RecyclerView rvEquipment = find(rootView, R.id.rvEquipment, "rvEquipment");
    LinearLayout discountLayout = find(rootView, R.id.discountLayout, "discountLayout");
    RadioGroup rgDiscountType = find(rootView, R.id.rgDiscountType, "rgDiscountType");
    RadioGroup discountTypeGroup = find(rootView, R.id.rgDiscountType, "rgDiscountType");
    TextView tvDiscountLabel = find(rootView, R.id.tvDiscountLabel, "tvDiscountLabel");
    EditText etDiscount = find(rootView, R.id.etDiscount, "etDiscount");
    TextView tvDiscountUnit = find(rootView, R.id.tvDiscountUnit, "tvDiscountUnit");
    return new TorreRiaAddEquipmentBinding((LinearLayout) rootView, llContent, rvEquipment, discountLayout, rgDiscountType, discountTypeGroup, tvDiscountLabel, etDiscount, tvDiscountUnit);
  }

  /**
   * Throws NullPointerException with the given name instead of returning null, so every field
   * stays non-null.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
