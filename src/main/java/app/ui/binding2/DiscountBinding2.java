/*
 * Binds the views of a discount form whose root LinearLayout is handed back as addPartsLayout,
 * while the R.id.llAddParts child goes to the constructor's addPartsContainer parameter. bind
 * finds each required child in a fixed order, stops at the first null and throws a
 * NullPointerException naming that resource. When every child is present, it passes them to the
 * constructor, which exposes six views as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class DiscountBinding2 {
  public final EditText discountEditText;

  /**
   * Holds the root view itself, not the view with id llAddParts.
   */
  public final LinearLayout addPartsLayout;

  /**
   * Looked up under R.id.rgDiscountParts.
   */
  public final RadioGroup discountRadioGroup;

  public final RecyclerView partsRecyclerView;

  public final TextView discountTypeTextView;

  public final TextView discountTypeTitleTextView;

  /**
   * bind passes the same object as both rootView and addPartsLayout.
   */
  public DiscountBinding2(LinearLayout rootView, EditText discountEditText,
      LinearLayout addPartsContainer, LinearLayout addPartsLayout,
      RadioButton directReductionRadioButton, RadioButton discountRadioButton,
      RadioGroup discountRadioGroup, RecyclerView partsRecyclerView,
      TextView discountTypeTextView, TextView discountTypeTitleTextView) {
    this.discountEditText = discountEditText;
    this.addPartsLayout = addPartsLayout;
    this.discountRadioGroup = discountRadioGroup;
    this.partsRecyclerView = partsRecyclerView;
    this.discountTypeTextView = discountTypeTextView;
    this.discountTypeTitleTextView = discountTypeTitleTextView;
  }

  public static DiscountBinding2 bind(View rootView) {
    int id;
    // id is reassigned before each lookup so that, on the first null, it names the missing view
    // and later lookups are skipped; for example, without rbDiscount the walk stops with id equal
    // to R.id.rbDiscount.
    missingId: {
      id = R.id.etDiscount;
      EditText discountEditText = rootView.findViewById(R.id.etDiscount);
      if (discountEditText != null) {
        id = R.id.llAddParts;
        LinearLayout addPartsContainer = rootView.findViewById(R.id.llAddParts);
        if (addPartsContainer != null) {
          // the root view itself is exposed as addPartsLayout
          LinearLayout addPartsLayout = (LinearLayout) rootView;
          // The root cast above runs before the radio buttons are looked up, so a root that is not
          // a LinearLayout throws ClassCastException even when later views are missing.
          id = R.id.rbDirectReduction;
          RadioButton directReductionRadioButton = rootView.findViewById(R.id.rbDirectReduction);
          if (directReductionRadioButton != null) {
            id = R.id.rbDiscount;
            RadioButton discountRadioButton = rootView.findViewById(R.id.rbDiscount);
            if (discountRadioButton != null) {
              id = R.id.rgDiscountParts;
              RadioGroup discountRadioGroup = rootView.findViewById(R.id.rgDiscountParts);
              if (discountRadioGroup != null) {
                id = R.id.rvParts;
                RecyclerView partsRecyclerView = rootView.findViewById(R.id.rvParts);
                if (partsRecyclerView != null) {
                  id = R.id.tvDiscountType;
                  TextView discountTypeTextView = rootView.findViewById(R.id.tvDiscountType);
                  if (discountTypeTextView != null) {
                    id = R.id.tvDiscountTypeTitle;
                    TextView discountTypeTitleTextView = rootView.findViewById(R.id.tvDiscountTypeTitle);
                    if (discountTypeTitleTextView != null) {
                      // Reached only after all eight child lookups have returned non-null.
                      return new DiscountBinding2(addPartsLayout, discountEditText, addPartsContainer, addPartsLayout, directReductionRadioButton, discountRadioButton, discountRadioGroup, partsRecyclerView, discountTypeTextView, discountTypeTitleTextView);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Reached only through the break, with id still set to the failed lookup; the resource name in
    // package:type/entry form goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
