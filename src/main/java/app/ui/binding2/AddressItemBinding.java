/*
 * Binds an address list row. bind looks up each required child of the inflated row by id in a
 * fixed order, and builds the binding only if all are found. The labeled block sends every failed
 * lookup to one shared error path, where id still holds the id that failed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.user.address.SwipeItemLayout;

/**
 * 地址管理列表item
 */
public final class AddressItemBinding {
  /**
   * The row view itself. bind casts it to SwipeItemLayout after every child lookup has succeeded.
   */
  @NonNull
  public final SwipeItemLayout itemLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView defaultText;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final TextView receiverText;
  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Copies references without checks; bind calls it only after every lookup returned a non-null
   * view.
   */
  public AddressItemBinding(@NonNull SwipeItemLayout root, @NonNull ConstraintLayout clDetail,
      @NonNull TextView addressText, @NonNull TextView defaultText,
      @NonNull TextView phoneText, @NonNull TextView receiverText,
      @NonNull LinearLayout deleteLayout, @NonNull LinearLayout editLayout) {
    this.itemLayout = root;
    this.addressText = addressText;
    this.defaultText = defaultText;
    this.phoneText = phoneText;
    this.receiverText = receiverText;
    this.deleteLayout = deleteLayout;
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View view) {
    // Reassigned before each lookup, so after a break it names the first child missing in lookup
    // order.
    int id;
    missingId: {
      id = R.id.clDetail;
      ConstraintLayout clDetail = view.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView addressText = view.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView defaultText = view.findViewById(id);
      if (defaultText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneText = view.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView receiverText = view.findViewById(id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.vDelete;
      LinearLayout deleteLayout = view.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.vEdit;
      LinearLayout editLayout = view.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      // The cast runs last, so a missing child is reported before a root of the wrong type, which
      // throws ClassCastException here.
      return new AddressItemBinding((SwipeItemLayout) view, clDetail, addressText, defaultText,
          phoneText, receiverText, deleteLayout, editLayout);
    }
    // Example: if tvPhone is absent, the four earlier lookups pass and id equals R.id.tvPhone, so
    // the message ends with a name of the form package:id/tvPhone.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
