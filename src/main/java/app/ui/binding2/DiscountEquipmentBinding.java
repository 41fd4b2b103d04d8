/*
 * Gives typed access to the views of an equipment discount form: an input field, a radio group, an
 * equipment list and two text views, under a LinearLayout root. bind looks up eight children by id
 * in a fixed order and returns a populated binding only if all of them exist. Otherwise it throws,
 * naming the first id that was missing. The add-equipment row and both radio buttons are required
 * but not stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class DiscountEquipmentBinding {

  @NonNull
  public final EditText discountInput;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioGroup discountGroup;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final TextView discountType;

  @NonNull
  public final TextView discountTypeTitle;


  public DiscountEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDiscount, @NonNull LinearLayout llAddEqu,
      @NonNull LinearLayout rootLayout, @NonNull RadioButton rbDirectReduction,
      @NonNull RadioButton rbDiscount, @NonNull RadioGroup rgDiscountEqu,
      @NonNull RecyclerView rvEquipment, @NonNull TextView tvDiscountType,
      @NonNull TextView tvDiscountTypeTitle) {
    this.discountInput = etDiscount;
    // Gets the root view cast in bind, so this field and the constructor's rootView refer to the
    // same layout.
    this.rootLayout = rootLayout;
    this.discountGroup = rgDiscountEqu;
    this.equipmentList = rvEquipment;
    this.discountType = tvDiscountType;
    this.discountTypeTitle = tvDiscountTypeTitle;
  }

  @NonNull
  public static DiscountEquipmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.etDiscount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.llAddEqu;
      LinearLayout llAddEqu = rootView.findViewById(id);
      if (llAddEqu == null) {
        break missingId;
      }

      // This cast runs after the etDiscount and llAddEqu checks, so a root of another type with
      // those children throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rbDirectReduction;
      RadioButton rbDirectReduction = rootView.findViewById(id);
      if (rbDirectReduction == null) {
        break missingId;
      }

      id = R.id.rbDiscount;
      RadioButton rbDiscount = rootView.findViewById(id);
      if (rbDiscount == null) {
        break missingId;
      }

      id = R.id.rgDiscountEqu;
      RadioGroup rgDiscountEqu = rootView.findViewById(id);
      if (rgDiscountEqu == null) {
        break missingId;
      }

      id = R.id.rvEquipment;
      RecyclerView rvEquipment = rootView.findViewById(id);
      if (rvEquipment == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = rootView.findViewById(id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tvDiscountTypeTitle;
      TextView tvDiscountTypeTitle = rootView.findViewById(id);
      if (tvDiscountTypeTitle == null) {
        break missingId;
      }

      return new DiscountEquipmentBinding((LinearLayout) rootView, etDiscount, llAddEqu, rootLayout,
          rbDirectReduction, rbDiscount, rgDiscountEqu, rvEquipment, tvDiscountType,
          tvDiscountTypeTitle);
    }
    // Only breaks reach this point. For example, if every view up to rvEquipment is present and
    // rvEquipment is absent, the message reports the resource name of R.id.rvEquipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
