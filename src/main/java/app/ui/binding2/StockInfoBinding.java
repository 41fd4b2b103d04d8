/*
 * Checks that a layout rooted in a LinearLayout contains seven named child views, and returns an
 * object holding the stock text views and two of the row containers. bind looks each ID up in turn
 * and stops at the first null. It then turns that ID into its resource name for the
 * NullPointerException message. A view of the wrong type fails the matching cast instead.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class StockInfoBinding {
  @NonNull
  public final LinearLayout llStockNumber;

  @NonNull
  public final LinearLayout llStockWarning;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvWarningStock;

  /**
   * After the root, the arguments follow bind's lookup order. llGoodsNumber takes the first slot,
   * so a direct call must keep that position.
   */
  public StockInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGoodsNumber,
      @NonNull LinearLayout llStockNumber, @NonNull LinearLayout llStockWarning,
      @NonNull TextView tvDesc, @NonNull TextView tvGoodsNum, @NonNull TextView tvTotalStock,
      @NonNull TextView tvWarningStock) {
    this.llStockNumber = llStockNumber;
    this.llStockWarning = llStockWarning;
    this.tvDesc = tvDesc;
    this.tvGoodsNum = tvGoodsNum;
    this.tvTotalStock = tvTotalStock;
    this.tvWarningStock = tvWarningStock;
  }

  @NonNull
  public static StockInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llGoodsNumber is looked up first, so a layout that lacks it fails here before any other
      // view is checked.
      id = R.id.llGoodsNumber;
      LinearLayout llGoodsNumber = (LinearLayout) rootView.findViewById(id);
      if (llGoodsNumber == null) {
        break missingId;
      }

      id = R.id.llStockNumber;
      LinearLayout llStockNumber = (LinearLayout) rootView.findViewById(id);
      if (llStockNumber == null) {
        break missingId;
      }

      id = R.id.llStockWarning;
      LinearLayout llStockWarning = (LinearLayout) rootView.findViewById(id);
      if (llStockWarning == null) {
        break missingId;
      }

      // findViewById searches only this root and its descendants. A tvDesc with the same ID in
      // some other, separate layout therefore cannot be picked up here.
      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = (TextView) rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = (TextView) rootView.findViewById(id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tvWarningStock;
      TextView tvWarningStock = (TextView) rootView.findViewById(id);
      if (tvWarningStock == null) {
        break missingId;
      }

      return new StockInfoBinding((LinearLayout) rootView, llGoodsNumber, llStockNumber,
          llStockWarning, tvDesc, tvGoodsNum, tvTotalStock, tvWarningStock);
    }
    // id holds the value set just before the failed lookup. For example, it is R.id.tvTotalStock
    // when the first five views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
