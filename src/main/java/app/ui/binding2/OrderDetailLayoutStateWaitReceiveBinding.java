/*
 * Collects eleven views of one order detail layout into final public fields so that callers can
 * reach them without repeated id lookups. The static bind method is the only way to build an
 * instance. It searches the given root for each id in a fixed order and throws at the first one
 * that is absent. When all are present, it casts the root to LinearLayout and passes every view to
 * the private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lorneno.merchant.R;

/**
 * Views of the layout this binding is made for, looked up by id; bind throws when one is missing.
 */
public final class OrderDetailLayoutStateWaitReceiveBinding {

  /**
   * This is the same object that was passed to bind, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  public final LinearLayout root;

  public final TabLayout tl;
  public final ViewPager vp;
  public final TextView tvReceiver;
  public final TextView tvReceiverPhone;
  public final TextView tvReceiverAddress;
  public final TextView tvOrderNo;
  public final TextView tvOrderTime;
  public final FrameLayout flOrderGoodsInfo;
  public final LinearLayout clHandleReceive;
  public final TextView tvHint4Part;
  public final Button btnReceive;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private OrderDetailLayoutStateWaitReceiveBinding(LinearLayout root, TabLayout tl, ViewPager vp, TextView tvReceiver, TextView tvReceiverPhone, TextView tvReceiverAddress, TextView tvOrderNo, TextView tvOrderTime, FrameLayout flOrderGoodsInfo, LinearLayout clHandleReceive, TextView tvHint4Part, Button btnReceive) {
    this.root = root;
    this.tl = tl;
    this.vp = vp;
    this.tvReceiver = tvReceiver;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.flOrderGoodsInfo = flOrderGoodsInfo;
    this.clHandleReceive = clHandleReceive;
    this.tvHint4Part = tvHint4Part;
    this.btnReceive = btnReceive;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * id is reassigned before every lookup, so when a break leaves the labelled block it still holds
   * the id that failed. For example, if tl and vp are found but tvReceiver is not, id equals
   * R.id.tvReceiver, the remaining nine lookups never run, and the message names that view. A view
   * found with the wrong widget type fails instead as a ClassCastException at its assignment.
   */
  public static OrderDetailLayoutStateWaitReceiveBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.flOrderGoodsInfo;
      FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
      if (flOrderGoodsInfo == null) {
        break missingId;
      }

      id = R.id.clHandleReceive;
      LinearLayout clHandleReceive = rootView.findViewById(id);
      if (clHandleReceive == null) {
        break missingId;
      }

      id = R.id.tvHint4Part;
      TextView tvHint4Part = rootView.findViewById(id);
      if (tvHint4Part == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      Button btnReceive = rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }

      // This runs only when all eleven lookups succeeded. The root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new OrderDetailLayoutStateWaitReceiveBinding((LinearLayout) rootView, tl, vp, tvReceiver, tvReceiverPhone, tvReceiverAddress, tvOrderNo, tvOrderTime, flOrderGoodsInfo, clHandleReceive, tvHint4Part, btnReceive);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the exception names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
