/*
 * Binds a user info layout: bind requires a RoundImageView at R.id.rivHeader, then text views at
 * R.id.tvName and R.id.tvPhone, and keeps the two text views as public fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class UserInfoBinding {
  public final TextView nameTextView;

  public final TextView phoneTextView;

  public UserInfoBinding(LinearLayout rootView, RoundImageView headerImageView,
      TextView nameTextView, TextView phoneTextView) {
    this.nameTextView = nameTextView;
    this.phoneTextView = phoneTextView;
  }

  public static UserInfoBinding bind(View rootView) {
    int id;
    missingId: {
      // The header image is checked first, so a missing rivHeader is reported even if the text
      // views are present; a view of another type there throws ClassCastException.
      id = R.id.rivHeader;
      RoundImageView headerImageView = rootView.findViewById(R.id.rivHeader);
      if (headerImageView != null) {
        id = R.id.tvName;
        TextView nameTextView = rootView.findViewById(R.id.tvName);
        if (nameTextView != null) {
          id = R.id.tvPhone;
          TextView phoneTextView = rootView.findViewById(R.id.tvPhone);
          if (phoneTextView != null) {
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new UserInfoBinding((LinearLayout) rootView, headerImageView, nameTextView, phoneTextView);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
