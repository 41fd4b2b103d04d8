/*
 * Binds the equipment section of a billing layout: a content container, the equipment list and the
 * discount controls, kept as final fields under a LinearLayout root. Children come from find,
 * which stops at the first missing ID with a NullPointerException naming it, and the root is cast
 * only while constructing. SimpleSalesBillingActivityBinding feeds it the view found under
 * layoutEquipment, so every lookup here searches that subtree only.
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
 * Hand-written view binding (layout simple_sales_billing_activity); bind looks up every view by id.
 */
public final class SimpleBillingEquipmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView rvEquipment;

  @NonNull
  public final RadioGroup rgDiscountType;

  @NonNull
  public final RadioGroup rgDiscount;

  @NonNull
  public final TextView tvDiscountLabel;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final TextView tvDiscountUnit;

  private SimpleBillingEquipmentBinding(@NonNull LinearLayout root, @NonNull LinearLayout content, @NonNull RecyclerView rvEquipment, @NonNull RadioGroup rgDiscountType, @NonNull RadioGroup rgDiscount, @NonNull TextView tvDiscountLabel, @NonNull EditText etDiscount, @NonNull TextView tvDiscountUnit) {
    this.root = root;
    this.content = content;
    this.rvEquipment = rvEquipment;
    this.rgDiscountType = rgDiscountType;
    this.rgDiscount = rgDiscount;
    this.tvDiscountLabel = tvDiscountLabel;
    this.etDiscount = etDiscount;
    this.tvDiscountUnit = tvDiscountUnit;
  }

  /**
   * Returns the section view bind received rather than the whole billing screen.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleBillingEquipmentBinding bind(@NonNull View rootView) {
    // Because the search starts at this section's root, the ID content resolves to this section's
    // container even if other sections reuse it.
    LinearLayout content = find(rootView, R.id.content, "content");
    RecyclerView rvEquipment = find(rootView, R.id.rvEquipment, "rvEquipment");
    RadioGroup rgDiscountType = find(rootView, R.id.rgDiscountType, "rgDiscountType");
    RadioGroup rgDiscount = find(rootView, R.id.rgDiscountType, "rgDiscountType");
    TextView tvDiscountLabel = find(rootView, R.id.tvDiscountLabel, "tvDiscountLabel");
    EditText etDiscount = find(rootView, R.id.etDiscount, "etDiscount");
    TextView tvDiscountUnit = find(rootView, R.id.tvDiscountUnit, "tvDiscountUnit");
    // Reached only after all seven lookups succeed; the LinearLayout cast is the last step that
    // can fail.
    return new SimpleBillingEquipmentBinding((LinearLayout) rootView, content, rvEquipment, rgDiscountType, rgDiscount, tvDiscountLabel, etDiscount, tvDiscountUnit);
  }

  /**
   * Generic so each call's declared type decides the cast; a view of another class under the ID
   * throws ClassCastException at the assignment in bind.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
