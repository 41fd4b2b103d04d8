/*
 * Binds an order follow-up list screen with an empty hint, two lists and three text-view buttons
 * under a LinearLayout root. bind resolves each child with a helper that throws on the first
 * absent id, naming it by the string passed in. The binding is constructed only after all six
 * lookups succeed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_order_follow_list_v2_fragment); bind looks up every view by id.
 */
public final class OnlineOrderFollowListV2FragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final RecyclerView rvOrderFollowList;

  @NonNull
  public final TextView btnOrderRefresh;

  @NonNull
  public final TextView btnOrderReject;

  @NonNull
  public final TextView btnStockOut;

  private OnlineOrderFollowListV2FragmentBinding(@NonNull LinearLayout root, @NonNull TextView tvEmptyHint, @NonNull RecyclerView rvOrderList, @NonNull RecyclerView rvOrderFollowList, @NonNull TextView btnOrderRefresh, @NonNull TextView btnOrderReject, @NonNull TextView btnStockOut) {
    this.root = root;
    this.tvEmptyHint = tvEmptyHint;
    this.rvOrderList = rvOrderList;
    this.rvOrderFollowList = rvOrderFollowList;
    this.btnOrderRefresh = btnOrderRefresh;
    this.btnOrderReject = btnOrderReject;
    this.btnStockOut = btnStockOut;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnlineOrderFollowListV2FragmentBinding bind(@NonNull View rootView) {
    // Order matters only for which missing view is reported first. tvEmptyHint is checked before
    // the lists and buttons.
    TextView tvEmptyHint = find(rootView, R.id.tvEmptyHint, "tvEmptyHint");
    RecyclerView rvOrderList = find(rootView, R.id.rvOrderList, "rvOrderList");
    RecyclerView rvOrderFollowList = find(rootView, R.id.rvOrderList, "rvOrderList");
    // The three buttons are typed as TextView, so any TextView subclass under these ids, Button
    // included, binds.
    TextView btnOrderRefresh = find(rootView, R.id.btnOrderRefresh, "btnOrderRefresh");
    TextView btnOrderReject = find(rootView, R.id.btnOrderReject, "btnOrderReject");
    TextView btnStockOut = find(rootView, R.id.btnStockOut, "btnStockOut");
    return new OnlineOrderFollowListV2FragmentBinding((LinearLayout) rootView, tvEmptyHint, rvOrderList, rvOrderFollowList, btnOrderRefresh, btnOrderReject, btnStockOut);
  }

  /**
   * This helper returns a non-null view or throws NullPointerException, so callers never test its
   * result.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
