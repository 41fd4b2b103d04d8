/*
 * Binds a LinearLayout root holding a header text and a restricted row with its label; bind
 * requires all three and throws on the first missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_activity); bind looks up every view by id.
 */
public final class DetailV1SectionBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView restrictedRowLabel;

  @NonNull
  public final LinearLayout restrictedRow;

  private DetailV1SectionBinding(@NonNull LinearLayout root, @NonNull TextView header, @NonNull TextView restrictedRowLabel, @NonNull LinearLayout restrictedRow) {
    this.root = root;
    this.header = header;
    this.restrictedRowLabel = restrictedRowLabel;
    this.restrictedRow = restrictedRow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailV1SectionBinding bind(@NonNull View rootView) {
    // Lookup order is header, restrictedRowLabel, restrictedRow. When several are absent, the
    // error names the earliest, for example Missing required view with ID: header.
    TextView header = find(rootView, R.id.header, "header");
    TextView restrictedRowLabel = find(rootView, R.id.restrictedRowLabel, "restrictedRowLabel");
    LinearLayout restrictedRow = find(rootView, R.id.restrictedRow, "restrictedRow");
    return new DetailV1SectionBinding((LinearLayout) rootView, header, restrictedRowLabel, restrictedRow);
  }

  /**
   * The error uses the name argument, not a resource lookup, so the name must be kept matching the
   * id by hand.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
