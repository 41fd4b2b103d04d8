/*
 * Gives typed access to a form built on a LinearLayout, with four edit texts, several grouping
 * LinearLayouts, a RadioGroup with two RadioButtons, a RecyclerView and two text views. bind
 * resolves fourteen children by id and casts the root partway through. It hands all of them, with
 * the cast root given twice, to the constructor. The constructor stores eleven of the children
 * plus the root as public final fields.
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

public final class DiscountBinding {
  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etWorkingHours;

  @NonNull
  public final EditText etWorkingHoursFee;

  @NonNull
  public final EditText etWorkingHoursPrice;

  @NonNull
  public final LinearLayout llWorkingHours;

  @NonNull
  public final LinearLayout llWorkingHoursFee;

  @NonNull
  public final LinearLayout llWorkingHoursPrince;

  @NonNull
  public final RadioGroup rbDiscountParts;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvDiscountTypeTitle;

  /**
   * Filled from the constructor's seventh parameter, not its first. bind passes the same cast root
   * for both, so the field is always the view given to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  public DiscountBinding(@NonNull LinearLayout root, @NonNull EditText etDiscount,
      @NonNull EditText etWorkingHours, @NonNull EditText etWorkingHoursFee,
      @NonNull EditText etWorkingHoursPrice, @NonNull LinearLayout llAddParts,
      @NonNull LinearLayout rootView, @NonNull LinearLayout llWorkingHours,
      @NonNull LinearLayout llWorkingHoursFee, @NonNull LinearLayout llWorkingHoursPrince,
      @NonNull RadioButton rbDirectReduction, @NonNull RadioButton rbDiscount,
      @NonNull RadioGroup rbDiscountParts, @NonNull RecyclerView rvParts,
      @NonNull TextView tvDiscountType, @NonNull TextView tvDiscountTypeTitle) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etWorkingHours = etWorkingHours;
    this.etWorkingHoursFee = etWorkingHoursFee;
    this.etWorkingHoursPrice = etWorkingHoursPrice;
    this.llWorkingHours = llWorkingHours;
    this.llWorkingHoursFee = llWorkingHoursFee;
    this.llWorkingHoursPrince = llWorkingHoursPrince;
    this.rbDiscountParts = rbDiscountParts;
    this.rvParts = rvParts;
    this.tvDiscountType = tvDiscountType;
    this.tvDiscountTypeTitle = tvDiscountTypeTitle;
  }

  @NonNull
  public static DiscountBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.etDiscount;
      EditText etDiscount = rootView.findViewById(id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.etWorkingHours;
      EditText etWorkingHours = rootView.findViewById(id);
      if (etWorkingHours == null) {
        break missingId;
      }

      id = R.id.etWorkingHoursFee;
      EditText etWorkingHoursFee = rootView.findViewById(id);
      if (etWorkingHoursFee == null) {
        break missingId;
      }

      id = R.id.etWorkingHoursPrice;
      EditText etWorkingHoursPrice = rootView.findViewById(id);
      if (etWorkingHoursPrice == null) {
        break missingId;
      }

      // llAddParts must exist for bind to succeed, but the constructor does not store it in any
      // field.
      id = R.id.llAddParts;
      LinearLayout llAddParts = rootView.findViewById(id);
      if (llAddParts == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups. A root that is not a LinearLayout
      // throws ClassCastException after the first five children are found, before llWorkingHours
      // and the later ids are checked. A missing child among the first five is still reported
      // first, as the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.llWorkingHours;
      LinearLayout llWorkingHours = rootView.findViewById(id);
      if (llWorkingHours == null) {
        break missingId;
      }

      id = R.id.llWorkingHoursFee;
      LinearLayout llWorkingHoursFee = rootView.findViewById(id);
      if (llWorkingHoursFee == null) {
        break missingId;
      }

      id = R.id.llWorkingHoursPrince;
      LinearLayout llWorkingHoursPrince = rootView.findViewById(id);
      if (llWorkingHoursPrince == null) {
        break missingId;
      }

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

      // Although its name starts like the radio buttons, this id is fetched as a RadioGroup. The
      // assignment casts the found view, so any other class under this id throws
      // ClassCastException.
      id = R.id.rbDiscountParts;
      RadioGroup rbDiscountParts = rootView.findViewById(id);
      if (rbDiscountParts == null) {
        break missingId;
      }

      id = R.id.rvParts;
      RecyclerView rvParts = rootView.findViewById(id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = rootView.findViewById(id);
      if (tvDiscountType == null) {
        break missingId;
      }

      // This is the last lookup. With every earlier child present, a missing tvDiscountTypeTitle
      // is the id the message names.
      id = R.id.tvDiscountTypeTitle;
      TextView tvDiscountTypeTitle = rootView.findViewById(id);
      if (tvDiscountTypeTitle == null) {
        break missingId;
      }

      // rootLayout is passed twice, as the first argument and as the seventh. The seventh is the
      // one that fills the rootView field.
      return new DiscountBinding(rootLayout, etDiscount, etWorkingHours, etWorkingHoursFee,
          etWorkingHoursPrice, llAddParts, rootLayout, llWorkingHours, llWorkingHoursFee,
          llWorkingHoursPrince, rbDirectReduction, rbDiscount, rbDiscountParts, rvParts,
          tvDiscountType, tvDiscountTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
