/*
 * Binds an order card item. bind looks up thirteen child views by id in a fixed order, from the
 * cancel button to the R.id.vAddress row. It passes them with the root LinearLayout to the
 * constructor, which keeps six of them, the button container and five text views, as public final
 * fields for the caller to fill. If any lookup returns null, the chain stops there and a
 * NullPointerException reports that view's resource name, so bind never returns a partly filled
 * binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class OrderCardBinding2 {
  /**
   * Looked up under R.id.llButtonLayout.
   */
  public final LinearLayout itemButtonLayout;

  public final TextView addressTextView;

  public final TextView orderNoTextView;

  public final TextView orderTimeTextView;

  public final TextView phoneTextView;

  public final TextView receiverTextView;

  /**
   * Stores its arguments as given, with no null checks; bind ensures each one is non-null before
   * calling.
   */
  public OrderCardBinding2(LinearLayout rootView, Button cancelButton,
      FrameLayout goodsInfoLayout, ImageView stateImageView, ImageView topBgImageView,
      LinearLayout itemButtonLayout, LinearLayout deliveryLayout, TextView addressTextView,
      TextView orderNoTextView, TextView orderTimeTextView, TextView phoneTextView,
      TextView receiverTextView, TextView stateTextView, LinearLayout addressLayout) {
    this.itemButtonLayout = itemButtonLayout;
    this.addressTextView = addressTextView;
    this.orderNoTextView = orderNoTextView;
    this.orderTimeTextView = orderTimeTextView;
    this.phoneTextView = phoneTextView;
    this.receiverTextView = receiverTextView;
  }

  public static OrderCardBinding2 bind(View rootView) {
    int id;
    // The labeled block ends at the break only when some lookup failed, because success returns
    // from inside the innermost if. id then names that lookup: a layout with no R.id.tvOrderTime
    // leaves id at R.id.tvOrderTime, and tvPhone and the ids after it are never searched.
    missingId: {
      id = R.id.btnCancel;
      Button cancelButton = rootView.findViewById(R.id.btnCancel);
      if (cancelButton != null) {
        id = R.id.flOrderGoodsInfo;
        FrameLayout goodsInfoLayout = rootView.findViewById(R.id.flOrderGoodsInfo);
        if (goodsInfoLayout != null) {
          id = R.id.ivState;
          ImageView stateImageView = rootView.findViewById(R.id.ivState);
          if (stateImageView != null) {
            id = R.id.ivTopBg;
            ImageView topBgImageView = rootView.findViewById(R.id.ivTopBg);
            if (topBgImageView != null) {
              id = R.id.llButtonLayout;
              LinearLayout itemButtonLayout = rootView.findViewById(R.id.llButtonLayout);
              if (itemButtonLayout != null) {
                id = R.id.llDelivery;
                LinearLayout deliveryLayout = rootView.findViewById(R.id.llDelivery);
                if (deliveryLayout != null) {
                  id = R.id.tvAddress;
                  TextView addressTextView = rootView.findViewById(R.id.tvAddress);
                  if (addressTextView != null) {
                    id = R.id.tvOrderNo;
                    TextView orderNoTextView = rootView.findViewById(R.id.tvOrderNo);
                    if (orderNoTextView != null) {
                      id = R.id.tvOrderTime;
                      TextView orderTimeTextView = rootView.findViewById(R.id.tvOrderTime);
                      if (orderTimeTextView != null) {
                        id = R.id.tvPhone;
                        TextView phoneTextView = rootView.findViewById(R.id.tvPhone);
                        if (phoneTextView != null) {
                          id = R.id.tvReceiver;
                          TextView receiverTextView = rootView.findViewById(R.id.tvReceiver);
                          if (receiverTextView != null) {
                            // The R.id.tvState name is also used by other layouts, but
                            // findViewById resolves it only within this root's view tree.
                            id = R.id.tvState;
                            TextView stateTextView = rootView.findViewById(R.id.tvState);
                            if (stateTextView != null) {
                              id = R.id.vAddress;
                              // The view at R.id.vAddress must be a LinearLayout; another type
                              // there throws ClassCastException instead of the missing-view error.
                              LinearLayout addressLayout = rootView.findViewById(R.id.vAddress);
                              if (addressLayout != null) {
                                // Returned only after all thirteen lookups succeed; the root cast
                                // to LinearLayout can still throw ClassCastException.
                                return new OrderCardBinding2((LinearLayout) rootView, cancelButton, goodsInfoLayout, stateImageView, topBgImageView, itemButtonLayout, deliveryLayout, addressTextView, orderNoTextView, orderTimeTextView, phoneTextView, receiverTextView, stateTextView, addressLayout);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Converts the failing id to its package:type/entry name; an id absent from the resources
    // would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
