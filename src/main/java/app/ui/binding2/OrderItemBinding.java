/*
 * Binds an order list item rooted in a LinearLayout. It has an avatar, a spec list, amount, name,
 * time, state, commission and count texts, and a small state dot view. bind looks up all nine
 * children by ID in a fixed order and stores every one of them. The first missing child stops the
 * search with a NullPointerException naming its ID. The root is cast only after every child is
 * found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

public final class OrderItemBinding {
  public final RoundImageView avatar;

  public final RecyclerView specList;

  public final TextView amount;

  public final TextView name;

  public final TextView orderTime;

  public final TextView state;

  public final TextView totalCommission;

  public final TextView totalNum;

  /**
   * Plain View, so any view class with the vStateDot ID satisfies bind.
   */
  public final View stateDot;

  /**
   * Every child argument becomes a field. The root argument is the only one not kept.
   */
  public OrderItemBinding(LinearLayout rootView, RoundImageView ivAvatar,
      RecyclerView rvSpecList, TextView tvAmount, TextView tvName, TextView tvOrderTime,
      TextView tvState, TextView tvTotalCommissionAmount, TextView tvTotalNum, View vStateDot) {
    this.avatar = ivAvatar;
    this.specList = rvSpecList;
    this.amount = tvAmount;
    this.name = tvName;
    this.orderTime = tvOrderTime;
    this.state = tvState;
    // Exposed as totalCommission but filled from the view with ID tvTotalCommissionAmount.
    this.totalCommission = tvTotalCommissionAmount;
    this.totalNum = tvTotalNum;
    this.stateDot = vStateDot;
  }

  public static OrderItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The ID must resolve to a RoundImageView or one of its subclasses. Another view type fails
      // the assignment cast before the null check.
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rvSpecList;
      RecyclerView rvSpecList = rootView.findViewById(id);
      if (rvSpecList == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalCommissionAmount;
      TextView tvTotalCommissionAmount = rootView.findViewById(id);
      if (tvTotalCommissionAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.vStateDot;
      View vStateDot = rootView.findViewById(id);
      if (vStateDot == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so it is the last check
      // bind performs.
      return new OrderItemBinding((LinearLayout) rootView, ivAvatar, rvSpecList, tvAmount, tvName,
          tvOrderTime, tvState, tvTotalCommissionAmount, tvTotalNum, vStateDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
