/*
 * Gives typed access to the staff list screen. bind looks up the RecyclerView, the
 * SmartRefreshLayout and the confirm button under an inflated root, in that order, and returns
 * them with the root cast to LinearLayout. The first lookup that yields null ends the labelled
 * block and is reported by resource name. getRoot returns the same object as the root field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Hand-written view binding of the views StaffManagerActivityBinding's callers read (no inflate: bind an inflated view).
 */
public final class StaffManagerActivityBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed a null check
   * before it is stored.
   */
  private StaffManagerActivityBinding(@NonNull LinearLayout root, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout refreshLayout, @NonNull Button btnConfirm) {
    this.root = root;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static StaffManagerActivityBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = view.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = view.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = view.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new StaffManagerActivityBinding((LinearLayout) view, rv, refreshLayout, btnConfirm);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
