/*
 * Binds a logistics section whose root must be a LinearLayout. bind looks up a content container
 * and three text views by ID in a fixed order and throws a NullPointerException naming the first
 * one that is missing. Otherwise it casts the root and hands everything to a private constructor,
 * which stores each reference in a public final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorneno.merchant.R;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderDetailLayoutLogisticsBinding {

  /**
   * The root LinearLayout itself, returned by getRoot; it is never looked up by ID.
   */
  public final LinearLayout root;

  public final LinearLayout content;
  public final TextView stateText;
  public final TextView acceptTimeText;
  public final TextView acceptStationText;

  private OrderDetailLayoutLogisticsBinding(LinearLayout root, LinearLayout content, TextView stateText, TextView acceptTimeText, TextView acceptStationText) {
    this.root = root;
    this.content = content;
    this.stateText = stateText;
    this.acceptTimeText = acceptTimeText;
    this.acceptStationText = acceptStationText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static OrderDetailLayoutLogisticsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The view with ID tvState is stored in the field stateText; the field names here differ
      // from the IDs they come from.
      id = R.id.tvState;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tvAcceptTime;
      TextView acceptTimeText = rootView.findViewById(id);
      if (acceptTimeText == null) {
        break missingId;
      }

      id = R.id.tvAcceptStation;
      TextView acceptStationText = rootView.findViewById(id);
      if (acceptStationText == null) {
        break missingId;
      }

      return new OrderDetailLayoutLogisticsBinding((LinearLayout) rootView, content, stateText, acceptTimeText, acceptStationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
