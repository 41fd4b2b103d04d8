/*
 * Binds an equipment list screen. bind looks for a button, a RecyclerView and a SmartRefreshLayout
 * under the root, in that order. On success it returns an instance exposing the root, the list and
 * the refresh layout as final fields. The first id with no matching view ends the lookups and is
 * named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorneno.merchant.R;

public final class EquipmentListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public EquipmentListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddDevice,
      @NonNull RecyclerView rvEquipmentList, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.equipmentList = rvEquipmentList;
    this.refreshLayout = smartRefreshLayout;
  }

  @NonNull
  public static EquipmentListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Any break jumps past the return to the error lines below. id still holds the id that came
    // back null, so with the button present but the list absent the message names rvEquipmentList.
    missingId: {
      id = R.id.btnAddDevice;
      Button btnAddDevice = (Button) rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.rvEquipmentList;
      RecyclerView rvEquipmentList = (RecyclerView) rootView.findViewById(id);
      if (rvEquipmentList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A root of another
      // type therefore throws ClassCastException only when every child is present.
      return new EquipmentListBinding((LinearLayout) rootView, btnAddDevice, rvEquipmentList,
          smartRefreshLayout);
    }
    // Runs only after a break, and reports the last id that was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
