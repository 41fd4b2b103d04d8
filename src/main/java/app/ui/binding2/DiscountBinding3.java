/*
 * Wraps a discount form layout. The static bind method looks up a fixed list of child views by
 * resource id under a root view. The constructor keeps six of the passed views in public final
 * fields, and nothing changes after that. The ids are checked one at a time in a fixed order, and
 * the first one with no matching view stops the work. That id's resource name is then reported in
 * a NullPointerException instead of returning an instance.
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

public final class DiscountBinding3 {
  @NonNull
  public final EditText discountInput;

  @NonNull
  public final LinearLayout addEquipmentLayout;

  @NonNull
  public final RadioGroup discountGroup;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final TextView discountTypeText;

  @NonNull
  public final TextView discountTypeTitleText;

  public DiscountBinding3(@NonNull LinearLayout rootView, @NonNull EditText etDiscount,
      @NonNull LinearLayout llAddEquipmentLayout, @NonNull LinearLayout rootLayout,
      @NonNull RadioButton rbDirectReduction, @NonNull RadioButton rbDiscount1,
      @NonNull RadioGroup rgDiscountEqu, @NonNull RecyclerView rvEquipment,
      @NonNull TextView tvDiscountType, @NonNull TextView tvDiscountTypeTitle) {
    this.discountInput = etDiscount;
    this.addEquipmentLayout = rootLayout;
    this.discountGroup = rgDiscountEqu;
    this.equipmentList = rvEquipment;
    this.discountTypeText = tvDiscountType;
    this.discountTypeTitleText = tvDiscountTypeTitle;
  }

  @NonNull
  public static DiscountBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Breaking out of this labeled block skips the return and drops to the error path below, with
    // id still holding the lookup that failed. For example, if etDiscount is found but llAddEqu is
    // not, id equals R.id.llAddEqu and the message names that resource.
    missingId: {
      id = R.id.etDiscount;
      EditText etDiscount = (EditText) rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.llAddEqu;
      LinearLayout llAddEquipmentLayout = (LinearLayout) rootView.findViewById(id);
      if (llAddEquipmentLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for. A root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message, and any later missing ids
      // are never checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rbDirectReduction;
      RadioButton rbDirectReduction = (RadioButton) rootView.findViewById(id);
      if (rbDirectReduction == null) {
        break missingId;
      }

      id = R.id.rbDiscount;
      RadioButton rbDiscount = (RadioButton) rootView.findViewById(id);
      if (rbDiscount == null) {
        break missingId;
      }

      id = R.id.rgDiscountEqu;
      RadioGroup rgDiscountEqu = (RadioGroup) rootView.findViewById(id);
      if (rgDiscountEqu == null) {
        break missingId;
      }

      id = R.id.rvEquipment;
      RecyclerView rvEquipment = (RecyclerView) rootView.findViewById(id);
      if (rvEquipment == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = (TextView) rootView.findViewById(id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tvDiscountTypeTitle;
      TextView tvDiscountTypeTitle = (TextView) rootView.findViewById(id);
      if (tvDiscountTypeTitle == null) {
        break missingId;
      }

      // The single rootLayout reference is passed for both the rootView and rootLayout parameters.
      return new DiscountBinding3(rootLayout, etDiscount, llAddEquipmentLayout,
          rootLayout, rbDirectReduction, rbDiscount, rgDiscountEqu, rvEquipment,
          tvDiscountType, tvDiscountTypeTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
