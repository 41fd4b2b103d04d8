/*
 * Holds the views of an order list item that includes a nested goods list, so that code filling
 * the item does not have to search the hierarchy again. bind runs ten lookups nested one inside
 * another, and each runs only when the previous view was found. The first null falls out of every
 * if and leaves the labelled block with id still set to that lookup. When all views are present,
 * the root is cast to FrameLayout and the views go to the public constructor, which any caller may
 * also call directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

/**
 * Binding for an order list item whose root is a FrameLayout, unlike most layouts here, which use
 * a LinearLayout.
 */
public final class OrderItemMultipleSkuBinding {

    /**
     * Only bind guarantees that these fields are non-null; the public constructor stores whatever
     * it is given.
     */
    public final ImageView ivOrderType;

    public final RecyclerView rvGoodsList;

    public final TextView tvDiscountAmount;

    public final TextView tvOrderNo;

    public final TextView tvOrderTime;

    public final TextView tvPayAmount;

    public final TextView tvState;

    public final TextView tvTotalNumber;

    public final TextView tvTotalSkuNumber;

    /**
     * Typed as View, so code that needs a specific widget API must cast it.
     */
    public final View vStateDot;

    /**
     * root is accepted but not stored. Every other view is kept as a field.
     */
    public OrderItemMultipleSkuBinding(FrameLayout root, ImageView ivOrderType, RecyclerView rvGoodsList, TextView tvDiscountAmount, TextView tvOrderNo, TextView tvOrderTime, TextView tvPayAmount, TextView tvState, TextView tvTotalNumber, TextView tvTotalSkuNumber, View vStateDot) {
        this.ivOrderType = ivOrderType;
        this.rvGoodsList = rvGoodsList;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPayAmount = tvPayAmount;
        this.tvState = tvState;
        this.tvTotalNumber = tvTotalNumber;
        this.tvTotalSkuNumber = tvTotalSkuNumber;
        this.vStateDot = vStateDot;
    }


    /**
     * Checks ten children in order. The root cast to FrameLayout means binding a LinearLayout root
     * here would throw ClassCastException.
     */
    public static OrderItemMultipleSkuBinding bind(View view) {
        // The checks here are nested ifs rather than breaks, but the effect is the same: falling
        // past a failed check reaches the end of the labelled block and so the throw. For example,
        // if tvPayAmount is absent, five views have been found, id equals R.id.tvPayAmount, and
        // tvState through vStateDot are never looked up.
        int id;
        missingId:
        {
            id = R.id.ivOrderType;
            ImageView ivOrderType = (ImageView) view.findViewById(id);
            if (ivOrderType != null) {
                id = R.id.rvGoodsList;
                RecyclerView rvGoodsList = (RecyclerView) view.findViewById(id);
                if (rvGoodsList != null) {
                    id = R.id.tvDiscountAmount;
                    TextView tvDiscountAmount = (TextView) view.findViewById(id);
                    if (tvDiscountAmount != null) {
                        id = R.id.tvOrderNo;
                        TextView tvOrderNo = (TextView) view.findViewById(id);
                        if (tvOrderNo != null) {
                            id = R.id.tvOrderTime;
                            TextView tvOrderTime = (TextView) view.findViewById(id);
                            if (tvOrderTime != null) {
                                id = R.id.tvPayAmount;
                                TextView tvPayAmount = (TextView) view.findViewById(id);
                                if (tvPayAmount != null) {
                                    id = R.id.tvState;
                                    TextView tvState = (TextView) view.findViewById(id);
                                    if (tvState != null) {
                                        id = R.id.tvTotalNumber;
                                        TextView tvTotalNumber = (TextView) view.findViewById(id);
                                        if (tvTotalNumber != null) {
                                            id = R.id.tvTotalSkuNumber;
                                            TextView tvTotalSkuNumber = (TextView) view.findViewById(id);
                                            if (tvTotalSkuNumber != null) {
                                                id = R.id.vStateDot;
                                                // vStateDot is fetched as a plain View, so its
                                                // widget type is not checked.
                                                View vStateDot = view.findViewById(id);
                                                if (vStateDot != null) {
                                                    // The only exit from the labelled block other than
                                                    // falling through; it runs only after all ten
                                                    // non-null checks pass.
                                                    return new OrderItemMultipleSkuBinding((FrameLayout) view, ivOrderType, rvGoodsList, tvDiscountAmount, tvOrderNo, tvOrderTime, tvPayAmount, tvState, tvTotalNumber, tvTotalSkuNumber, vStateDot);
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
        // id is the first of the ten lookups that returned null.
        String missingId = view.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, not as a resource error, so any code
        // that catches it must expect that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
