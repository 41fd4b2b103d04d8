/*
 * Collects the views of a screen root into typed final fields, including a nested TitleBarBinding
 * for the included title bar. bind runs a fixed sequence of lookups under the root and leaves the
 * labelled block on the first null result. The resource name of that ID then goes into a
 * NullPointerException. If every view is found, the root is cast to FrameLayout and all views go
 * to the constructor, whose argument order must match the call at the end of bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.TitleBarBinding;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.ListenableScrollView;
import library.common.framework.ui.widget.RoundImageView;

public final class MineFragmentBinding {
  /**
   * Found under R.id.btnBuyVip; every field below is likewise filled from one lookup in bind.
   */
  public final @NonNull Button buyVipButton;

  /**
   * 标题栏
   */
  public final @NonNull TitleBarBinding titleBinding;

  /**
   * Found under R.id.ivAvatar as a RoundImageView; a view of another class at that ID fails the
   * cast in bind.
   */
  public final @NonNull RoundImageView avatar;

  public final @NonNull LinearLayout changeRoleLayout;

  public final @NonNull ListenableScrollView scrollView;

  /**
   * Row found under R.id.trCommission; the table's other rows are looked up and required too.
   */
  public final @NonNull TableRow commissionRow;

  /**
   * 分销商名称
   */
  public final @NonNull TextView distributorName;

  /**
   * 昵称
   */
  public final @NonNull TextView name;

  /**
   * 手机号
   */
  public final @NonNull TextView phone;

  /**
   * 角色
   */
  public final @NonNull TextView role;

  /**
   * Found under R.id.tvStoreVip, while vipState below comes from R.id.tvVipState.
   */
  public final @NonNull TextView storeVip;

  public final @NonNull TextView vipState;

  /**
   * Declared as a plain View, so a view of any class at R.id.viewLine passes.
   */
  public final @NonNull View viewLine;

  /**
   * Takes 28 views matched by position. Many neighbouring parameters share a type, such as the
   * LinearLayouts and TextViews, so swapping two arguments in the call in bind still compiles.
   */
  public MineFragmentBinding(@NonNull FrameLayout rootView, @NonNull Button buyVipButton,
      @NonNull TitleBarBinding titleBinding, @NonNull RoundImageView avatar,
      @NonNull ImageView topBg, @NonNull LinearLayout changeRoleLayout,
      @NonNull LinearLayout orderLayout, @NonNull LinearLayout orderAllLayout,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout waitPayLayout,
      @NonNull LinearLayout waitReceiveLayout, @NonNull LinearLayout waitWriteOffLayout,
      @NonNull ListenableScrollView scrollView, @NonNull TableLayout tabLayout,
      @NonNull TableRow addressRow, @NonNull TableRow commissionRow, @NonNull TableRow customerRow,
      @NonNull TableRow deviceRow, @NonNull TableRow vipRow, @NonNull TextView distributorName,
      @NonNull TextView name, @NonNull TextView orderAllText, @NonNull TextView phone,
      @NonNull TextView role, @NonNull TextView storeVip, @NonNull TextView vipState,
      @NonNull View divider, @NonNull View viewLine) {
    this.buyVipButton = buyVipButton;
    this.titleBinding = titleBinding;
    this.avatar = avatar;
    this.changeRoleLayout = changeRoleLayout;
    this.scrollView = scrollView;
    this.commissionRow = commissionRow;
    this.distributorName = distributorName;
    this.name = name;
    this.phone = phone;
    this.role = role;
    this.storeVip = storeVip;
    this.vipState = vipState;
    this.viewLine = viewLine;
  }

  /**
   * The root must be a FrameLayout, because it is cast at the return.
   */
  public static @NonNull MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBuyVip;
      Button buyVipButton = rootView.findViewById(id);
      if (buyVipButton == null) {
        break missingId;
      }

      // The include is looked up as a plain View, so its own layout class does not matter here.
      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title bar is bound right away, so its own lookups run before the ivAvatar step and the
      // others below.
      TitleBarBinding titleBinding = TitleBarBinding.bind(includeTitle);

      id = R.id.ivAvatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.llChangeRole;
      LinearLayout changeRoleLayout = rootView.findViewById(id);
      if (changeRoleLayout == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.llOrderAll;
      LinearLayout orderAllLayout = rootView.findViewById(id);
      if (orderAllLayout == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.llWaitPay;
      LinearLayout waitPayLayout = rootView.findViewById(id);
      if (waitPayLayout == null) {
        break missingId;
      }

      id = R.id.llWaitReceive;
      LinearLayout waitReceiveLayout = rootView.findViewById(id);
      if (waitReceiveLayout == null) {
        break missingId;
      }

      id = R.id.llWaitWriteOff;
      LinearLayout waitWriteOffLayout = rootView.findViewById(id);
      if (waitWriteOffLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TableLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Rows are typed TableRow. A view of another class at one of these IDs throws
      // ClassCastException, not the NullPointerException used for absent IDs.
      id = R.id.trAddress;
      TableRow addressRow = rootView.findViewById(id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.trCommission;
      TableRow commissionRow = rootView.findViewById(id);
      if (commissionRow == null) {
        break missingId;
      }

      id = R.id.trCustomer;
      TableRow customerRow = rootView.findViewById(id);
      if (customerRow == null) {
        break missingId;
      }

      id = R.id.trDevice;
      TableRow deviceRow = rootView.findViewById(id);
      if (deviceRow == null) {
        break missingId;
      }

      id = R.id.trVip;
      TableRow vipRow = rootView.findViewById(id);
      if (vipRow == null) {
        break missingId;
      }

      id = R.id.tvDistributorName;
      TextView distributorName = rootView.findViewById(id);
      if (distributorName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvOrderAll;
      TextView orderAllText = rootView.findViewById(id);
      if (orderAllText == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView role = rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.tvStoreVip;
      TextView storeVip = rootView.findViewById(id);
      if (storeVip == null) {
        break missingId;
      }

      id = R.id.tvVipState;
      TextView vipState = rootView.findViewById(id);
      if (vipState == null) {
        break missingId;
      }

      // divider and viewLine are both plain Views, so only their presence is checked.
      id = R.id.vDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new MineFragmentBinding((FrameLayout) rootView, buyVipButton, titleBinding, avatar,
          topBg, changeRoleLayout, orderLayout, orderAllLayout, vipLayout, waitPayLayout,
          waitReceiveLayout, waitWriteOffLayout, scrollView, tabLayout, addressRow, commissionRow,
          customerRow, deviceRow, vipRow, distributorName, name, orderAllText, phone, role, storeVip,
          vipState, divider, viewLine);
    }
    // For example, if trDevice is absent, the lookups up to trCustomer succeed and the break fires
    // with id set to R.id.trDevice. The message names that resource rather than any later one that
    // may also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
