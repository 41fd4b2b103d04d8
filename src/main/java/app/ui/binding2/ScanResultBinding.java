/*
 * Binds a scan result layout. bind requires two TextView buttons and a RecyclerView under the root
 * and returns an instance exposing the confirm button and the list. The first id with no matching
 * view is named in a NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class ScanResultBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ScanResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAgainScan,
      @NonNull TextView confirmButton, @NonNull RecyclerView recyclerView) {
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ScanResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // A break leaves id set to the lookup that came back null, for the message after the block.
    missingId: {
      id = R.id.btnAgainScan;
      TextView btnAgainScan = (TextView) rootView.findViewById(id);
      if (btnAgainScan == null) {
        break missingId;
      }

      // The view under R.id.btnConfirm is stored as confirmButton and typed TextView, so a plain
      // TextView is enough here.
      id = R.id.btnConfirm;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The list is found under the short id rv and exposed as recyclerView.
      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all three lookups succeed.
      return new ScanResultBinding((LinearLayout) rootView, btnAgainScan, confirmButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
