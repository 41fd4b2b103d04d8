/*
 * Wraps an order detail screen rooted at a LinearLayout. bind requires thirteen child views, from
 * a cancel button and logistics area to the address, phone, receiver, order number, time and state
 * views. Lookups run in a fixed order, each nested inside the previous success, so the first
 * missing view ends the search and its resource name goes into a NullPointerException. Only after
 * all thirteen are found is the root cast and the constructor called; it keeps six of them as
 * public fields: the button container and five text views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class OrderDetailBinding {
    /**
     * Found through R.id.llButtonLayout, the same ID that OrderListBinding2.bind also requires, so
     * a layout bound by either must define it.
     */
    @NonNull
    public final LinearLayout llButtonLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvReceiver;

    /**
     * Parameters arrive in the order bind looks the views up; when called from bind all are
     * non-null, though only six are stored.
     */
    public OrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
        @NonNull ConstraintLayout clLogistics, @NonNull FrameLayout flOrderGoodsInfo,
        @NonNull ImageView ivState, @NonNull ImageView ivTopBg,
        @NonNull LinearLayout llButtonLayout, @NonNull TextView tvAddress,
        @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView tvPhone,
        @NonNull TextView tvReceiver, @NonNull TextView tvState, @NonNull LinearLayout vAddress) {
        this.llButtonLayout = llButtonLayout;
        this.tvAddress = tvAddress;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPhone = tvPhone;
        this.tvReceiver = tvReceiver;
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup; because a failed check skips every later
        // assignment, it identifies the first absent view.
        int id;
        // Falling out of this block past any failed null check is the only way to reach the throw
        // below.
        missingId:
        {



            // The cancel button is checked first, so its absence is reported even if other views
            // are missing too.
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(R.id.btnCancel);
            if (btnCancel != null) {



                id = R.id.clLogistics;
                ConstraintLayout clLogistics = rootView.findViewById(R.id.clLogistics);
                if (clLogistics != null) {



                    id = R.id.flOrderGoodsInfo;
                    FrameLayout flOrderGoodsInfo = rootView.findViewById(R.id.flOrderGoodsInfo);
                    if (flOrderGoodsInfo != null) {



                        id = R.id.ivState;
                        ImageView ivState = rootView.findViewById(R.id.ivState);
                        if (ivState != null) {



                            id = R.id.ivTopBg;
                            ImageView ivTopBg = rootView.findViewById(R.id.ivTopBg);
                            if (ivTopBg != null) {



                                id = R.id.llButtonLayout;
                                LinearLayout llButtonLayout = rootView.findViewById(R.id.llButtonLayout);
                                if (llButtonLayout != null) {



                                    id = R.id.tvAddress;
                                    TextView tvAddress = rootView.findViewById(R.id.tvAddress);
                                    if (tvAddress != null) {



                                        id = R.id.tvOrderNo;
                                        TextView tvOrderNo = rootView.findViewById(R.id.tvOrderNo);
                                        if (tvOrderNo != null) {



                                            id = R.id.tvOrderTime;
                                            TextView tvOrderTime = rootView.findViewById(R.id.tvOrderTime);
                                            if (tvOrderTime != null) {



                                                id = R.id.tvPhone;
                                                TextView tvPhone = rootView.findViewById(R.id.tvPhone);
                                                if (tvPhone != null) {



                                                    id = R.id.tvReceiver;
                                                    TextView tvReceiver = rootView.findViewById(R.id.tvReceiver);
                                                    if (tvReceiver != null) {



                                                        id = R.id.tvState;
                                                        TextView tvState = rootView.findViewById(R.id.tvState);
                                                        if (tvState != null) {



                                                            // vAddress is the last requirement; it is a
                                                            // LinearLayout distinct from the tvAddress text
                                                            // found earlier.
                                                            id = R.id.vAddress;
                                                            LinearLayout vAddress = rootView.findViewById(R.id.vAddress);
                                                            if (vAddress != null) {



                                                                // The root cast comes after all lookups; a root that
                                                                // is not a LinearLayout throws ClassCastException
                                                                // rather than the missing-view error.
                                                                return new OrderDetailBinding((LinearLayout) rootView,
                                                                        btnCancel, clLogistics,
                                                                        flOrderGoodsInfo, ivState, ivTopBg,
                                                                        llButtonLayout, tvAddress, tvOrderNo,
                                                                        tvOrderTime, tvPhone, tvReceiver,
                                                                        tvState, vAddress);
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
        // getResourceName turns the numeric ID into a package:type/entry name; for example, a
        // missing tvPhone yields a name ending in id/tvPhone, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
