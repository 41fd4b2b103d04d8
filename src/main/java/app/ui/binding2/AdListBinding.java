/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes the root and its ad list. bind
 * looks up each required child by ID in a fixed order and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the first ID it could not
 * find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class AdListBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView adList;

  public AdListBinding(LinearLayout rootLayout, Button btnAddAd, RecyclerView rvAdList) {
    this.rootLayout = rootLayout;
    this.adList = rvAdList;
  }

  public static AdListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddAd;
      Button btnAddAd = rootView.findViewById(id);
      if (btnAddAd == null) {
        break missingId;
      }

      id = R.id.rvAdList;
      RecyclerView rvAdList = rootView.findViewById(id);
      if (rvAdList == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new AdListBinding((LinearLayout) rootView, btnAddAd, rvAdList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
