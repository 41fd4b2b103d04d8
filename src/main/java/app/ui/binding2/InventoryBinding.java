/*
 * Binds the inventory summary layout. Its bind method looks up twenty-one child views by id
 * through a chain of nested null checks and constructs the binding only when all of them are
 * present. Four buttons, five constraint containers, two arrow images and ten labels are searched
 * in a fixed order. A running id variable records the current lookup, so the exception can name
 * the first absent view. Only the five stock labels found last end up in fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorneno.merchant.R;

public final class InventoryBinding
{
    /**
     * These five stock labels are assigned from the last five lookups in bind and are the only
     * views this binding exposes.
     */
    public final TextView tvOccupyStock;
    public final TextView tvOnTheWayStock;
    public final TextView tvStockCost;
    public final TextView tvTotalStock;
    public final TextView tvWarningStock;
    
    /**
     * Takes twenty-two positional arguments in exactly the order bind collects them, and only the
     * last five TextViews are assigned. Inserting a parameter earlier without updating the call
     * would shift which labels land in the stock fields.
     */
    public InventoryBinding(final LinearLayout linearLayout, final Button btnInventoryManager, final Button btnInventorySearch, final Button btnOutBound, final Button btnWarehousing, final ConstraintLayout clAgeWarning, final ConstraintLayout clIntransit, final ConstraintLayout clInventoryConst, final ConstraintLayout clInventoryOccupy, final ConstraintLayout clInventoryTotal, final ImageView ivInventoryInTransitArrow, final ImageView ivInventoryTotalArrow, final TextView tvInventoryConstTitle, final TextView tvInventoryInTransitTitle, final TextView tvInventoryOccupyTitle, final TextView tvInventoryStockAgeWarningTitle, final TextView tvInventoryTotalTitle, final TextView tvOccupyStock, final TextView tvOnTheWayStock, final TextView tvStockCost, final TextView tvTotalStock, final TextView tvWarningStock) {
        this.tvOccupyStock = tvOccupyStock;
        this.tvOnTheWayStock = tvOnTheWayStock;
        this.tvStockCost = tvStockCost;
        this.tvTotalStock = tvTotalStock;
        this.tvWarningStock = tvWarningStock;
    }
    
    /**
     * Each successful lookup updates id before the next findViewById, so at any exit the variable
     * names the view being sought. The order is buttons, containers, arrows, title labels, then
     * stock labels. A layout lacking both clIntransit and tvStockCost reports clIntransit, because
     * the chain stops at the first null.
     */
    public static InventoryBinding bind(final View view) {
        // id of the view currently being looked up, reported if it is missing
        int id = R.id.btnInventoryManager;
        // Buttons are checked first. A null here leaves id at btnInventoryManager, its initial
        // value.
        final Button button = view.findViewById(R.id.btnInventoryManager);
        if (button != null) {
            id = R.id.btnInventorySearch;
            final Button button2 = view.findViewById(R.id.btnInventorySearch);
            if (button2 != null) {
                id = R.id.btnOutBound;
                final Button button3 = view.findViewById(R.id.btnOutBound);
                if (button3 != null) {
                    id = R.id.btnWarehousing;
                    final Button button4 = view.findViewById(R.id.btnWarehousing);
                    if (button4 != null) {
                        // Container lookups start here, and their results fill constructor slots
                        // five through nine.
                        id = R.id.clAgeWarning;
                        final ConstraintLayout constraintLayout = view.findViewById(R.id.clAgeWarning);
                        if (constraintLayout != null) {
                            id = R.id.clIntransit;
                            final ConstraintLayout constraintLayout2 = view.findViewById(R.id.clIntransit);
                            if (constraintLayout2 != null) {
                                id = R.id.clInventoryConst;
                                final ConstraintLayout constraintLayout3 = view.findViewById(R.id.clInventoryConst);
                                if (constraintLayout3 != null) {
                                    id = R.id.clInventoryOccupy;
                                    final ConstraintLayout constraintLayout4 = view.findViewById(R.id.clInventoryOccupy);
                                    if (constraintLayout4 != null) {
                                        id = R.id.clInventoryTotal;
                                        final ConstraintLayout constraintLayout5 = view.findViewById(R.id.clInventoryTotal);
                                        if (constraintLayout5 != null) {
                                            id = R.id.ivInventoryInTransitArrow;
                                            // Arrow images come after the containers. The result
                                            // is cast to ImageView at assignment, so a different
                                            // widget type under this id throws ClassCastException
                                            // instead of reaching the null check.
                                            final ImageView imageView = view.findViewById(R.id.ivInventoryInTransitArrow);
                                            if (imageView != null) {
                                                id = R.id.ivInventoryTotalArrow;
                                                final ImageView imageView2 = view.findViewById(R.id.ivInventoryTotalArrow);
                                                if (imageView2 != null) {
                                                    // Title label ids use underscore names, unlike the
                                                    // camel-case ids around them. Each id must match the
                                                    // layout's declared id exactly, including case and
                                                    // separators.
                                                    id = R.id.tv_inventory_const_title;
                                                    final TextView textView = view.findViewById(R.id.tv_inventory_const_title);
                                                    if (textView != null) {
                                                        id = R.id.tv_inventory_in_transit_title;
                                                        final TextView textView2 = view.findViewById(R.id.tv_inventory_in_transit_title);
                                                        if (textView2 != null) {
                                                            id = R.id.tv_inventory_occupy_title;
                                                            final TextView textView3 = view.findViewById(R.id.tv_inventory_occupy_title);
                                                            if (textView3 != null) {
                                                                id = R.id.tv_inventory_stock_age_warning_title;
                                                                final TextView textView4 = view.findViewById(R.id.tv_inventory_stock_age_warning_title);
                                                                if (textView4 != null) {
                                                                    id = R.id.tv_inventory_total_title;
                                                                    final TextView textView5 = view.findViewById(R.id.tv_inventory_total_title);
                                                                    if (textView5 != null) {
                                                                        // From here on, the lookups supply the five labels
                                                                        // the constructor keeps as fields: textView6 maps to
                                                                        // tvOccupyStock and textView10 maps to
                                                                        // tvWarningStock.
                                                                        id = R.id.tvOccupyStock;
                                                                        final TextView textView6 = view.findViewById(R.id.tvOccupyStock);
                                                                        if (textView6 != null) {
                                                                            id = R.id.tvOnTheWayStock;
                                                                            final TextView textView7 = view.findViewById(R.id.tvOnTheWayStock);
                                                                            if (textView7 != null) {
                                                                                id = R.id.tvStockCost;
                                                                                final TextView textView8 = view.findViewById(R.id.tvStockCost);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.tvTotalStock;
                                                                                    final TextView textView9 = view.findViewById(R.id.tvTotalStock);
                                                                                    if (textView9 != null) {
                                                                                        id = R.id.tvWarningStock;
                                                                                        final TextView textView10 = view.findViewById(R.id.tvWarningStock);
                                                                                        if (textView10 != null) {
                                                                                            // The root is cast to LinearLayout only after all
                                                                                            // twenty-one children are found. A different root
                                                                                            // class throws ClassCastException here rather than
                                                                                            // the NullPointerException below.
                                                                                            return new InventoryBinding((LinearLayout)view, button, button2, button3, button4, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10);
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
        // Reached only when a lookup returned null. getResourceName turns the stored id into
        // package:type/name form, so a missing tvTotalStock yields a message ending in
        // id/tvTotalStock.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
