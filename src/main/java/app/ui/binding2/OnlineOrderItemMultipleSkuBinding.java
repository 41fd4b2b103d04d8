/*
 * Verifies that an order card view tree, rooted in a FrameLayout, holds fifteen required children
 * and exposes them as public final fields. bind checks them in one deep chain of nested ifs,
 * updating i before each lookup. The first null skips every inner level and lands on a single
 * throw, and only a fully successful chain reaches the constructor. Callers read the fields
 * directly, and nothing about the root itself is stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Holds the views of an order detail layout whose root is a FrameLayout. Every field is non-null
 * once built through bind, because bind throws before construction if any view is absent.
 */
public final class OnlineOrderItemMultipleSkuBinding {
    /**
     * Both image fields are typed ImageView, so bind accepts any ImageView subclass under ivReject
     * and ivWholesale.
     */
    public final ImageView ivReject;
    public final ImageView ivWholesale;
    /**
     * This is a list nested inside the card. bind requires it to be a RecyclerView, or the cast
     * there throws ClassCastException.
     */
    public final RecyclerView rvGoodsList;
    /**
     * The text fields are matched by id only. bind checks neither their content nor their
     * visibility.
     */
    public final TextView tvAmount;
    public final TextView tvCreateName;
    public final TextView tvCustomerName;
    public final TextView tvCustomerPhone;
    public final TextView tvDiscountAmount;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvPayAmount;
    public final TextView tvRetailAmount;

    /**
     * tvState and vStateDot are separate children. bind requires both, so a layout with the state
     * text but no dot fails to bind.
     */
    public final TextView tvState;
    public final TextView tvTotalNumber;
    /**
     * Typed as plain View, the only field here not tied to a widget class.
     */
    public final View vStateDot;

    /**
     * The rootView argument is accepted but never stored, so the root is reachable only through
     * the view passed to bind.
     */
    public OnlineOrderItemMultipleSkuBinding(FrameLayout rootView, ImageView ivReject, ImageView ivWholesale, RecyclerView rvGoodsList, TextView tvAmount, TextView tvCreateName, TextView tvCustomerName, TextView tvCustomerPhone, TextView tvDiscountAmount, TextView tvOrderNo, TextView tvOrderTime, TextView tvPayAmount, TextView tvRetailAmount, TextView tvState, TextView tvTotalNumber, View vStateDot) {
        this.ivReject = ivReject;
        this.ivWholesale = ivWholesale;
        this.rvGoodsList = rvGoodsList;
        this.tvAmount = tvAmount;
        this.tvCreateName = tvCreateName;
        this.tvCustomerName = tvCustomerName;
        this.tvCustomerPhone = tvCustomerPhone;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPayAmount = tvPayAmount;
        this.tvRetailAmount = tvRetailAmount;
        this.tvState = tvState;
        this.tvTotalNumber = tvTotalNumber;
        this.vStateDot = vStateDot;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. The cast
     * of the root to FrameLayout throws ClassCastException if the inflated root is of another
     * type.
     */
    public static OnlineOrderItemMultipleSkuBinding bind(View view) {
        // The variable i always holds the ID of the lookup in progress, so the failure message
        // names exactly the view that was not found.
        int i = R.id.ivReject;
        // The explicit cast checks the type here, so a non-ImageView under ivReject throws
        // ClassCastException before the null check. A missing view yields null and falls through
        // to the throw.
        ImageView ivReject = (ImageView) view.findViewById(R.id.ivReject);
        if (ivReject != null) {
            i = R.id.ivWholesale;
            ImageView ivWholesale = (ImageView) view.findViewById(R.id.ivWholesale);
            if (ivWholesale != null) {
                i = R.id.rvGoodsList;
                // rvGoodsList is checked third. If both it and tvAmount are absent, the message
                // names rvGoodsList, because the chain stops here.
                RecyclerView rvGoodsList = (RecyclerView) view.findViewById(R.id.rvGoodsList);
                if (rvGoodsList != null) {
                    i = R.id.tvAmount;
                    TextView tvAmount = (TextView) view.findViewById(R.id.tvAmount);
                    if (tvAmount != null) {
                        i = R.id.tvCreateName;
                        TextView tvCreateName = (TextView) view.findViewById(R.id.tvCreateName);
                        if (tvCreateName != null) {
                            i = R.id.tvCustomerName;
                            TextView tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
                            if (tvCustomerName != null) {
                                i = R.id.tvCustomerPhone;
                                TextView tvCustomerPhone = (TextView) view.findViewById(R.id.tvCustomerPhone);
                                if (tvCustomerPhone != null) {
                                    i = R.id.tvDiscountAmount;
                                    // Example: if tvDiscountAmount is absent, i was just set to
                                    // R.id.tvDiscountAmount. The if fails, control drops out of
                                    // all eight enclosing ifs, and the final throw names that id.
                                    TextView tvDiscountAmount = (TextView) view.findViewById(R.id.tvDiscountAmount);
                                    if (tvDiscountAmount != null) {
                                        i = R.id.tvOrderNo;
                                        TextView tvOrderNo = (TextView) view.findViewById(R.id.tvOrderNo);
                                        if (tvOrderNo != null) {
                                            i = R.id.tvOrderTime;
                                            TextView tvOrderTime = (TextView) view.findViewById(R.id.tvOrderTime);
                                            if (tvOrderTime != null) {
                                                i = R.id.tvPayAmount;
                                                // tvPayAmount, tvRetailAmount, tvAmount and
                                                // tvDiscountAmount are distinct ids, and bind
                                                // requires all four even if a caller uses only some.
                                                TextView tvPayAmount = (TextView) view.findViewById(R.id.tvPayAmount);
                                                if (tvPayAmount != null) {
                                                    i = R.id.tvRetailAmount;
                                                    TextView tvRetailAmount = (TextView) view.findViewById(R.id.tvRetailAmount);
                                                    if (tvRetailAmount != null) {
                                                        i = R.id.tvState;
                                                        TextView tvState = (TextView) view.findViewById(R.id.tvState);
                                                        if (tvState != null) {
                                                            i = R.id.tvTotalNumber;
                                                            // tvTotalNumber is the last TextView in the chain.
                                                            // Every lookup before it has already succeeded when
                                                            // this line runs.
                                                            TextView tvTotalNumber = (TextView) view.findViewById(R.id.tvTotalNumber);
                                                            if (tvTotalNumber != null) {
                                                                i = R.id.vStateDot;
                                                                // Looked up as a plain View, so any widget type with
                                                                // this ID satisfies the check.
                                                                View vStateDot = view.findViewById(R.id.vStateDot);
                                                                if (vStateDot != null) {
                                                                    // Argument order mirrors the constructor exactly.
                                                                    // Swapping two TextView arguments would still
                                                                    // compile but would wire fields to the wrong views.
                                                                    return new OnlineOrderItemMultipleSkuBinding((FrameLayout) view, ivReject, ivWholesale, rvGoodsList, tvAmount, tvCreateName, tvCustomerName, tvCustomerPhone, tvDiscountAmount, tvOrderNo, tvOrderTime, tvPayAmount, tvRetailAmount, tvState, tvTotalNumber, vStateDot);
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
        // Reached only when some lookup returned null. getResourceName resolves i against the
        // view's resources to build a readable message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
