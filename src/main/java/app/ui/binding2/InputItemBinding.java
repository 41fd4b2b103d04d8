/*
 * Resolves the child views of a layout whose root must be a RelativeLayout and returns them as
 * public final fields. bind calls findViewById once per ID in a fixed order. The first lookup that
 * returns null aborts the bind with a NullPointerException naming that ID; on success, the
 * constructor only stores the references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

public final class InputItemBinding {
  /**
   * This is the same object passed to bind, now typed as RelativeLayout, so no further cast is
   * needed to use it as one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * It is declared and cast as a plain TextView, so the view under et_content may be any TextView
   * subclass. Calls specific to EditText need their own cast.
   */
  @NonNull
  public final TextView etContent;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * It is fetched as a plain View with no cast, so any view type under line_bottom satisfies bind.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every argument, including the root, is kept (llContent for CommonLableLayout's margins).
   */
  public InputItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView etContent,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivRight, @NonNull ImageView ivRightIcon,
      @NonNull View lineBottom, @NonNull LinearLayout llContent, @NonNull LinearLayout llTop,
      @NonNull TextView tvDesc, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.lineBottom = lineBottom;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvDesc = tvDesc;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InputItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the fixed order below. When several IDs are absent, only the first one
      // in this order is reported.
      id = R.id.et_content;
      TextView etContent = (TextView) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = (ImageView) rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = (ImageView) rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // With no cast here, this lookup can fail only by returning null, never by
      // ClassCastException.
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten children were found. The root cast can still throw
      // ClassCastException if the layout root is not a RelativeLayout.
      return new InputItemBinding((RelativeLayout) rootView, etContent, ivLeftIcon, ivRight,
          ivRightIcon, lineBottom, llContent, llTop, tvDesc, tvRight, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
