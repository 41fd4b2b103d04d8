/*
 * Binds an order-type filter under a LinearLayout root: a checkbox, the order-type row and its
 * text, and a radio group with car, equipment and parts buttons. bind checks eight ids one after
 * another in a fixed order and builds the binding only when all of them are present. The first
 * null lookup aborts with an exception naming that id. The found views are handed to the
 * constructor as public final fields that callers configure directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class OrderTypeFilterBinding {
  @NonNull
  public final CheckBox orderTypeCheckBox;

  @NonNull
  public final LinearLayout orderTypeLayout;

  @NonNull
  public final RadioButton carRadio;

  @NonNull
  public final RadioButton equipmentRadio;

  @NonNull
  public final RadioButton partsRadio;

  @NonNull
  public final RadioGroup categoryGroup;

  @NonNull
  public final TextView orderTypeText;

  public OrderTypeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox orderTypeCheckBox, @NonNull FrameLayout layoutDetails,
      @NonNull LinearLayout orderTypeLayout, @NonNull RadioButton carRadio,
      @NonNull RadioButton equipmentRadio, @NonNull RadioButton partsRadio,
      @NonNull RadioGroup categoryGroup, @NonNull TextView orderTypeText) {
    this.orderTypeCheckBox = orderTypeCheckBox;
    this.orderTypeLayout = orderTypeLayout;
    this.carRadio = carRadio;
    this.equipmentRadio = equipmentRadio;
    this.partsRadio = partsRadio;
    this.categoryGroup = categoryGroup;
    this.orderTypeText = orderTypeText;
  }

  @NonNull
  public static OrderTypeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbOrderType;
      CheckBox orderTypeCheckBox = rootView.findViewById(id);
      if (orderTypeCheckBox == null) {
        break missingId;
      }

      // This view is required like the others, so a layout without R.id.frameLayout makes bind
      // throw here even after the checkbox was found.
      id = R.id.frameLayout;
      FrameLayout layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.llOrderType;
      LinearLayout orderTypeLayout = rootView.findViewById(id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.rbCar;
      RadioButton carRadio = rootView.findViewById(id);
      if (carRadio == null) {
        break missingId;
      }

      id = R.id.rbEquipment;
      RadioButton equipmentRadio = rootView.findViewById(id);
      if (equipmentRadio == null) {
        break missingId;
      }

      id = R.id.rbParts;
      RadioButton partsRadio = rootView.findViewById(id);
      if (partsRadio == null) {
        break missingId;
      }

      // The radio buttons are found by their own ids before their group. A layout may therefore
      // nest them at any depth under the root, as long as every id resolves.
      id = R.id.rgCategoryType;
      RadioGroup categoryGroup = rootView.findViewById(id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      TextView orderTypeText = rootView.findViewById(id);
      if (orderTypeText == null) {
        break missingId;
      }

      return new OrderTypeFilterBinding((LinearLayout) rootView, orderTypeCheckBox, layoutDetails,
          orderTypeLayout, carRadio, equipmentRadio, partsRadio, categoryGroup, orderTypeText);
    }
    // Example: if every view is present except tvOrderType, all seven earlier lookups pass and id
    // is left at R.id.tvOrderType. The message then names that text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
