/*
 * Binds a filter screen with coupon, shop and time filters, a date filter panel, three lists and a
 * total amount under a LinearLayout root. bind looks up nineteen ids in one deeply nested chain,
 * setting i before each lookup. It builds the binding only when every lookup succeeds and
 * otherwise throws once at the bottom, naming i's resource. The public constructor keeps twelve of
 * the views and drops the root and seven others, so the drop happens whether the binding comes
 * from bind or from a direct call.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Binds the filter panel; several looked-up views are checked for presence but not kept as fields.
 */
public final class DiscountVerificationActivityBinding {
    public final ImageView ivCoupon;
    public final ImageView ivShop;
    public final ImageView ivTime;
    public final LinearLayout layoutDateFilter;
    public final RecyclerView rvCoupon;
    public final RecyclerView rvCouponCount;
    public final RecyclerView rvShop;
    public final TextView tvCoupon;
    public final TextView tvEndDate;
    public final TextView tvShop;
    public final TextView tvStartDate;
    public final TextView tvTotalAmount;

    /**
     * The root, flListFragment, llCoupon, llShop, llTime, tvDateConfirm, tvDateReset and tvTime
     * are accepted but not stored, so callers cannot reach them through this binding.
     */
    public DiscountVerificationActivityBinding(LinearLayout rootView, FrameLayout flListFragment, ImageView ivCoupon, ImageView ivShop, ImageView ivTime, LinearLayout layoutDateFilter, LinearLayout llCoupon, LinearLayout llShop, LinearLayout llTime, RecyclerView rvCoupon, RecyclerView rvCouponCount, RecyclerView rvShop, TextView tvCoupon, TextView tvDateConfirm, TextView tvDateReset, TextView tvEndDate, TextView tvShop, TextView tvStartDate, TextView tvTime, TextView tvTotalAmount) {
        // Only assignments happen here. No lookup or null check runs, so the constructor trusts
        // whatever views it is given.
        this.ivCoupon = ivCoupon;
        this.ivShop = ivShop;
        this.ivTime = ivTime;
        this.layoutDateFilter = layoutDateFilter;
        this.rvCoupon = rvCoupon;
        this.rvCouponCount = rvCouponCount;
        this.rvShop = rvShop;
        this.tvCoupon = tvCoupon;
        this.tvEndDate = tvEndDate;
        this.tvShop = tvShop;
        this.tvStartDate = tvStartDate;
        this.tvTotalAmount = tvTotalAmount;
    }

    /**
     * Every one of the nineteen IDs must resolve under view, even those not kept, or binding
     * fails.
     */
    public static DiscountVerificationActivityBinding bind(View view) {
        // i tracks the ID currently being looked up; each step overwrites it before the lookup, so
        // the exception reports the first missing view in this order.
        int i = R.id.flListFragment;
        // flListFragment is required here even though the binding discards it afterwards.
        FrameLayout flListFragment = (FrameLayout) view.findViewById(R.id.flListFragment);
        // A null at any depth skips every deeper block and falls through to the single throw
        // below. This nesting stands in for the early returns used by the other bindings.
        if (flListFragment != null) {
            i = R.id.ivCoupon;
            // The explicit cast runs before the null test. A missing view (null) passes the cast,
            // but a view of another class under this id throws ClassCastException instead of the
            // missing-view message.
            ImageView ivCoupon = (ImageView) view.findViewById(R.id.ivCoupon);
            if (ivCoupon != null) {
                i = R.id.ivShop;
                ImageView ivShop = (ImageView) view.findViewById(R.id.ivShop);
                if (ivShop != null) {
                    i = R.id.ivTime;
                    ImageView ivTime = (ImageView) view.findViewById(R.id.ivTime);
                    if (ivTime != null) {
                        // layoutDateFilter is kept as a field, while the llCoupon, llShop and
                        // llTime rows that follow are checked and then dropped.
                        i = R.id.layoutDateFilter;
                        LinearLayout layoutDateFilter = (LinearLayout) view.findViewById(R.id.layoutDateFilter);
                        if (layoutDateFilter != null) {
                            // The three ll rows must exist even though the binding keeps none of
                            // them. Removing one from the layout makes bind throw.
                            i = R.id.llCoupon;
                            LinearLayout llCoupon = (LinearLayout) view.findViewById(R.id.llCoupon);
                            if (llCoupon != null) {
                                i = R.id.llShop;
                                LinearLayout llShop = (LinearLayout) view.findViewById(R.id.llShop);
                                if (llShop != null) {
                                    i = R.id.llTime;
                                    LinearLayout llTime = (LinearLayout) view.findViewById(R.id.llTime);
                                    if (llTime != null) {
                                        // rvCoupon, rvCouponCount and rvShop must each be
                                        // RecyclerView instances or their casts throw.
                                        i = R.id.rvCoupon;
                                        RecyclerView rvCoupon = (RecyclerView) view.findViewById(R.id.rvCoupon);
                                        if (rvCoupon != null) {
                                            i = R.id.rvCouponCount;
                                            RecyclerView rvCouponCount = (RecyclerView) view.findViewById(R.id.rvCouponCount);
                                            if (rvCouponCount != null) {
                                                i = R.id.rvShop;
                                                RecyclerView rvShop = (RecyclerView) view.findViewById(R.id.rvShop);
                                                if (rvShop != null) {
                                                    i = R.id.tvCoupon;
                                                    TextView tvCoupon = (TextView) view.findViewById(R.id.tvCoupon);
                                                    if (tvCoupon != null) {
                                                        // tvDateConfirm and tvDateReset are required but not
                                                        // stored, so callers cannot reach these two views
                                                        // through the binding.
                                                        i = R.id.tvDateConfirm;
                                                        TextView tvDateConfirm = (TextView) view.findViewById(R.id.tvDateConfirm);
                                                        if (tvDateConfirm != null) {
                                                            i = R.id.tvDateReset;
                                                            TextView tvDateReset = (TextView) view.findViewById(R.id.tvDateReset);
                                                            if (tvDateReset != null) {
                                                                i = R.id.tvEndDate;
                                                                TextView tvEndDate = (TextView) view.findViewById(R.id.tvEndDate);
                                                                if (tvEndDate != null) {
                                                                    // Example: if tvShop is missing, i was just set to
                                                                    // R.id.tvShop, so the message names tvShop even
                                                                    // though tvStartDate, tvTime and tvTotalAmount were
                                                                    // never looked up.
                                                                    i = R.id.tvShop;
                                                                    TextView tvShop = (TextView) view.findViewById(R.id.tvShop);
                                                                    if (tvShop != null) {
                                                                        i = R.id.tvStartDate;
                                                                        TextView tvStartDate = (TextView) view.findViewById(R.id.tvStartDate);
                                                                        if (tvStartDate != null) {
                                                                            // tvTime is checked here and dropped by the
                                                                            // constructor; tvStartDate just before it is kept.
                                                                            i = R.id.tvTime;
                                                                            TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                                                                            if (tvTime != null) {
                                                                                i = R.id.tvTotalAmount;
                                                                                // tvTotalAmount is the last lookup; only when all
                                                                                // earlier checks pass is the binding built.
                                                                                TextView tvTotalAmount = (TextView) view.findViewById(R.id.tvTotalAmount);
                                                                                if (tvTotalAmount != null) {
                                                                                    // Casting the root to LinearLayout throws
                                                                                    // ClassCastException if the layout's root is some
                                                                                    // other type.
                                                                                    return new DiscountVerificationActivityBinding((LinearLayout) view, flListFragment, ivCoupon, ivShop, ivTime, layoutDateFilter, llCoupon, llShop, llTime, rvCoupon, rvCouponCount, rvShop, tvCoupon, tvDateConfirm, tvDateReset, tvEndDate, tvShop, tvStartDate, tvTime, tvTotalAmount);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
