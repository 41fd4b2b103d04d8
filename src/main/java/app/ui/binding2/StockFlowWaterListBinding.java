/*
 * Binds a stock flow list layout whose root is a FrameLayout. bind finds the RecyclerView and the
 * SmartRefreshLayout under that root, and the constructor keeps both as public fields for callers.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class StockFlowWaterListBinding {
  @NonNull
  public final RecyclerView flowWaterList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public StockFlowWaterListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView flowWaterList, @NonNull SmartRefreshLayout refreshLayout) {
    this.flowWaterList = flowWaterList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static StockFlowWaterListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The list is checked before the refresh layout, so if both are missing, the error names
      // rvStockFlowingWaterList.
      id = R.id.rvStockFlowingWaterList;
      RecyclerView flowWaterList = rootView.findViewById(id);
      if (flowWaterList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must also be a FrameLayout, or the cast throws.
      return new StockFlowWaterListBinding((FrameLayout) rootView, flowWaterList, refreshLayout);
    }
    // A missing refresh layout yields a message ending in its "package:id/smartRefreshLayout"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
