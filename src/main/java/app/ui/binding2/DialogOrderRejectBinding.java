/*
 * Binds the single text input of an order-reject dialog to its LinearLayout root. bind finds
 * etContent, throws if it is absent, and then casts the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Hand-written view binding (layout dialog_order_reject); bind looks up every view by id.
 */
public final class DialogOrderRejectBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etContent;

  private DialogOrderRejectBinding(@NonNull LinearLayout root, @NonNull EditText etContent) {
    this.root = root;
    this.etContent = etContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The root cast comes after the etContent lookup, so a missing input is reported before a wrong
   * root type.
   */
  @NonNull
  public static DialogOrderRejectBinding bind(@NonNull View rootView) {
    EditText etContent = find(rootView, R.id.etContent, "etContent");
    return new DialogOrderRejectBinding((LinearLayout) rootView, etContent);
  }

  private static <V extends View> V find(View rootView, int id, String name) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + name);
    }
    return view;
  }
}
