/*
 * Binds a refreshable list whose root is a FrameLayout: bind requires a RecyclerView at R.id.rv
 * and a SmartRefreshLayout at R.id.smartRefreshLayout, checks them in that order and exposes both
 * as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class RefreshListBinding3 {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public RefreshListBinding3(FrameLayout rootView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static RefreshListBinding3 bind(View rootView) {
    int id;
    missingId: {
      // If rv is missing, id stays R.id.rv and the refresh layout is never searched, so the
      // exception reports rv alone.
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView != null) {
        id = R.id.smartRefreshLayout;
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smartRefreshLayout);
        if (refreshLayout != null) {
          return new RefreshListBinding3((FrameLayout) rootView, recyclerView, refreshLayout);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
