/*
 * Binds a three-view member row: the avatar, the name and a VIP label, all required. bind records
 * each id before its lookup and breaks out of a labeled block on the first null, so one shared
 * throw names the missing view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * The root must be a TableLayout, unlike the LinearLayout roots of the other bindings here.
 */
public final class MemberListItemBinding {
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  /**
   * rootView is accepted but not stored.
   */
  public MemberListItemBinding(@NonNull TableLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull TextView tvName, @NonNull TextView tvVip) {
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvVip = tvVip;
  }

  /**
   * A root of any other type fails with ClassCastException, even after all three lookups succeed.
   */
  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported after the block.
    int id;
    // Leaving this block by break is the only way to reach the throw below, because the success
    // path returns from inside it.
    missingId: {
      id = R.id.ivAvatar;
      RoundImageView ivAvatar = (RoundImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      return new MemberListItemBinding((TableLayout) rootView, ivAvatar, tvName, tvVip);
    }
    // For example, if tvVip is absent, id still holds R.id.tvVip here, and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
