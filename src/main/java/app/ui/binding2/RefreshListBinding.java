/*
 * Binds a refreshable list layout. bind requires a confirm button, a RecyclerView and a
 * SmartRefreshLayout under the given root, throws naming the first missing one, and keeps the
 * root, list and refresh layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class RefreshListBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bind passes the view found under R.id.btnConfirm as btnConfirm.
   */
  public RefreshListBinding(@NonNull LinearLayout root, @NonNull Button btnConfirm,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.root = root;
    this.recyclerView = rv;
    this.refreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The first null lookup breaks out with id still set, which the error path turns into a
      // resource name.
      id = R.id.btnConfirm;
      Button btnConfirm = view.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = view.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = view.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The LinearLayout cast throws ClassCastException
      // if the root is another type.
      return new RefreshListBinding((LinearLayout) view, btnConfirm, rv, smartRefreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
