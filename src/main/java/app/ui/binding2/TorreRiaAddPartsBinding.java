/*
 * Gives typed access to the parts section of the quotation form: a parts RecyclerView, a discount
 * row and a working-hours block with hours, price per hour and a total text. bind receives the
 * section root found by the parent binding, resolves each id within that subtree and then casts
 * the root. Two pairs of fields are bound to the same id and hold one view each.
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
public final class TorreRiaAddPartsBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found by R.id.llContent, the same as llContent, so partsDetailLayout and llContent are one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout partsDetailLayout;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * rgDiscountType and discountTypeGroup are both resolved from R.id.rgDiscountType and so refer
   * to the same RadioGroup.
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

  /**
   * The working-hours block: hours and price per hour are EditTexts, and workingHoursTotal is a
   * TextView, so the total is shown as text and is not an input.
   */
  @NonNull
  public final LinearLayout workingHoursLayout;

  @NonNull
  public final EditText etWorkingHours;

  @NonNull
  public final LinearLayout workingHoursPriceLayout;

  @NonNull
  public final EditText etWorkingHoursPrice;

  @NonNull
  public final LinearLayout workingHoursTotalLayout;

  @NonNull
  public final TextView workingHoursTotal;

  private TorreRiaAddPartsBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent, @NonNull LinearLayout partsDetailLayout, @NonNull RecyclerView rvParts, @NonNull LinearLayout discountLayout, @NonNull RadioGroup rgDiscountType, @NonNull RadioGroup discountTypeGroup, @NonNull TextView tvDiscountLabel, @NonNull EditText etDiscount, @NonNull TextView tvDiscountUnit, @NonNull LinearLayout workingHoursLayout, @NonNull EditText etWorkingHours, @NonNull LinearLayout workingHoursPriceLayout, @NonNull EditText etWorkingHoursPrice, @NonNull LinearLayout workingHoursTotalLayout, @NonNull TextView workingHoursTotal) {
    this.root = root;
    this.llContent = llContent;
    this.partsDetailLayout = partsDetailLayout;
    this.rvParts = rvParts;
    this.discountLayout = discountLayout;
    this.rgDiscountType = rgDiscountType;
    this.discountTypeGroup = discountTypeGroup;
    this.tvDiscountLabel = tvDiscountLabel;
    this.etDiscount = etDiscount;
    this.tvDiscountUnit = tvDiscountUnit;
    this.workingHoursLayout = workingHoursLayout;
    this.etWorkingHours = etWorkingHours;
    this.workingHoursPriceLayout = workingHoursPriceLayout;
    this.etWorkingHoursPrice = etWorkingHoursPrice;
    this.workingHoursTotalLayout = workingHoursTotalLayout;
    this.workingHoursTotal = workingHoursTotal;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups stop at the first missing id; because each search is scoped to rootView, ids such as
   * llContent or rgDiscountType resolve to this section's views, not to the equipment section's.
   */
  @NonNull
  public static TorreRiaAddPartsBinding bind(@NonNull View rootView) {
    LinearLayout llContent = find(rootView, R.id.llContent, "llContent");
    LinearLayout partsDetailLayout = find(rootView, R.id.llContent, "llContent");
    RecyclerView rvParts = find(rootView, R.id.rvParts, "rvParts");
    LinearLayout discountLayout = find(rootView, R.id.discountLayout, "discountLayout");
    RadioGroup rgDiscountType = find(rootView, R.id.rgDiscountType, "rgDiscountType");
    RadioGroup discountTypeGroup = find(rootView, R.id.rgDiscountType, "rgDiscountType");
    TextView tvDiscountLabel = find(rootView, R.id.tvDiscountLabel, "tvDiscountLabel");
    EditText etDiscount = find(rootView, R.id.etDiscount, "etDiscount");
    TextView tvDiscountUnit = find(rootView, R.id.tvDiscountUnit, "tvDiscountUnit");
    LinearLayout workingHoursLayout = find(rootView, R.id.workingHoursLayout, "workingHoursLayout");
    EditText etWorkingHours = find(rootView, R.id.etWorkingHours, "etWorkingHours");
    LinearLayout workingHoursPriceLayout = find(rootView, R.id.workingHoursPriceLayout, "workingHoursPriceLayout");
    EditText etWorkingHoursPrice = find(rootView, R.id.etWorkingHoursPrice, "etWorkingHoursPrice");
    LinearLayout workingHoursTotalLayout = find(rootView, R.id.workingHoursTotalLayout, "workingHoursTotalLayout");
    TextView workingHoursTotal = find(rootView, R.id.workingHoursTotal, "workingHoursTotal");
    return new TorreRiaAddPartsBinding((LinearLayout) rootView, llContent, partsDetailLayout, rvParts, discountLayout, rgDiscountType, discountTypeGroup, tvDiscountLabel, etDiscount, tvDiscountUnit, workingHoursLayout, etWorkingHours, workingHoursPriceLayout, etWorkingHoursPrice, workingHoursTotalLayout, workingHoursTotal);
  }

  /**
   * findViewById returns the first match in depth-first order starting at rootView itself; if an
   * id repeats inside this subtree, only the first view is returned.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
