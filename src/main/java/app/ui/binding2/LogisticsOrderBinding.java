/*
 * Binds an order card with logistics details: a delete button, a logistics ConstraintLayout, a
 * goods info frame, state and top background images, delivery and address layouts, and several
 * text views. bind looks up fourteen views in a fixed order, each one only after the previous
 * lookup succeeded, and builds the binding only when all are present. The address, order number,
 * order time, phone and receiver texts are the only views kept as fields. The first absent ID ends
 * the search and is named in a NullPointerException, so a layout that lacks a view fails at bind
 * time.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class LogisticsOrderBinding {
    /**
     * The five text views below are the only views this binding exposes. When they come from bind,
     * each is guaranteed non-null.
     */
    public final TextView addressText;

    public final TextView orderNoText;

    public final TextView orderTimeText;

    public final TextView phoneText;

    public final TextView receiverText;

    /**
     * Takes every looked-up view in bind's lookup order, with the root first, and does no null
     * checks of its own. A direct caller therefore decides whether the stored fields can be null.
     */
    public LogisticsOrderBinding(LinearLayout rootLayout, Button deleteButton,
            ConstraintLayout logisticsLayout, FrameLayout goodsInfoLayout,
            ImageView stateImage, ImageView topBgImage,
            LinearLayout deliveryLayout, TextView addressText,
            TextView completeText, TextView orderNoText,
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
     * Searches the root and its descendants for each required ID in turn. Every success nests one
     * level deeper, so reaching the innermost return proves that all fourteen views were found.
     */
    public static LogisticsOrderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is overwritten before each lookup, so after a failed check it names exactly the
            // view that was missing, not an earlier one.
            id = R.id.btnDelete;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton != null) {
                id = R.id.clLogistics;
                ConstraintLayout logisticsLayout = rootView.findViewById(id);
                if (logisticsLayout != null) {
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
                                        // tvComplete must exist for bind to succeed, even though
                                        // it is not exposed as a field. Its absence aborts binding
                                        // like any other missing view.
                                        id = R.id.tvComplete;
                                        TextView completeText = rootView.findViewById(id);
                                        if (completeText != null) {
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
                                                                    // The root must itself be a LinearLayout. Any other
                                                                    // root type throws ClassCastException, and only
                                                                    // after all fourteen lookups succeeded.
                                                                    return new LogisticsOrderBinding((LinearLayout)rootView, deleteButton, logisticsLayout, goodsInfoLayout, stateImage, topBgImage, deliveryLayout, addressText, completeText, orderNoText, orderTimeText, phoneText, receiverText, stateText, addressLayout);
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
            }
            break missingId;
        }
        // Example: if btnDelete through tvReceiver are found but tvState is not, id holds
        // R.id.tvState and vAddress is never looked up. Only tvState is reported, even if vAddress
        // is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
