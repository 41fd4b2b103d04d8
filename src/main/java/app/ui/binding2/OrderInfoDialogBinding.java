/*
 * Binds an order information dialog whose root is a LinearLayout. It exposes two action buttons,
 * the cover and label images, a Space, and text views for customer, engine number, goods,
 * location, order number and time, outbound type, phone, spec and VIN. bind resolves twenty IDs
 * one after another, each nested inside the previous success, and returns a holder only when every
 * one is found. The first absent ID is reported by resource name in a NullPointerException, and
 * later IDs are not checked.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;

import com.lorneno.merchant.R;

import library.common.framework.ui.widget.RoundImageView;

/**
 * Holds references for one dialog tree. The fields are final and set once, so binding a new tree
 * takes a new call to bind.
 */
public final class OrderInfoDialogBinding {

    /**
     * Declared as a TextView, so bind requires the btnBind view to be a TextView or a subclass
     * such as Button. Any other class makes the assignment there throw ClassCastException.
     */
    @NonNull
    public final TextView btnBind;

    @NonNull
    public final TextView btnBindAndBound;

    @NonNull
    public final RoundImageView goodsCover;

    @NonNull
    public final ImageView label;

    /**
     * Uses the androidx.legacy Space class, so the view with ID space must be that class. A
     * platform android.widget.Space is a different type and would fail the cast in bind.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView customerName;

    @NonNull
    public final TextView engineNo;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView orderNo;

    @NonNull
    public final TextView orderTime;

    @NonNull
    public final TextView outBoundType;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView spec;

    @NonNull
    public final TextView vin;

    public OrderInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
                                  @NonNull TextView btnBindAndBound, @NonNull TextView btnCancel,
                                  @NonNull LinearLayout detailLayout, @NonNull ImageView closeIcon,
                                  @NonNull RoundImageView goodsCover, @NonNull ImageView label,
                                  @NonNull LinearLayout goodsCoverLayout, @NonNull Space space,
                                  @NonNull TextView customerName, @NonNull TextView engineNo,
                                  @NonNull TextView goodsName, @NonNull TextView location,
                                  @NonNull TextView orderNo, @NonNull TextView orderTime,
                                  @NonNull TextView outBoundType, @NonNull TextView phone,
                                  @NonNull TextView spec, @NonNull TextView vin, @NonNull View viewLine) {
        this.btnBind = btnBind;
        this.btnBindAndBound = btnBindAndBound;
        this.goodsCover = goodsCover;
        this.label = label;
        this.space = space;
        this.customerName = customerName;
        this.engineNo = engineNo;
        this.goodsName = goodsName;
        this.location = location;
        this.orderNo = orderNo;
        this.orderTime = orderTime;
        this.outBoundType = outBoundType;
        this.phone = phone;
        this.spec = spec;
        this.vin = vin;
    }

    @NonNull
    public static OrderInfoDialogBinding bind(@NonNull View rootView) {
        // Reassigned before each of the twenty lookups. If, for example, tvOrderNo is missing,
        // control leaves the nest with id equal to R.id.tvOrderNo, and the remaining six IDs are
        // never looked up.
        int id;
        id = R.id.btnBind;
        TextView btnBind = rootView.findViewById(R.id.btnBind);
        if (btnBind != null) {
            id = R.id.btnBindAndBound;
            // Both bind buttons are looked up before the cancel button. This order decides which
            // ID the error names when several are missing.
            TextView btnBindAndBound = rootView.findViewById(R.id.btnBindAndBound);
            if (btnBindAndBound != null) {
                id = R.id.btnCancel;
                TextView btnCancel = rootView.findViewById(R.id.btnCancel);
                if (btnCancel != null) {
                    id = R.id.clDetail;
                    // Here clDetail must be a LinearLayout, while GoodsSelectItemBinding2 binds
                    // the same ID as a ConstraintLayout. Each binding is therefore valid only for
                    // its own layout, and passing the other tree fails with ClassCastException at
                    // this assignment.
                    LinearLayout detailLayout = rootView.findViewById(R.id.clDetail);
                    if (detailLayout != null) {
                        id = R.id.ivClose;
                        ImageView closeIcon = rootView.findViewById(R.id.ivClose);
                        if (closeIcon != null) {
                            id = R.id.ivGoodsCover;
                            // Requires the library RoundImageView at ivGoodsCover, matching the
                            // type of the goodsCover field.
                            RoundImageView goodsCover = rootView.findViewById(R.id.ivGoodsCover);
                            if (goodsCover != null) {
                                id = R.id.ivLabel;
                                ImageView label = rootView.findViewById(R.id.ivLabel);
                                if (label != null) {
                                    id = R.id.llGoodsCover;
                                    LinearLayout goodsCoverLayout = rootView.findViewById(R.id.llGoodsCover);
                                    if (goodsCoverLayout != null) {
                                        id = R.id.space;
                                        Space space = rootView.findViewById(R.id.space);
                                        if (space != null) {
                                            id = R.id.tvCustomerName;
                                            TextView customerName = rootView.findViewById(R.id.tvCustomerName);
                                            if (customerName != null) {
                                                id = R.id.tvEnginNo;
                                                // Reads the ID tvEnginNo into the engineNo field, so
                                                // the layout must define exactly that ID.
                                                TextView engineNo = rootView.findViewById(R.id.tvEnginNo);
                                                if (engineNo != null) {
                                                    id = R.id.tvGoodsName;
                                                    TextView goodsName = rootView.findViewById(R.id.tvGoodsName);
                                                    if (goodsName != null) {
                                                        id = R.id.tvLocation;
                                                        TextView location = rootView.findViewById(R.id.tvLocation);
                                                        if (location != null) {
                                                            id = R.id.tvOrderNo;
                                                            TextView orderNo = rootView.findViewById(R.id.tvOrderNo);
                                                            if (orderNo != null) {
                                                                id = R.id.tvOrderTime;
                                                                TextView orderTime = rootView.findViewById(R.id.tvOrderTime);
                                                                if (orderTime != null) {
                                                                    id = R.id.tvOutBoundType;
                                                                    TextView outBoundType = rootView.findViewById(R.id.tvOutBoundType);
                                                                    if (outBoundType != null) {
                                                                        id = R.id.tvPhone;
                                                                        TextView phone = rootView.findViewById(R.id.tvPhone);
                                                                        if (phone != null) {
                                                                            id = R.id.tvSpec;
                                                                            TextView spec = rootView.findViewById(R.id.tvSpec);
                                                                            if (spec != null) {
                                                                                id = R.id.tvVin;
                                                                                TextView vin = rootView.findViewById(R.id.tvVin);
                                                                                if (vin != null) {
                                                                                    id = R.id.viewLine;
                                                                                    // The separator is checked as a plain View, so a
                                                                                    // view of any type with ID viewLine satisfies it.
                                                                                    View viewLine = rootView.findViewById(R.id.viewLine);
                                                                                    if (viewLine != null) {
                                                                                        // The only path that returns. The cast to
                                                                                        // LinearLayout runs after all twenty views are
                                                                                        // found, so a root of another type raises
                                                                                        // ClassCastException rather than the missing-view
                                                                                        // message.
                                                                                        return new OrderInfoDialogBinding((LinearLayout) rootView, btnBind, btnBindAndBound,
                                                                                                btnCancel, detailLayout, closeIcon, goodsCover, label, goodsCoverLayout, space,
                                                                                                customerName, engineNo, goodsName, location, orderNo, orderTime, outBoundType, phone,
                                                                                                spec, vin, viewLine);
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
        }
        // Resolves the stored numeric ID to its package:type/entry name, so the error shows the
        // layout's ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with an unchecked NullPointerException, so no partially filled
        // holder is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
