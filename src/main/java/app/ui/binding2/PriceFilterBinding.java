/*
 * Binds a ConstraintLayout root holding two EditTexts, a RecyclerView and four TextViews. bind
 * requires all seven children in the order below. The constructor keeps only the two edit texts
 * and the RecyclerView as fields. The four text views must still be present, or bind throws.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class PriceFilterBinding {
  @NonNull
  public final RecyclerView rvBrandList;

  @NonNull
  public final EditText etMaxPrice;

  @NonNull
  public final EditText etMinPrice;

  public PriceFilterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etMaxPrice,
      @NonNull EditText etMinPrice, @NonNull RecyclerView rvBrandList, @NonNull TextView tvBrand,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrice, @NonNull TextView tvReset) {
    this.rvBrandList = rvBrandList;
    this.etMaxPrice = etMaxPrice;
    this.etMinPrice = etMinPrice;
  }

  @NonNull
  public static PriceFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    // Lookups start with the price inputs. If, for example, etMinPrice and tvReset are both
    // absent, the message names etMinPrice, because the search stops at the first gap.
    missingId: {
      id = R.id.etMaxPrice;
      EditText etMaxPrice = rootView.findViewById(id);
      if (etMaxPrice == null) {
        break missingId;
      }

      id = R.id.etMinPrice;
      EditText etMinPrice = rootView.findViewById(id);
      if (etMinPrice == null) {
        break missingId;
      }

      id = R.id.rvBrandList;
      RecyclerView rvBrandList = rootView.findViewById(id);
      if (rvBrandList == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another class that has every child fails with ClassCastException.
      return new PriceFilterBinding((ConstraintLayout) rootView, etMaxPrice, etMinPrice,
          rvBrandList, tvBrand, tvConfirm, tvPrice, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
