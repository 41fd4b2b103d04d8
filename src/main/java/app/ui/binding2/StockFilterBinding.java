/*
 * Exposes the three stock radio buttons and their RadioGroup from a layout whose root must be a
 * FrameLayout. bind finds five views by id and leaves the labeled block at the first null, then
 * throws a NullPointerException that names that id by its resource name. The inner view with id
 * frameLayout is required just like the radio buttons.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Each field holds the view passed to the constructor and is never null when the object is built
 * by bind.
 */
public final class StockFilterBinding {
  @NonNull
  public final RadioButton availableStockButton;

  @NonNull
  public final RadioButton lockedStockButton;

  @NonNull
  public final RadioButton totalStockButton;

  @NonNull
  public final RadioGroup stockGroup;

  public StockFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull RadioButton rbAvailableStock, @NonNull RadioButton rbLockedStock,
      @NonNull RadioButton rbTotalStock, @NonNull RadioGroup rgStock) {
    this.availableStockButton = rbAvailableStock;
    this.lockedStockButton = rbLockedStock;
    this.totalStockButton = rbTotalStock;
    this.stockGroup = rgStock;
  }

  @NonNull
  public static StockFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rbAvailableStock;
      RadioButton rbAvailableStock = rootView.findViewById(id);
      if (rbAvailableStock == null) {
        break missingId;
      }

      id = R.id.rbLockedStock;
      RadioButton rbLockedStock = rootView.findViewById(id);
      if (rbLockedStock == null) {
        break missingId;
      }

      id = R.id.rbTotalStock;
      RadioButton rbTotalStock = rootView.findViewById(id);
      if (rbTotalStock == null) {
        break missingId;
      }

      id = R.id.rgStock;
      RadioGroup rgStock = rootView.findViewById(id);
      if (rgStock == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. For example, if rbLockedStock is absent, the
      // break happens with id set to R.id.rbLockedStock and this line is skipped.
      return new StockFilterBinding((FrameLayout) rootView, frameLayout, rbAvailableStock,
          rbLockedStock, rbTotalStock, rgStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
