/*
 * Binds the Mine tab's layout in one pass and reports the first missing view by its full resource
 * name. bind walks the ids in a fixed order inside a labeled block and records each id in a local
 * before its lookup. Any null breaks out of the block, and the code after it turns the recorded id
 * into the message. The block returns a binding only when all thirteen lookups succeed, with the
 * included title bar bound through TitleBarBinding.bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.TitleBarBinding;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.RoundImageView;

/**
 * Views of the Mine tab (layout user_fragment, root a FrameLayout) that UserFragment and
 * UserDelegate use; MineFragmentBinding binds the same layout but drops the address row, the
 * divider and the role-change text.
 */
public final class UserFragmentBinding {
  public final @NonNull FrameLayout rootView;
  public final @NonNull TitleBarBinding includeTitle;
  public final @NonNull RoundImageView avatar;
  public final @NonNull TextView name;
  public final @NonNull TextView phone;
  public final @NonNull TextView distributorName;
  public final @NonNull TextView storeVip;
  public final @NonNull Button buyVipButton;
  public final @NonNull LinearLayout changeRoleLayout;
  public final @NonNull TextView changeRoleText;
  public final @NonNull TextView role;
  public final @NonNull View addressRow;
  public final @NonNull View divider;
  public final @NonNull ListenableScrollView scrollView;

  public UserFragmentBinding(@NonNull FrameLayout rootView, @NonNull TitleBarBinding includeTitle,
      @NonNull RoundImageView avatar, @NonNull TextView name, @NonNull TextView phone,
      @NonNull TextView distributorName, @NonNull TextView storeVip, @NonNull Button buyVipButton,
      @NonNull LinearLayout changeRoleLayout, @NonNull TextView changeRoleText,
      @NonNull TextView role, @NonNull View addressRow, @NonNull View divider,
      @NonNull ListenableScrollView scrollView) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.avatar = avatar;
    this.name = name;
    this.phone = phone;
    this.distributorName = distributorName;
    this.storeVip = storeVip;
    this.buyVipButton = buyVipButton;
    this.changeRoleLayout = changeRoleLayout;
    this.changeRoleText = changeRoleText;
    this.role = role;
    this.addressRow = addressRow;
    this.divider = divider;
    this.scrollView = scrollView;
  }

  public static @NonNull UserFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that came
    // back null.
    int id;
    // Labels live in their own namespace, so this one does not clash with the missingId String
    // below. A break skips the return and lands on the throw. For example, with no tvPhone view,
    // id is R.id.tvPhone at the break, tvDistributorName and later ids are never looked up, and
    // the message ends with that id's full resource name.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) break missingId;
      TitleBarBinding titleBinding = TitleBarBinding.bind(includeTitle);
      id = R.id.ivAvatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) break missingId;
      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) break missingId;
      id = R.id.tvPhone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) break missingId;
      id = R.id.tvDistributorName;
      TextView distributorName = rootView.findViewById(id);
      if (distributorName == null) break missingId;
      id = R.id.tvStoreVip;
      TextView storeVip = rootView.findViewById(id);
      if (storeVip == null) break missingId;
      id = R.id.btnBuyVip;
      Button buyVipButton = rootView.findViewById(id);
      if (buyVipButton == null) break missingId;
      id = R.id.llChangeRole;
      LinearLayout changeRoleLayout = rootView.findViewById(id);
      if (changeRoleLayout == null) break missingId;
      id = R.id.tvChangeRole;
      TextView changeRoleText = rootView.findViewById(id);
      if (changeRoleText == null) break missingId;
      id = R.id.tvRole;
      TextView role = rootView.findViewById(id);
      if (role == null) break missingId;
      id = R.id.trAddress;
      View addressRow = rootView.findViewById(id);
      if (addressRow == null) break missingId;
      id = R.id.vDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) break missingId;
      id = R.id.scrollView;
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) break missingId;
      // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
      return new UserFragmentBinding((FrameLayout) rootView, titleBinding, avatar, name, phone,
          distributorName, storeVip, buyVipButton, changeRoleLayout, changeRoleText, role,
          addressRow, divider, scrollView);
    }
    // getResourceName returns the full package:type/entry name; an id unknown to these resources
    // would make it throw Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
