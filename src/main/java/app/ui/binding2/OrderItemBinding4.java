/*
 * Binds an order list item made of a delete button, a goods info frame, state and top background
 * images, delivery and address layouts, and text views for address, order number, time, phone,
 * receiver and state. It needs the same views as LogisticsOrderBinding except clLogistics and
 * tvComplete, so it can bind layouts that lack those two. bind checks twelve IDs in order and
 * names the first missing one in a NullPointerException. On success, only five text views are
 * exposed as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class OrderItemBinding4 {
    /**
     * These five text fields are non-null whenever the binding came from bind, because each was
     * checked before the constructor ran.
     */
    public final TextView addressText;

    public final TextView orderNoText;

    public final TextView orderTimeText;

    public final TextView phoneText;

    public final TextView receiverText;

    /**
     * Parameters follow bind's lookup order after the root. Only the five text views are stored.
     */
    public OrderItemBinding4(LinearLayout rootLayout, Button deleteButton,
            FrameLayout goodsInfoLayout, ImageView stateImage,
            ImageView topBgImage, LinearLayout deliveryLayout,
            TextView addressText, TextView orderNoText,
            TextView orderTimeText, TextView phoneText,
            TextView receiverText, TextView stateText,
            LinearLayout addressLayout) {
        this.addressText = addressText;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.phoneText = phoneText;
        this.receiverText = receiverText;
    }

    /**
     * Each lookup runs only after the previous one succeeded. Binding costs at most twelve
     * findViewById calls and stops at the first miss.
     */
    public static OrderItemBinding4 bind(View rootView) {
        int id;
        missingId:
        {
            // Setting id before every lookup keeps it equal to the ID being checked, which the
            // error path below relies on.
            id = R.id.btnDelete;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton != null) {
                id = R.id.flOrderGoodsInfo;
                FrameLayout goodsInfoLayout = rootView.findViewById(id);
                if (goodsInfoLayout != null) {
                    id = R.id.ivState;
                    ImageView stateImage = rootView.findViewById(id);
                    if (stateImage != null) {
                        id = R.id.ivTopBg;
                        ImageView topBgImage = rootView.findViewById(id);
                        if (topBgImage != null) {
                            id = R.id.llDelivery;
                            LinearLayout deliveryLayout = rootView.findViewById(id);
                            if (deliveryLayout != null) {
                                id = R.id.tvAddress;
                                TextView addressText = rootView.findViewById(id);
                                if (addressText != null) {
                                    id = R.id.tvOrderNo;
                                    TextView orderNoText = rootView.findViewById(id);
                                    if (orderNoText != null) {
                                        id = R.id.tvOrderTime;
                                        TextView orderTimeText = rootView.findViewById(id);
                                        if (orderTimeText != null) {
                                            id = R.id.tvPhone;
                                            TextView phoneText = rootView.findViewById(id);
                                            if (phoneText != null) {
                                                id = R.id.tvReceiver;
                                                TextView receiverText = rootView.findViewById(id);
                                                if (receiverText != null) {
                                                    id = R.id.tvState;
                                                    TextView stateText = rootView.findViewById(id);
                                                    if (stateText != null) {
                                                        id = R.id.vAddress;
                                                        LinearLayout addressLayout = rootView.findViewById(id);
                                                        if (addressLayout != null) {
                                                            // The root must be a LinearLayout, or the cast
                                                            // throws ClassCastException after all twelve views
                                                            // were found.
                                                            return new OrderItemBinding4((LinearLayout)rootView, deleteButton, goodsInfoLayout, stateImage, topBgImage, deliveryLayout, addressText, orderNoText, orderTimeText, phoneText, receiverText, stateText, addressLayout);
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
        // Example: if llDelivery is absent, id holds R.id.llDelivery when control leaves the
        // block, and the message ends with that entry's resource name. Later IDs such as tvAddress
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
