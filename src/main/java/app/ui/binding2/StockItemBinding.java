/*
 * Binds a list row whose root is a SwipeItemLayout from the app's address UI package. The row
 * holds two ConstraintLayouts, five TextViews, a vDelete LinearLayout and a plain viewLine View.
 * bind checks all nine children before casting the root. The constructor stores the root, vDelete
 * and the five text views as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.user.address.SwipeItemLayout;

public final class StockItemBinding {
  @NonNull
  public final LinearLayout vDelete;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvLockedStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvWarningStock;

  /**
   * Typed as SwipeItemLayout, so bind succeeds only when the root is of that class; the cast in
   * bind throws ClassCastException otherwise.
   */
  @NonNull
  public final SwipeItemLayout rootView;

  public StockItemBinding(@NonNull SwipeItemLayout rootView, @NonNull ConstraintLayout clDetail,
      @NonNull ConstraintLayout clEdit, @NonNull TextView tvAvailableStock,
      @NonNull TextView tvLockedStock, @NonNull TextView tvName, @NonNull TextView tvTotalStock,
      @NonNull TextView tvWarningStock, @NonNull LinearLayout vDelete, @NonNull View viewLine) {
    this.rootView = rootView;
    this.vDelete = vDelete;
    this.tvAvailableStock = tvAvailableStock;
    this.tvLockedStock = tvLockedStock;
    this.tvName = tvName;
    this.tvTotalStock = tvTotalStock;
    this.tvWarningStock = tvWarningStock;
  }

  @NonNull
  public static StockItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its id.
    int id;
    missingId: {
      // clDetail and clEdit must both exist for binding to succeed, although the returned object
      // exposes neither.
      id = R.id.clDetail;
      ConstraintLayout clDetail = rootView.findViewById(id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.clEdit;
      ConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.tvAvailableStock;
      TextView tvAvailableStock = rootView.findViewById(id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tvLockedStock;
      TextView tvLockedStock = rootView.findViewById(id);
      if (tvLockedStock == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = rootView.findViewById(id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tvWarningStock;
      TextView tvWarningStock = rootView.findViewById(id);
      if (tvWarningStock == null) {
        break missingId;
      }

      id = R.id.vDelete;
      LinearLayout vDelete = rootView.findViewById(id);
      if (vDelete == null) {
        break missingId;
      }

      // viewLine is fetched as a plain View and is required, so its absence alone makes bind
      // throw, while any view class under this id satisfies it.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to SwipeItemLayout happens only after all nine lookups pass.
      return new StockItemBinding((SwipeItemLayout) rootView, clDetail, clEdit, tvAvailableStock,
          tvLockedStock, tvName, tvTotalStock, tvWarningStock, vDelete, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
