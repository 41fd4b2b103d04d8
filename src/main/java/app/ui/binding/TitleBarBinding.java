/*
 * Holds the views of the title bar layout. bind looks up each required child by id in a fixed
 * order and builds the binding, or throws NullPointerException naming the first id it cannot find.
 * The root view must be a ConstraintLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class TitleBarBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivRight;

  public final TextView tvTitle;

  public final View vBack;

  public final LinearLayout vLeft;

  public final LinearLayout vRight;

  public final LinearLayout vTitle;

  public TitleBarBinding(ConstraintLayout rootView, View bottomLine,
      ImageView ivRight, TextView rightText,
      TextView tvTitle, View vBack, LinearLayout vLeft, LinearLayout vRight,
      LinearLayout vTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
    this.vBack = vBack;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTitle = vTitle;
  }

  public static TitleBarBinding bind(View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Every break jumps past the return to the error path; the block itself always ends in the
    // return.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.v_left;
      LinearLayout vLeft = rootView.findViewById(id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      LinearLayout vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.v_title;
      LinearLayout vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((ConstraintLayout) rootView, bottomLine, ivRight, rightText,
          tvTitle, vBack, vLeft, vRight, vTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
