/*
 * Wraps an order list screen whose root is a FrameLayout, combining the order RecyclerView, reject
 * and stock-out buttons, a spacer, and empty-state and load-back views. bind finds ten required
 * children in order and throws a NullPointerException naming the first one missing. When all exist
 * it casts the root and builds the binding, keeping the two buttons, the list, the spacer and the
 * empty-state container as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneno.merchant.R;

public final class OrderListBinding2 {
    @NonNull
    public final Button btnOrderReject;
    @NonNull
    public final Button btnStockOut;
    @NonNull
    public final RecyclerView rvOrderList;
    @NonNull
    public final Space space;
    /**
     * Looked up by R.id.v_empty, so the field name differs from the resource ID shown in any
     * missing-view message.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * bind passes views in lookup order; the empty-state image and text, tv_option, the button
     * layout and v_loadBack must exist but are not kept.
     */
    public OrderListBinding2(@NonNull FrameLayout rootView, @NonNull Button btnOrderReject,
        @NonNull Button btnStockOut, @NonNull ImageView ivEmpty,
        @NonNull LinearLayout llButtonLayout, @NonNull RecyclerView rvOrderList,
        @NonNull Space space, @NonNull TextView tvEmpty, @NonNull TextView tvOption,
        @NonNull LinearLayout emptyLayout, @NonNull LinearLayout vLoadBack) {
        this.btnOrderReject = btnOrderReject;
        this.btnStockOut = btnStockOut;
        this.rvOrderList = rvOrderList;
        this.space = space;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static OrderListBinding2 bind(@NonNull View rootView) {
        // Assigned before every lookup, so at the throw its value is the ID whose lookup returned
        // null.
        int id;
        missingId:
        {



            id = R.id.btnOrderReject;
            Button btnOrderReject = rootView.findViewById(R.id.btnOrderReject);
            if (btnOrderReject != null) {



                id = R.id.btnStockOut;
                Button btnStockOut = rootView.findViewById(R.id.btnStockOut);
                if (btnStockOut != null) {



                    // The empty-state views use snake_case IDs such as iv_empty, so a failure here
                    // is reported as id/iv_empty, not ivEmpty.
                    id = R.id.iv_empty;
                    ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
                    if (ivEmpty != null) {



                        id = R.id.llButtonLayout;
                        LinearLayout llButtonLayout = rootView.findViewById(R.id.llButtonLayout);
                        if (llButtonLayout != null) {



                            id = R.id.rvOrderList;
                            RecyclerView rvOrderList = rootView.findViewById(R.id.rvOrderList);
                            if (rvOrderList != null) {



                                id = R.id.space;
                                Space space = rootView.findViewById(R.id.space);
                                if (space != null) {



                                    id = R.id.tv_empty;
                                    TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
                                    if (tvEmpty != null) {



                                        id = R.id.tv_option;
                                        TextView tvOption = rootView.findViewById(R.id.tv_option);
                                        if (tvOption != null) {



                                            // A missing v_empty container stops the chain before
                                            // v_loadBack is checked.
                                            id = R.id.v_empty;
                                            LinearLayout emptyLayout = rootView.findViewById(R.id.v_empty);
                                            if (emptyLayout != null) {



                                                id = R.id.v_loadBack;
                                                LinearLayout vLoadBack = rootView.findViewById(R.id.v_loadBack);
                                                if (vLoadBack != null) {



                                                    // A root that is not a FrameLayout passes every
                                                    // lookup yet fails at this cast with
                                                    // ClassCastException.
                                                    return new OrderListBinding2((FrameLayout) rootView,
                                                            btnOrderReject, btnStockOut, ivEmpty,
                                                            llButtonLayout, rvOrderList, space,
                                                            tvEmpty, tvOption, emptyLayout,
                                                            vLoadBack);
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
        // Example: if only v_loadBack is absent, nine lookups succeed, id ends as R.id.v_loadBack,
        // and the message ends with id/v_loadBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
