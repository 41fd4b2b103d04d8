/*
 * Binds a single add button inside a FrameLayout root. bind delegates the lookup to find, which
 * throws when the view is absent. It then casts the root and builds the instance.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout photo_add_item_layout); bind looks up every view by id.
 */
public final class PhotoAddItemLayoutBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView btnAdd;

  private PhotoAddItemLayoutBinding(@NonNull FrameLayout root, @NonNull ImageView btnAdd) {
    this.root = root;
    this.btnAdd = btnAdd;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoAddItemLayoutBinding bind(@NonNull View rootView) {
    // The view type comes from this assignment, so a view of another class under btnAdd throws
    // ClassCastException here, not inside find.
    ImageView btnAdd = find(rootView, R.id.btnAdd, "btnAdd");
    return new PhotoAddItemLayoutBinding((FrameLayout) rootView, btnAdd);
  }

  /**
   * The message uses the name passed in rather than the resource name, so the name argument must
   * match the id for the error to stay meaningful.
   */
  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
