/*
 * Binds a search bar under a LinearLayout root: a text input, a search label and a clear icon.
 * bind looks up five children in a fixed order and throws, naming the first missing id. The frame
 * layout and the customer search row must exist but are not stored, so callers reach only the
 * input, the label and the clear icon.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class SearchBarBinding2 {

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView clearSearch;

  public SearchBarBinding2(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvSearch,
      @NonNull ImageView vClearSearch, @NonNull LinearLayout vSearchCustomer) {
    this.searchInput = etSearch;
    this.searchText = tvSearch;
    // The clear control is an ImageView found under R.id.vClearSearch, despite the v prefix that
    // other ids here use for layouts.
    this.clearSearch = vClearSearch;
  }

  public static SearchBarBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vClearSearch;
      ImageView vClearSearch = rootView.findViewById(id);
      if (vClearSearch == null) {
        break missingId;
      }

      id = R.id.vSearchCustomer;
      LinearLayout vSearchCustomer = rootView.findViewById(id);
      if (vSearchCustomer == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SearchBarBinding2((LinearLayout) rootView, etSearch, frameLayout, tvSearch,
          vClearSearch, vSearchCustomer);
    }
    // For example, if every view but vSearchCustomer is present, id holds R.id.vSearchCustomer and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
