/*
 * Gives typed access to a LinearLayout root's ten text views and one marker view through named
 * final fields. bind looks up eleven ids in a fixed order from the given root and breaks out on
 * the first null. It then reports that id's resource name in a NullPointerException. When all are
 * present, it casts the root and passes every view to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorneno.merchant.R;

/**
 * Helper class for binding a view hierarchy from a view into a binding.
 */
public final class StockOrderItemBinding {
    /**
     * Holds the TextView found under R.id.tvCarName.
     */
    @NonNull
    public final TextView carNameText;

    @NonNull
    public final TextView operationNameText;

    @NonNull
    public final TextView orderNoText;

    /**
     * Holds the TextView found under R.id.tvOrderTime.
     */
    @NonNull
    public final TextView orderTimeText;

    @NonNull
    public final TextView salesText;

    @NonNull
    public final TextView stateText;

    /**
     * Holds the TextView found under R.id.tvStockAge.
     */
    @NonNull
    public final TextView stockAgeText;

    @NonNull
    public final TextView streamTypeText;

    @NonNull
    public final TextView supplierText;

    /**
     * Typed as plain View, so any view class under R.id.vStateDot passes the lookup.
     */
    @NonNull
    public final View stateDot;

    /**
     * Makes no checks of its own; every field's non-null promise relies on bind having found each
     * view first.
     */
    public StockOrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView carNameText,
            @NonNull TextView locationTransferText, @NonNull TextView operationNameText,
            @NonNull TextView orderNoText, @NonNull TextView orderTimeText,
            @NonNull TextView salesText, @NonNull TextView stateText,
            @NonNull TextView stockAgeText, @NonNull TextView streamTypeText,
            @NonNull TextView supplierText, @NonNull View stateDot) {
        this.carNameText = carNameText;
        this.operationNameText = operationNameText;
        this.orderNoText = orderNoText;
        this.orderTimeText = orderTimeText;
        this.salesText = salesText;
        this.stateText = stateText;
        this.stockAgeText = stockAgeText;
        this.streamTypeText = streamTypeText;
        this.supplierText = supplierText;
        this.stateDot = stateDot;
    }

    @NonNull
    public static StockOrderItemBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it still holds the id whose
        // lookup returned null.
        int id;
        // Order decides the report: if tvOrderNo and vStateDot are both missing, tvOrderNo is
        // named, because its check comes first.
        missingId: {
            id = R.id.tvCarName;
            TextView tvCarName = rootView.findViewById(id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tvLocationTransfer;
            TextView tvLocationTransfer = rootView.findViewById(id);
            if (tvLocationTransfer == null) {
                break missingId;
            }

            id = R.id.tvOperationName;
            TextView tvOperationName = rootView.findViewById(id);
            if (tvOperationName == null) {
                break missingId;
            }

            // The same id name appears in other layouts; findViewById searches only this root's
            // subtree, so a view with that id elsewhere on screen does not satisfy or disturb this
            // lookup.
            id = R.id.tvOrderNo;
            TextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tvOrderTime;
            TextView tvOrderTime = rootView.findViewById(id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tvSales;
            TextView tvSales = rootView.findViewById(id);
            if (tvSales == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = rootView.findViewById(id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvStockAge;
            TextView tvStockAge = rootView.findViewById(id);
            if (tvStockAge == null) {
                break missingId;
            }

            id = R.id.tvStreamType;
            TextView tvStreamType = rootView.findViewById(id);
            if (tvStreamType == null) {
                break missingId;
            }

            id = R.id.tvSupplier;
            TextView tvSupplier = rootView.findViewById(id);
            if (tvSupplier == null) {
                break missingId;
            }

            // The last check; reaching the return below means all eleven lookups succeeded.
            id = R.id.vStateDot;
            View vStateDot = rootView.findViewById(id);
            if (vStateDot == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after every child
            // was found.
            return new StockOrderItemBinding((LinearLayout) rootView, tvCarName,
                    tvLocationTransfer, tvOperationName, tvOrderNo, tvOrderTime, tvSales, tvState,
                    tvStockAge, tvStreamType, tvSupplier, vStateDot);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
