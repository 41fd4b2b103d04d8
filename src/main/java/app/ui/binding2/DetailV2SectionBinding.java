/*
 * Resolves three nested LinearLayout containers (content, optional and optional extra) under an
 * inflated LinearLayout root and exposes them as final fields. bind builds the only instances: it
 * finds all three by id, throws on the first one missing, and then casts the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout online_quotation_detail_v2_activity); bind looks up every view by id.
 */
public final class DetailV2SectionBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutOptional;

  @NonNull
  public final LinearLayout layoutOptionalExtra;

  private DetailV2SectionBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutOptional, @NonNull LinearLayout layoutOptionalExtra) {
    this.root = root;
    this.layoutContent = layoutContent;
    this.layoutOptional = layoutOptional;
    this.layoutOptionalExtra = layoutOptionalExtra;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * All three containers are required. A layout that omits either optional container cannot be
   * bound, despite the names.
   */
  @NonNull
  public static DetailV2SectionBinding bind(@NonNull View rootView) {
    LinearLayout layoutContent = find(rootView, R.id.layoutContent, "layoutContent");
    LinearLayout layoutOptional = find(rootView, R.id.layoutOptional, "layoutOptional");
    LinearLayout layoutOptionalExtra = find(rootView, R.id.layoutOptionalExtra, "layoutOptionalExtra");
    return new DetailV2SectionBinding((LinearLayout) rootView, layoutContent, layoutOptional, layoutOptionalExtra);
  }

  /**
   * Throws as soon as findViewById returns null. The caller therefore never sees a partly filled
   * binding.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
