/*
 * Binds a location list layout whose root is a LinearLayout. bind looks up two buttons, a
 * RecyclerView and a SmartRefreshLayout under that root and passes them to the constructor, which
 * exposes the root, the list and the refresh container as public fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class LocationListBinding {
  /**
   * Holds the same object that was passed to bind, after the cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public LocationListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddLocation,
      @NonNull Button btnTransferLocation, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LocationListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAddLocation;
      Button btnAddLocation = rootView.findViewById(id);
      if (btnAddLocation == null) {
        break missingId;
      }

      id = R.id.btnTransferLocation;
      Button btnTransferLocation = rootView.findViewById(id);
      if (btnTransferLocation == null) {
        break missingId;
      }

      // The list is looked up under R.id.rv, an id that differs from the field name, so a change
      // to that id in the layout has to be made on this line too.
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Searched under the root given to bind, so only a view with this id inside that layout can
      // satisfy the lookup.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All four views are present at this point; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new LocationListBinding((LinearLayout) rootView, btnAddLocation, btnTransferLocation,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
