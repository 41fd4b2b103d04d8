/*
 * Binds a plain refreshable list: a RecyclerView inside a SmartRefreshLayout, under a LinearLayout
 * root. bind needs both children and throws, naming the first one that is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class RefreshListBinding2 {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.recyclerView = rv;
    this.refreshLayout = smartRefreshLayout;
  }

  public static RefreshListBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a non-LinearLayout root with both children throws
      // ClassCastException.
      return new RefreshListBinding2((LinearLayout) rootView, rv, smartRefreshLayout);
    }
    // For example, if rv is found and smartRefreshLayout is not, id is R.id.smartRefreshLayout and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
