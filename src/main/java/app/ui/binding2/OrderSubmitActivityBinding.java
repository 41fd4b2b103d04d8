/*
 * Gathers the views of an order submission screen: a scroll container, address views, a VIP row,
 * amount texts and an included title bar. bind looks up each id in order, throws naming the first
 * one absent, and on success casts the root to ConstraintLayout. The title bar is the one view not
 * stored directly. It is handed to TitleBarBinding.bind and the result is kept, so that nested
 * binding is built only after every other view has been found.
 */
package app.ui.binding2;

import android.view.View;
import app.ui.binding.TitleBarBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorneno.merchant.R;
import library.common.framework.ui.widget.ListenableScrollView;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderSubmitActivityBinding {

  public final ConstraintLayout root;

  public final ListenableScrollView scrollView;
  public final TextView addressTip;
  public final LinearLayout addressLayout;
  public final TextView receiver;
  public final TextView phone;
  public final TextView address;
  public final LinearLayout buyVipLayout;
  public final TextView vipDiscountAmount;
  public final TextView finalPayAmount;

  /**
   * A nested binding rather than a view. It is created from the view with id titleBar at the end
   * of bind.
   */
  public final TitleBarBinding includeTitle;

  private OrderSubmitActivityBinding(ConstraintLayout root, ListenableScrollView scrollView, TextView addressTip, LinearLayout addressLayout, TextView receiver, TextView phone, TextView address, LinearLayout buyVipLayout, TextView vipDiscountAmount, TextView finalPayAmount, TitleBarBinding includeTitle) {
    this.root = root;
    this.scrollView = scrollView;
    this.addressTip = addressTip;
    this.addressLayout = addressLayout;
    this.receiver = receiver;
    this.phone = phone;
    this.address = address;
    this.buyVipLayout = buyVipLayout;
    this.vipDiscountAmount = vipDiscountAmount;
    this.finalPayAmount = finalPayAmount;
    this.includeTitle = includeTitle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static OrderSubmitActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      ListenableScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.addressTip;
      TextView addressTip = rootView.findViewById(id);
      if (addressTip == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      // From here on, ids and field names differ: tvReceiver fills receiver, tvPhone fills phone,
      // tvAddress fills address and vBuyVip fills buyVipLayout. Searching the layout for a field
      // name will not find its id.
      id = R.id.tvReceiver;
      TextView receiver = rootView.findViewById(id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.vBuyVip;
      LinearLayout buyVipLayout = rootView.findViewById(id);
      if (buyVipLayout == null) {
        break missingId;
      }

      id = R.id.tvVipDiscountAmount;
      TextView vipDiscountAmount = rootView.findViewById(id);
      if (vipDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvFinalPayAmount;
      TextView finalPayAmount = rootView.findViewById(id);
      if (finalPayAmount == null) {
        break missingId;
      }

      // Taken as a plain View because only its presence is checked here; any typing the title bar
      // needs is left to TitleBarBinding.bind.
      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Any exception from TitleBarBinding.bind is thrown from this line, after all ten lookups
      // here have passed.
      return new OrderSubmitActivityBinding((ConstraintLayout) rootView, scrollView, addressTip, addressLayout, receiver, phone, address, buyVipLayout, vipDiscountAmount, finalPayAmount, TitleBarBinding.bind(titleBar));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
