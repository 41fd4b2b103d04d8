/*
 * Binds the whole billing screen: customer and phone entries, a checkbox pair per section, three
 * nested section bindings and three price labels, all under a LinearLayout root. bind resolves
 * plain views through find, and for each section it first finds the container by ID and then hands
 * it to that section's own bind, so a view missing inside a section throws from the nested bind.
 * Lookups run in declaration order and the first failure aborts the rest. Callers reach section
 * views through the nested bindings, such as layoutCar.rvCar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout simple_sales_billing_activity); bind looks up every view by id.
 */
public final class SimpleSalesBillingActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonLableLayout itemCustomer;

  @NonNull
  public final CommonLableLayout customerItem;

  @NonNull
  public final CommonEditLayout phoneItem;

  @NonNull
  public final CheckBox cbEquipment;

  @NonNull
  public final CheckBox switchEquipment;

  @NonNull
  public final CheckBox cbCar;

  @NonNull
  public final CheckBox switchCar;

  @NonNull
  public final CheckBox cbParts;

  @NonNull
  public final CheckBox switchParts;

  /**
   * A nested binding rather than a view; its root is the child that bind found under
   * layoutEquipment.
   */
  @NonNull
  public final SimpleBillingEquipmentBinding layoutEquipment;

  @NonNull
  public final SimpleBillingCarBinding layoutCar;

  @NonNull
  public final SimpleBillingPartsBinding layoutParts;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvRetailPrice;

  private SimpleSalesBillingActivityBinding(@NonNull LinearLayout root, @NonNull CommonLableLayout itemCustomer, @NonNull CommonLableLayout customerItem, @NonNull CommonEditLayout phoneItem, @NonNull CheckBox cbEquipment, @NonNull CheckBox switchEquipment, @NonNull CheckBox cbCar, @NonNull CheckBox switchCar, @NonNull CheckBox cbParts, @NonNull CheckBox switchParts, @NonNull SimpleBillingEquipmentBinding layoutEquipment, @NonNull SimpleBillingCarBinding layoutCar, @NonNull SimpleBillingPartsBinding layoutParts, @NonNull TextView tvTotalPrice, @NonNull TextView tvDiscountPrice, @NonNull TextView tvRetailPrice) {
    this.root = root;
    this.itemCustomer = itemCustomer;
    this.customerItem = customerItem;
    this.phoneItem = phoneItem;
    this.cbEquipment = cbEquipment;
    this.switchEquipment = switchEquipment;
    this.cbCar = cbCar;
    this.switchCar = switchCar;
    this.cbParts = cbParts;
    this.switchParts = switchParts;
    this.layoutEquipment = layoutEquipment;
    this.layoutCar = layoutCar;
    this.layoutParts = layoutParts;
    this.tvTotalPrice = tvTotalPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvRetailPrice = tvRetailPrice;
  }

  /**
   * Returns the screen root passed to bind; the section roots are reached through each nested
   * binding's getRoot.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleSalesBillingActivityBinding bind(@NonNull View rootView) {
    CommonLableLayout itemCustomer = find(rootView, R.id.itemCustomer, "itemCustomer");
    CommonLableLayout customerItem = find(rootView, R.id.itemCustomer, "itemCustomer");
    CommonEditLayout phoneItem = find(rootView, R.id.phoneItem, "phoneItem");
    CheckBox cbEquipment = find(rootView, R.id.cbEquipment, "cbEquipment");
    CheckBox switchEquipment = find(rootView, R.id.cbEquipment, "cbEquipment");
    CheckBox cbCar = find(rootView, R.id.cbCar, "cbCar");
    CheckBox switchCar = find(rootView, R.id.cbCar, "cbCar");
    CheckBox cbParts = find(rootView, R.id.cbParts, "cbParts");
    CheckBox switchParts = find(rootView, R.id.cbParts, "cbParts");
    // find's type here is inferred from the View parameter of the nested bind, so no cast happens
    // at this call; the nested bind casts the section to LinearLayout.
    SimpleBillingEquipmentBinding layoutEquipment = SimpleBillingEquipmentBinding.bind(find(rootView, R.id.layoutEquipment, "layoutEquipment"));
    SimpleBillingCarBinding layoutCar = SimpleBillingCarBinding.bind(find(rootView, R.id.layoutCar, "layoutCar"));
    SimpleBillingPartsBinding layoutParts = SimpleBillingPartsBinding.bind(find(rootView, R.id.layoutParts, "layoutParts"));
    // The price labels are looked up only after all three sections bind, so a failure inside a
    // section means these were never searched.
    TextView tvTotalPrice = find(rootView, R.id.tvTotalPrice, "tvTotalPrice");
    TextView tvDiscountPrice = find(rootView, R.id.tvDiscountPrice, "tvDiscountPrice");
    TextView tvRetailPrice = find(rootView, R.id.tvRetailPrice, "tvRetailPrice");
    return new SimpleSalesBillingActivityBinding((LinearLayout) rootView, itemCustomer, customerItem, phoneItem, cbEquipment, switchEquipment, cbCar, switchCar, cbParts, switchParts, layoutEquipment, layoutCar, layoutParts, tvTotalPrice, tvDiscountPrice, tvRetailPrice);
  }

  /**
   * A failure here names the top-level view, while a failure inside a section is thrown by that
   * section's own find with its own name.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
