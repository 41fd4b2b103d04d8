/*
 * Binds a refreshable list screen: bind finds a RecyclerView and the refresh container under a
 * LinearLayout root and keeps all three in final fields. A labelled block keeps the last tried ID
 * in id, so a missing child exits through one throw that names its resource. The root is cast only
 * after both lookups succeed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.lorneno.merchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Hand-written view binding of the views ServiceCenterFragmentBinding's callers read (no inflate: bind an inflated view).
 */
public final class ServiceCenterFragmentBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ServiceCenterFragmentBinding(@NonNull LinearLayout root, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.rv = rv;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Typed as View though the field is a LinearLayout, so callers needing LinearLayout methods
   * should read root directly.
   */
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ServiceCenterFragmentBinding bind(@NonNull View view) {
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

      return new ServiceCenterFragmentBinding((LinearLayout) view, rv, refreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
