/*
 * Gives typed access to the views of a discount form whose root is a LinearLayout: an input field,
 * a radio group, a list and three text views. The static bind method builds an instance from an
 * already inflated view. It looks up each required child by id in a fixed order and either returns
 * a fully populated binding or throws, naming the first id it could not find. The add-car row and
 * both radio buttons must exist, but they are not kept as fields.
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

public final class DiscountCarBinding {

  @NonNull
  public final EditText discountInput;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RadioGroup discountGroup;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final TextView discountType;

  @NonNull
  public final TextView discountTypeTitle;

  @NonNull
  public final TextView uploadInvoice;

  public DiscountCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etDiscount,
      @NonNull LinearLayout llAddCar, @NonNull LinearLayout rootLayout,
      @NonNull RadioButton rbDirectReduction, @NonNull RadioButton rbDiscount,
      @NonNull RadioGroup rgDiscountCar, @NonNull RecyclerView rvCar,
      @NonNull TextView tvDiscountType, @NonNull TextView tvDiscountTypeTitle,
      @NonNull TextView tvUploadInvoice) {
    this.discountInput = etDiscount;
    // This is the root view itself, cast in bind, not a separately found child, so rootLayout and
    // the constructor's first argument are the same object.
    this.rootLayout = rootLayout;
    this.discountGroup = rgDiscountCar;
    this.carList = rvCar;
    this.discountType = tvDiscountType;
    this.discountTypeTitle = tvDiscountTypeTitle;
    this.uploadInvoice = tvUploadInvoice;
  }

  @NonNull
  public static DiscountCarBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the missing view, and the
    // error message below depends on that.
    int id;
    missingId: {
      id = R.id.etDiscount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.llAddCar;
      LinearLayout llAddCar = rootView.findViewById(id);
      if (llAddCar == null) {
        break missingId;
      }

      // The root is cast only after two lookups, so a root that is not a LinearLayout but has both
      // children fails here with ClassCastException instead of the missing-view exception.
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

      id = R.id.rgDiscountCar;
      RadioGroup rgDiscountCar = rootView.findViewById(id);
      if (rgDiscountCar == null) {
        break missingId;
      }

      id = R.id.rvCar;
      RecyclerView rvCar = rootView.findViewById(id);
      if (rvCar == null) {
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

      id = R.id.tvUploadInvoice;
      TextView tvUploadInvoice = rootView.findViewById(id);
      if (tvUploadInvoice == null) {
        break missingId;
      }

      return new DiscountCarBinding((LinearLayout) rootView, etDiscount, llAddCar, rootLayout,
          rbDirectReduction, rbDiscount, rgDiscountCar, rvCar, tvDiscountType,
          tvDiscountTypeTitle, tvUploadInvoice);
    }
    // Reached only through a break. For example, if etDiscount is found but llAddCar is not, id
    // equals R.id.llAddCar and the message ends with that resource's full name, of the form
    // package:id/llAddCar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
