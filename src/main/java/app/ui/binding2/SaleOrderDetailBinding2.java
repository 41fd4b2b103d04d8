/*
 * Binds the sale order detail layout: bind looks up a fixed list of IDs under the root, each
 * lookup nested inside the success of the one before, and passes the found widgets to the
 * constructor. Three included sections are wrapped in their own binding objects as soon as their
 * views are found, so callers reach them as nested bindings rather than raw views. The only state
 * shared along the chain is one id variable, reassigned before each lookup; when any lookup
 * returns null, control drops out of every nested block to a single throw naming that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

/**
 * Holds references only; nothing here inflates or changes a view, so the caller keeps ownership of
 * the layout and its lifetime.
 */
public final class SaleOrderDetailBinding2 {
    /**
     * Four action buttons; bind requires each one to be present, so a layout without any one of
     * them cannot be bound here.
     */
    public final Button btnBilling, btnSaleCancel, btnSaleEdit, btnSaleHandle;
    public final ConstraintLayout clTorreRia;
    public final ImageView ivOrderState, ivState;
    /**
     * Nested bindings for the included sections: the car section is read through
     * VehiclePriceBinding, equipment through DiscountDetailBinding and parts through
     * OrderAmountBinding, each built from the sub-view with the matching layout ID.
     */
    public final VehiclePriceBinding layoutCar;
    public final DiscountDetailBinding layoutEquipment;
    public final OrderAmountBinding layoutParts;
    /**
     * Container rows, kept as their own references so a whole group can be changed at once through
     * its LinearLayout rather than child by child.
     */
    public final LinearLayout llOrderState, llRejectReason, llSaleOrder;
    /**
     * Text targets for customer, order and price data; bind checks them in this same alphabetical
     * order, so when several are absent the error reports the earliest one in this list, not every
     * missing view.
     */
    public final TextView tvCustomerName, tvDiscountPrice, tvOrderNo, tvOrderState, tvOrderTime, tvOrderType, tvPhone, tvRedTime, tvRejectReason, tvRetailPrice, tvSaleDiscountPrice, tvSaleRetailPrice, tvSaleTotalPrice, tvSex, tvSource, tvTotalPrice, tvWechat;

    /**
     * Takes the arguments bind gathers, in the same order, and assigns each kept one to its final
     * field; viewCar, viewEquipment and viewPart arrive already as binding objects and are stored
     * as layoutCar, layoutEquipment and layoutParts. Nothing here checks for null, so calling it
     * directly skips the presence checks that bind performs.
     */
    public SaleOrderDetailBinding2(LinearLayout linearLayout, Button btnBilling, Button btnSaleCancel, Button btnSaleEdit, Button btnSaleHandle, ConstraintLayout clTorreRia, ImageView ivOrderState, ImageView ivState, ImageView ivTopBg, VehiclePriceBinding viewCar, DiscountDetailBinding viewEquipment, OrderAmountBinding viewPart, LinearLayout llOrderState, LinearLayout llRejectReason, LinearLayout llSaleOrder, TextView tvCustomerName, TextView tvDiscountPrice, TextView tvOrderNo, TextView tvOrderState, TextView tvOrderTime, TextView tvOrderType, TextView tvPhone, TextView tvRedTime, TextView tvRejectReason, TextView tvRetailPrice, TextView tvSaleDiscountPrice, TextView tvSaleRetailPrice, TextView tvSaleTotalPrice, TextView tvSex, TextView tvSource, TextView tvTotalPrice, TextView tvWechat) {
        this.btnBilling = btnBilling;
        this.btnSaleCancel = btnSaleCancel;
        this.btnSaleEdit = btnSaleEdit;
        this.btnSaleHandle = btnSaleHandle;
        this.clTorreRia = clTorreRia;
        this.ivOrderState = ivOrderState;
        this.ivState = ivState;
        this.layoutCar = viewCar;
        this.layoutEquipment = viewEquipment;
        this.layoutParts = viewPart;
        this.llOrderState = llOrderState;
        this.llRejectReason = llRejectReason;
        this.llSaleOrder = llSaleOrder;
        this.tvCustomerName = tvCustomerName;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderState = tvOrderState;
        this.tvOrderTime = tvOrderTime;
        this.tvOrderType = tvOrderType;
        this.tvPhone = tvPhone;
        this.tvRedTime = tvRedTime;
        this.tvRejectReason = tvRejectReason;
        this.tvRetailPrice = tvRetailPrice;
        this.tvSaleDiscountPrice = tvSaleDiscountPrice;
        this.tvSaleRetailPrice = tvSaleRetailPrice;
        this.tvSaleTotalPrice = tvSaleTotalPrice;
        this.tvSex = tvSex;
        this.tvSource = tvSource;
        this.tvTotalPrice = tvTotalPrice;
        this.tvWechat = tvWechat;
    }

    /**
     * Returns a fully populated binding or throws; it never returns null or a partial object. Each
     * step uses the generic findViewById, which searches the root and its descendants, and the
     * result type comes from the local variable, so a widget of the wrong class under a matching
     * ID fails with ClassCastException at that assignment.
     */
    public static SaleOrderDetailBinding2 bind(View view) {
        // id always holds the ID about to be searched, so whichever lookup fails, the throw at the
        // end reports it; starting at btnBilling covers a layout missing even the first view.
        int id = R.id.btnBilling;
        Button btnBilling = view.findViewById(R.id.btnBilling);
        if (btnBilling != null) {
            id = R.id.btnSaleCancel;
            Button btnSaleCancel = view.findViewById(R.id.btnSaleCancel);
            if (btnSaleCancel != null) {
                id = R.id.btnSaleEdit;
                Button btnSaleEdit = view.findViewById(R.id.btnSaleEdit);
                if (btnSaleEdit != null) {
                    id = R.id.btnSaleHandle;
                    Button btnSaleHandle = view.findViewById(R.id.btnSaleHandle);
                    if (btnSaleHandle != null) {
                        id = R.id.clTorreRia;
                        ConstraintLayout clTorreRia = view.findViewById(R.id.clTorreRia);
                        if (clTorreRia != null) {
                            id = R.id.ivOrderState;
                            // The two state images need separate IDs; finding ivOrderState does
                            // not satisfy the check for ivState.
                            ImageView ivOrderState = view.findViewById(R.id.ivOrderState);
                            if (ivOrderState != null) {
                                id = R.id.ivState;
                                ImageView ivState = view.findViewById(R.id.ivState);
                                if (ivState != null) {
                                    id = R.id.ivTopBg;
                                    // ivTopBg is looked up and null-checked like the others, so
                                    // the layout must contain it for bind to succeed.
                                    ImageView ivTopBg = view.findViewById(R.id.ivTopBg);
                                    if (ivTopBg != null) {
                                        id = R.id.layoutCar;
                                        // Included sections are fetched as plain Views and
                                        // null-checked first, so a missing include is reported by
                                        // its own ID before any nested bind runs.
                                        View viewCar = view.findViewById(R.id.layoutCar);
                                        if (viewCar != null) {
                                            // The car section is bound right away, before
                                            // layoutEquipment is searched; if
                                            // VehiclePriceBinding.bind throws, that exception
                                            // leaves this method instead of the missing-view
                                            // message below, and no later lookup runs.
                                            VehiclePriceBinding bindCar = VehiclePriceBinding.bind(viewCar);
                                            id = R.id.layoutEquipment;
                                            View viewEquipment = view.findViewById(R.id.layoutEquipment);
                                            if (viewEquipment != null) {
                                                // Same pattern as the car section:
                                                // DiscountDetailBinding.bind receives only
                                                // viewEquipment, not the root.
                                                DiscountDetailBinding bindEquip = DiscountDetailBinding.bind(viewEquipment);
                                                id = R.id.layoutParts;
                                                View viewParts = view.findViewById(R.id.layoutParts);
                                                if (viewParts != null) {
                                                    // The parts section is the last of the three bound;
                                                    // every lookup after this is a direct widget under
                                                    // the root.
                                                    OrderAmountBinding bindParts = OrderAmountBinding.bind(viewParts);
                                                    id = R.id.llOrderState;
                                                    // From here the chain checks the three container
                                                    // rows, then every TextView in field order.
                                                    LinearLayout llOrderState = view.findViewById(R.id.llOrderState);
                                                    if (llOrderState != null) {
                                                        id = R.id.llRejectReason;
                                                        LinearLayout llRejectReason = view.findViewById(R.id.llRejectReason);
                                                        if (llRejectReason != null) {
                                                            id = R.id.llSaleOrder;
                                                            LinearLayout llSaleOrder = view.findViewById(R.id.llSaleOrder);
                                                            if (llSaleOrder != null) {
                                                                id = R.id.tvCustomerName;
                                                                TextView tvCustomerName = view.findViewById(R.id.tvCustomerName);
                                                                if (tvCustomerName != null) {
                                                                    id = R.id.tvDiscountPrice;
                                                                    TextView tvDiscountPrice = view.findViewById(R.id.tvDiscountPrice);
                                                                    if (tvDiscountPrice != null) {
                                                                        id = R.id.tvOrderNo;
                                                                        TextView tvOrderNo = view.findViewById(R.id.tvOrderNo);
                                                                        if (tvOrderNo != null) {
                                                                            id = R.id.tvOrderState;
                                                                            TextView tvOrderState = view.findViewById(R.id.tvOrderState);
                                                                            if (tvOrderState != null) {
                                                                                id = R.id.tvOrderTime;
                                                                                TextView tvOrderTime = view.findViewById(R.id.tvOrderTime);
                                                                                if (tvOrderTime != null) {
                                                                                    id = R.id.tvOrderType;
                                                                                    TextView tvOrderType = view.findViewById(R.id.tvOrderType);
                                                                                    if (tvOrderType != null) {
                                                                                        id = R.id.tvPhone;
                                                                                        TextView tvPhone = view.findViewById(R.id.tvPhone);
                                                                                        if (tvPhone != null) {
                                                                                            id = R.id.tvRedTime;
                                                                                            // Worked case: if every view through tvPhone is
                                                                                            // found but tvRedTime is absent, id was just set to
                                                                                            // R.id.tvRedTime, this test fails, every enclosing
                                                                                            // block ends without returning, and the message
                                                                                            // becomes the prefix followed by the resource name
                                                                                            // of tvRedTime.
                                                                                            TextView tvRedTime = view.findViewById(R.id.tvRedTime);
                                                                                            if (tvRedTime != null) {
                                                                                                id = R.id.tvRejectReason;
                                                                                                TextView tvRejectReason = view.findViewById(R.id.tvRejectReason);
                                                                                                if (tvRejectReason != null) {
                                                                                                    id = R.id.tvRetailPrice;
                                                                                                    TextView tvRetailPrice = view.findViewById(R.id.tvRetailPrice);
                                                                                                    if (tvRetailPrice != null) {
                                                                                                        id = R.id.tvSaleDiscountPrice;
                                                                                                        TextView tvSaleDiscountPrice = view.findViewById(R.id.tvSaleDiscountPrice);
                                                                                                        if (tvSaleDiscountPrice != null) {
                                                                                                            id = R.id.tvSaleRetailPrice;
                                                                                                            TextView tvSaleRetailPrice = view.findViewById(R.id.tvSaleRetailPrice);
                                                                                                            if (tvSaleRetailPrice != null) {
                                                                                                                id = R.id.tvSaleTotalPrice;
                                                                                                                TextView tvSaleTotalPrice = view.findViewById(R.id.tvSaleTotalPrice);
                                                                                                                if (tvSaleTotalPrice != null) {
                                                                                                                    id = R.id.tvSex;
                                                                                                                    // Lookups this deep run only after every earlier
                                                                                                                    // view is found, so a layout missing both tvSex and
                                                                                                                    // tvWechat reports tvSex.
                                                                                                                    TextView tvSex = view.findViewById(R.id.tvSex);
                                                                                                                    if (tvSex != null) {
                                                                                                                        id = R.id.tvSource;
                                                                                                                        TextView tvSource = view.findViewById(R.id.tvSource);
                                                                                                                        if (tvSource != null) {
                                                                                                                            id = R.id.tvTotalPrice;
                                                                                                                            TextView tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
                                                                                                                            if (tvTotalPrice != null) {
                                                                                                                                id = R.id.tvWechat;
                                                                                                                                TextView tvWechat = view.findViewById(R.id.tvWechat);
                                                                                                                                // tvWechat is the last check; only when all
                                                                                                                                // thirty-one lookups have succeeded does control
                                                                                                                                // reach the constructor.
                                                                                                                                if (tvWechat != null) {
                                                                                                                                    // The root is cast to LinearLayout only here, so a
                                                                                                                                    // root of another type passes every lookup and then
                                                                                                                                    // fails with ClassCastException; the three nested
                                                                                                                                    // bindings go where the constructor expects
                                                                                                                                    // bindings, not views.
                                                                                                                                    return new SaleOrderDetailBinding2((LinearLayout) view, btnBilling, btnSaleCancel, btnSaleEdit, btnSaleHandle, clTorreRia, ivOrderState, ivState, ivTopBg, bindCar, bindEquip, bindParts, llOrderState, llRejectReason, llSaleOrder, tvCustomerName, tvDiscountPrice, tvOrderNo, tvOrderState, tvOrderTime, tvOrderType, tvPhone, tvRedTime, tvRejectReason, tvRetailPrice, tvSaleDiscountPrice, tvSaleRetailPrice, tvSaleTotalPrice, tvSex, tvSource, tvTotalPrice, tvWechat);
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
        // Reached only by falling through a failed null check; getResourceName turns the integer
        // id into the resource's full name, so the message identifies the view by name rather than
        // by number. Callers handling a missing view must expect NullPointerException as the
        // thrown type.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
