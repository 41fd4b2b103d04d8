/*
 * Binds a layout whose root is itself a TextView. bind rejects null and casts the root, so text is
 * the root view and no child lookup occurs.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

public final class SimpleTextBinding {
  public final TextView text;

  public SimpleTextBinding(TextView rootView, TextView simpleText) {
    this.text = simpleText;
  }

  public static SimpleTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView simpleText = (TextView) rootView;

    return new SimpleTextBinding((TextView) rootView, simpleText);
  }
}
