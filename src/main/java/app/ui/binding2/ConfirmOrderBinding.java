/*
 * Binds the confirm-order screen. bind resolves fourteen children of the root by resource ID in a
 * fixed order, from the submit button to the buy-VIP layout, and stops at the first one that is
 * absent. The included title bar is passed to TitleBarBinding.bind rather than kept as a plain
 * view, and the result becomes the titleBar field. The root is cast to LinearLayout only after
 * every lookup succeeds, and the constructor then exposes the address block, the amounts, the
 * scroll view and the title bar.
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

import app.ui.binding.TitleBarBinding;
import library.common.framework.ui.widget.ListenableScrollView;

public final class ConfirmOrderBinding {
    public final TextView address;

    public final TextView addressTip;

    /**
     * Bound from R.id.tvFinalPayAmount.
     */
    public final TextView payAmount;

    public final TextView phone;

    public final TextView receiver;

    /**
     * Bound from R.id.clAddress. It is distinct from the vAddress LinearLayout, which bind also
     * requires.
     */
    public final ConstraintLayout addressLayout;

    public final TitleBarBinding titleBar;

    public final ListenableScrollView scrollView;

    /**
     * Bound from R.id.tvVipDiscountAmount.
     */
    public final TextView vipAmount;

    /**
     * Bound from R.id.vBuyVip.
     */
    public final LinearLayout buyVipLayout;

    public ConfirmOrderBinding(LinearLayout liLayout, Button submitButton, ConstraintLayout addressLayout, TitleBarBinding titleBarBinding, ImageView topImage, FrameLayout infoLayout, ListenableScrollView scrollView, TextView address, TextView addressTip, TextView payAmount, TextView phone, TextView receiver, TextView vipAmount, LinearLayout addressInfoLayout, LinearLayout buyVipLayout) {
        this.addressLayout = addressLayout;
        this.titleBar = titleBarBinding;
        this.scrollView = scrollView;
        this.address = address;
        this.addressTip = addressTip;
        this.payAmount = payAmount;
        this.phone = phone;
        this.receiver = receiver;
        this.vipAmount = vipAmount;
        this.buyVipLayout = buyVipLayout;
    }

    public static ConfirmOrderBinding bind(View view) {
        // key tracks the ID being looked up, so on any null it still names the missing view.
        int key = R.id.btnSubmit;
        Button submitButton = ((Button)view.findViewById(key));
        if (submitButton != null) {
            key = R.id.clAddress;
            ConstraintLayout addressLayout = ((ConstraintLayout)view.findViewById(key));
            if (addressLayout != null) {
                key = R.id.includeTitle;
                View titleBar = view.findViewById(key);
                if (titleBar != null) {
                    // The nested binding is created as soon as the include is found and before the
                    // later lookups. An exception from TitleBarBinding.bind therefore propagates
                    // out of this method, and none of the remaining views are checked.
                    TitleBarBinding titleBarBinding = TitleBarBinding.bind(titleBar);
                    key = R.id.ivTop;
                    ImageView topImage = ((ImageView)view.findViewById(key));
                    if (topImage != null) {
                        key = R.id.llGoods;
                        FrameLayout infoLayout = ((FrameLayout)view.findViewById(key));
                        if (infoLayout != null) {
                            key = R.id.scrollView;
                            // There is no explicit cast here because findViewById's generic return
                            // type is inferred as ListenableScrollView. A view of another type
                            // under this ID fails with ClassCastException at the assignment.
                            ListenableScrollView scrollView = view.findViewById(key);
                            if (scrollView != null) {
                                key = R.id.tvAddress;
                                TextView address = ((TextView)view.findViewById(key));
                                if (address != null) {
                                    key = R.id.tvAddressTip;
                                    TextView addressTip = ((TextView)view.findViewById(key));
                                    if (addressTip != null) {
                                        key = R.id.tvFinalPayAmount;
                                        TextView payAmount = ((TextView)view.findViewById(key));
                                        if (payAmount != null) {
                                            key = R.id.tvPhone;
                                            TextView phone = ((TextView)view.findViewById(key));
                                            if (phone != null) {
                                                key = R.id.tvReceiver;
                                                TextView receiver = ((TextView)view.findViewById(key));
                                                if (receiver != null) {
                                                    key = R.id.tvVipDiscountAmount;
                                                    TextView vipAmount = ((TextView)view.findViewById(key));
                                                    if (vipAmount != null) {
                                                        key = R.id.vAddress;
                                                        LinearLayout addressInfoLayout = ((LinearLayout)view.findViewById(key));
                                                        if (addressInfoLayout != null) {
                                                            key = R.id.vBuyVip;
                                                            LinearLayout buyVipLayout = ((LinearLayout)view.findViewById(key));
                                                            if (buyVipLayout != null)
                                                                return new ConfirmOrderBinding((LinearLayout)view, submitButton, addressLayout, titleBarBinding, topImage, infoLayout, scrollView, address, addressTip, payAmount, phone, receiver, vipAmount, addressInfoLayout, buyVipLayout);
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
        // For example, if everything through tvReceiver is found but tvVipDiscountAmount is
        // absent, key equals R.id.tvVipDiscountAmount and the message names that resource. On this
        // path the root is never cast to LinearLayout.
        String missingId = view.getResources().getResourceName(key);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
