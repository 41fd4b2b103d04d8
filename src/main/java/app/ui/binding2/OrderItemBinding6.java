/*
 * Looks up thirteen child views by ID under a LinearLayout root and keeps six of them as public
 * final fields: the button row and five text views. bind checks the IDs in a fixed order and stops
 * at the first one missing, throwing a NullPointerException with its resource name. Otherwise it
 * hands every found view to the constructor, which stores the six. Each findViewById call searches
 * the root's subtree, so bind does thirteen such searches per call.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class OrderItemBinding6 {
    public final LinearLayout llButtonLayout;
    public final TextView tvAddress;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvPhone;
    public final TextView tvReceiver;

    /**
     * Receives all thirteen views plus the root but assigns only the six declared fields, with no
     * null checks of its own.
     */
    public OrderItemBinding6(
            LinearLayout rootView,
            Button btnCancel,
            FrameLayout flOrderGoodsInfo,
            ImageView ivState,
            ImageView ivTopBg,
            LinearLayout llButtonLayout,
            LinearLayout llDelivery,
            TextView tvAddress,
            TextView tvOrderNo,
            TextView tvOrderTime,
            TextView tvPhone,
            TextView tvReceiver,
            TextView tvState,
            LinearLayout vAddress) {
        this.llButtonLayout = llButtonLayout;
        this.tvAddress = tvAddress;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPhone = tvPhone;
        this.tvReceiver = tvReceiver;
    }

    public static OrderItemBinding6 bind(View rootView) {
        // id holds the last looked-up view, so on failure it names the missing one.
        int id;
        missingId:
        {
            // btnCancel is searched first and vAddress last. The first null in that order decides
            // which ID the error reports.
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel != null) {
                id = R.id.flOrderGoodsInfo;
                // The FrameLayout type is applied by this assignment. A view of an unrelated class
                // under flOrderGoodsInfo throws a ClassCastException, not the missing-view error.
                FrameLayout flOrderGoodsInfo = rootView.findViewById(id);
                if (flOrderGoodsInfo != null) {
                    id = R.id.ivState;
                    ImageView ivState = rootView.findViewById(id);
                    if (ivState != null) {
                        id = R.id.ivTopBg;
                        ImageView ivTopBg = rootView.findViewById(id);
                        if (ivTopBg != null) {
                            id = R.id.llButtonLayout;
                            LinearLayout llButtonLayout = rootView.findViewById(id);
                            if (llButtonLayout != null) {
                                id = R.id.llDelivery;
                                LinearLayout llDelivery = rootView.findViewById(id);
                                if (llDelivery != null) {
                                    id = R.id.tvAddress;
                                    TextView tvAddress = rootView.findViewById(id);
                                    if (tvAddress != null) {
                                        id = R.id.tvOrderNo;
                                        TextView tvOrderNo = rootView.findViewById(id);
                                        if (tvOrderNo != null) {
                                            id = R.id.tvOrderTime;
                                            TextView tvOrderTime = rootView.findViewById(id);
                                            if (tvOrderTime != null) {
                                                id = R.id.tvPhone;
                                                TextView tvPhone = rootView.findViewById(id);
                                                if (tvPhone != null) {
                                                    id = R.id.tvReceiver;
                                                    TextView tvReceiver = rootView.findViewById(id);
                                                    if (tvReceiver != null) {
                                                        id = R.id.tvState;
                                                        TextView tvState = rootView.findViewById(id);
                                                        if (tvState != null) {
                                                            id = R.id.vAddress;
                                                            LinearLayout vAddress = rootView.findViewById(id);
                                                            if (vAddress != null) {
                                                                // All thirteen views are non-null here. The root
                                                                // cast to LinearLayout is the last step that can
                                                                // fail.
                                                                return new OrderItemBinding6((LinearLayout) rootView, btnCancel,
                                                                        flOrderGoodsInfo, ivState, ivTopBg, llButtonLayout, llDelivery,
                                                                        tvAddress, tvOrderNo, tvOrderTime, tvPhone, tvReceiver, tvState,
                                                                        vAddress);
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
            // Any failed null check ends on this break. For example, an absent tvPhone leaves id
            // at R.id.tvPhone, and tvReceiver, tvState and vAddress are skipped.
            break missingId;
        }
        // Converts the last searched ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
