/*
 * Gives typed access to the views of a quotation entry form under a LinearLayout root. The form
 * has customer fields, a source RadioGroup, three product CheckBoxes, three nested sections and
 * price texts with a confirm control. bind resolves every id, then hands each nested section's
 * view to that section's own bind. Several pairs of fields are looked up with the same id, so each
 * pair holds one shared view object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.lorneno.merchant.widget.CommonEditLayout;
import com.lorneno.merchant.widget.CommonLableLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_add_activity); bind looks up every view by id.
 */
public final class TorreRiaAddActivityBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * itemCustomerName and nameLabelLayout are both resolved from R.id.itemCustomerName, so they are
   * the same view; state set through one is seen through the other.
   */
  @NonNull
  public final CommonLableLayout itemCustomerName;

  @NonNull
  public final CommonLableLayout nameLabelLayout;

  /**
   * itemPhone and phoneLayout both come from R.id.itemPhone and point at one CommonEditLayout.
   */
  @NonNull
  public final CommonEditLayout itemPhone;

  @NonNull
  public final CommonEditLayout phoneLayout;

  /**
   * Shared with originGroup: both fields are found by R.id.rgCustomerSource, so a listener or
   * checked state set through either applies to the one group.
   */
  @NonNull
  public final RadioGroup rgCustomerSource;

  @NonNull
  public final RadioGroup originGroup;

  @NonNull
  public final LinearLayout productTypeLayout;

  /**
   * Each product CheckBox has a second field bound to the same id (cbEquipment/equipmentCheckBox,
   * cbCar/carCheckBox, cbParts/partsCheckBox), so each pair is a single widget.
   */
  @NonNull
  public final CheckBox cbEquipment;

  @NonNull
  public final CheckBox equipmentCheckBox;

  @NonNull
  public final CheckBox cbCar;

  @NonNull
  public final CheckBox carCheckBox;

  @NonNull
  public final CheckBox cbParts;

  @NonNull
  public final CheckBox partsCheckBox;

  /**
   * A child binding whose root is the view at R.id.layoutEquipment; its own lookups search only
   * inside that subtree.
   */
  @NonNull
  public final TorreRiaAddEquipmentBinding layoutEquipment;

  @NonNull
  public final TorreRiaAddCarBinding layoutCar;

  @NonNull
  public final TorreRiaAddPartsBinding layoutParts;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * tvDiscountPrice and discountPriceText share R.id.tvDiscountPrice; tvRetailPrice and
   * retailPriceText share R.id.tvRetailPrice.
   */
  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView retailPriceText;

  /**
   * Looked up by R.id.btnConfirm but typed TextView, so any TextView subclass at that id fits the
   * cast.
   */
  @NonNull
  public final TextView confirmButton;

  private TorreRiaAddActivityBinding(@NonNull LinearLayout root, @NonNull CommonLableLayout itemCustomerName, @NonNull CommonLableLayout nameLabelLayout, @NonNull CommonEditLayout itemPhone, @NonNull CommonEditLayout phoneLayout, @NonNull RadioGroup rgCustomerSource, @NonNull RadioGroup originGroup, @NonNull LinearLayout productTypeLayout, @NonNull CheckBox cbEquipment, @NonNull CheckBox equipmentCheckBox, @NonNull CheckBox cbCar, @NonNull CheckBox carCheckBox, @NonNull CheckBox cbParts, @NonNull CheckBox partsCheckBox, @NonNull TorreRiaAddEquipmentBinding layoutEquipment, @NonNull TorreRiaAddCarBinding layoutCar, @NonNull TorreRiaAddPartsBinding layoutParts, @NonNull TextView tvTotalPrice, @NonNull TextView tvDiscountPrice, @NonNull TextView discountPriceText, @NonNull TextView tvRetailPrice, @NonNull TextView retailPriceText, @NonNull TextView confirmButton) {
    this.root = root;
    this.itemCustomerName = itemCustomerName;
    this.nameLabelLayout = nameLabelLayout;
    this.itemPhone = itemPhone;
    this.phoneLayout = phoneLayout;
    this.rgCustomerSource = rgCustomerSource;
    this.originGroup = originGroup;
    this.productTypeLayout = productTypeLayout;
    this.cbEquipment = cbEquipment;
    this.equipmentCheckBox = equipmentCheckBox;
    this.cbCar = cbCar;
    this.carCheckBox = carCheckBox;
    this.cbParts = cbParts;
    this.partsCheckBox = partsCheckBox;
    this.layoutEquipment = layoutEquipment;
    this.layoutCar = layoutCar;
    this.layoutParts = layoutParts;
    this.tvTotalPrice = tvTotalPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.discountPriceText = discountPriceText;
    this.tvRetailPrice = tvRetailPrice;
    this.retailPriceText = retailPriceText;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * If a child binding's own lookup fails, its exception comes out of this bind unchanged, and no
   * parent binding is built.
   */
  @NonNull
  public static TorreRiaAddActivityBinding bind(@NonNull View rootView) {
    CommonLableLayout itemCustomerName = find(rootView, R.id.itemCustomerName, "itemCustomerName");
    CommonLableLayout nameLabelLayout = find(rootView, R.id.itemCustomerName, "itemCustomerName");
    CommonEditLayout itemPhone = find(rootView, R.id.itemPhone, "itemPhone");
    CommonEditLayout phoneLayout = find(rootView, R.id.itemPhone, "itemPhone");
    RadioGroup rgCustomerSource = find(rootView, R.id.rgCustomerSource, "rgCustomerSource");
    RadioGroup originGroup = find(rootView, R.id.rgCustomerSource, "rgCustomerSource");
    LinearLayout productTypeLayout = find(rootView, R.id.productTypeLayout, "productTypeLayout");
    CheckBox cbEquipment = find(rootView, R.id.cbEquipment, "cbEquipment");
    CheckBox equipmentCheckBox = find(rootView, R.id.cbEquipment, "cbEquipment");
    CheckBox cbCar = find(rootView, R.id.cbCar, "cbCar");
    CheckBox carCheckBox = find(rootView, R.id.cbCar, "cbCar");
    CheckBox cbParts = find(rootView, R.id.cbParts, "cbParts");
    CheckBox partsCheckBox = find(rootView, R.id.cbParts, "cbParts");
    // The included view is found here first, so a missing include is reported by its own name
    // before the child bind runs. Each child bind searches only its own subtree, so an id used in
    // more than one section does not pick up a view from another section.
    TorreRiaAddEquipmentBinding layoutEquipment = TorreRiaAddEquipmentBinding.bind(find(rootView, R.id.layoutEquipment, "layoutEquipment"));
    TorreRiaAddCarBinding layoutCar = TorreRiaAddCarBinding.bind(find(rootView, R.id.layoutCar, "layoutCar"));
    TorreRiaAddPartsBinding layoutParts = TorreRiaAddPartsBinding.bind(find(rootView, R.id.layoutParts, "layoutParts"));
    TextView tvTotalPrice = find(rootView, R.id.tvTotalPrice, "tvTotalPrice");
    TextView tvDiscountPrice = find(rootView, R.id.tvDiscountPrice, "tvDiscountPrice");
    TextView discountPriceText = find(rootView, R.id.tvDiscountPrice, "tvDiscountPrice");
    TextView tvRetailPrice = find(rootView, R.id.tvRetailPrice, "tvRetailPrice");
    TextView retailPriceText = find(rootView, R.id.tvRetailPrice, "tvRetailPrice");
    TextView confirmButton = find(rootView, R.id.btnConfirm, "btnConfirm");
    return new TorreRiaAddActivityBinding((LinearLayout) rootView, itemCustomerName, nameLabelLayout, itemPhone, phoneLayout, rgCustomerSource, originGroup, productTypeLayout, cbEquipment, equipmentCheckBox, cbCar, carCheckBox, cbParts, partsCheckBox, layoutEquipment, layoutCar, layoutParts, tvTotalPrice, tvDiscountPrice, discountPriceText, tvRetailPrice, retailPriceText, confirmButton);
  }

  /**
   * Searches rootView and all its descendants, including those inside nested sections, and returns
   * the first view with a matching id in depth-first order.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
