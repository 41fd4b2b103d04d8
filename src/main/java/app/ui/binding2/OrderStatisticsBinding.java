/*
 * Holds twelve text views of a layout rooted at a LinearLayout, arranged as six pairs of an amount
 * view and a number view: complete, dealing, online quote, online quote transfer, total and
 * wait-deal. bind resolves each pair amount first, then number, in that pair order. It constructs
 * the binding only if all twelve exist; otherwise the first missing one is named in a
 * NullPointerException. The fields are final, so a binding stays tied to the views of the root it
 * was bound from.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorneno.merchant.R;

public final class OrderStatisticsBinding {
    public final TextView completeOrderAmount;

    public final TextView completeOrderNumber;

    public final TextView dealingOrderAmount;

    public final TextView dealingOrderNumber;

    public final TextView onlineQuoteAmount;

    public final TextView onlineQuoteNumber;

    /**
     * The transfer pair has its own IDs, tvOnlineQuoteTransferAmount and
     * tvOnlineQuoteTransferNumber, separate from the online quote pair.
     */
    public final TextView onlineQuoteTransferAmount;

    public final TextView onlineQuoteTransferNumber;

    public final TextView totalOrderAmount;

    public final TextView totalOrderNumber;

    public final TextView waitDealOrderAmount;

    public final TextView waitDealOrderNumber;

    /**
     * Twelve parameters of the same type, ordered amount then number for each pair. Swapping two
     * arguments compiles but would bind a value to the wrong view, so keep this order in step with
     * bind.
     */
    public OrderStatisticsBinding(LinearLayout rootView, TextView completeOrderAmount,
            TextView completeOrderNumber, TextView dealingOrderAmount,
            TextView dealingOrderNumber, TextView onlineQuoteAmount, TextView onlineQuoteNumber,
            TextView onlineQuoteTransferAmount, TextView onlineQuoteTransferNumber,
            TextView totalOrderAmount, TextView totalOrderNumber, TextView waitDealOrderAmount,
            TextView waitDealOrderNumber) {
        this.completeOrderAmount = completeOrderAmount;
        this.completeOrderNumber = completeOrderNumber;
        this.dealingOrderAmount = dealingOrderAmount;
        this.dealingOrderNumber = dealingOrderNumber;
        this.onlineQuoteAmount = onlineQuoteAmount;
        this.onlineQuoteNumber = onlineQuoteNumber;
        this.onlineQuoteTransferAmount = onlineQuoteTransferAmount;
        this.onlineQuoteTransferNumber = onlineQuoteTransferNumber;
        this.totalOrderAmount = totalOrderAmount;
        this.totalOrderNumber = totalOrderNumber;
        this.waitDealOrderAmount = waitDealOrderAmount;
        this.waitDealOrderNumber = waitDealOrderNumber;
    }

    /**
     * Checks stop at the first failure. If tvDealingOrderNumber and tvTotalOrderAmount are both
     * absent, id holds R.id.tvDealingOrderNumber when the block is left, and only that ID appears
     * in the message.
     */
    public static OrderStatisticsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tvCompleteOrderAmount;
            TextView completeOrderAmount = rootView.findViewById(id);
            if (completeOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvCompleteOrderNumber;
            TextView completeOrderNumber = rootView.findViewById(id);
            if (completeOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvDealingOrderAmount;
            TextView dealingOrderAmount = rootView.findViewById(id);
            if (dealingOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvDealingOrderNumber;
            TextView dealingOrderNumber = rootView.findViewById(id);
            if (dealingOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvOnlineQuoteAmount;
            TextView onlineQuoteAmount = rootView.findViewById(id);
            if (onlineQuoteAmount == null) {
                break missingId;
            }

            id = R.id.tvOnlineQuoteNumber;
            TextView onlineQuoteNumber = rootView.findViewById(id);
            if (onlineQuoteNumber == null) {
                break missingId;
            }

            // findViewById returns the first matching view in the tree. If a layout reused one ID
            // for two of these views, the same TextView would end up in two fields with no error.
            id = R.id.tvOnlineQuoteTransferAmount;
            TextView onlineQuoteTransferAmount = rootView.findViewById(id);
            if (onlineQuoteTransferAmount == null) {
                break missingId;
            }

            id = R.id.tvOnlineQuoteTransferNumber;
            TextView onlineQuoteTransferNumber = rootView.findViewById(id);
            if (onlineQuoteTransferNumber == null) {
                break missingId;
            }

            id = R.id.tvTotalOrderAmount;
            TextView totalOrderAmount = rootView.findViewById(id);
            if (totalOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalOrderNumber;
            TextView totalOrderNumber = rootView.findViewById(id);
            if (totalOrderNumber == null) {
                break missingId;
            }

            id = R.id.tvWaitDealOrderAmount;
            TextView waitDealOrderAmount = rootView.findViewById(id);
            if (waitDealOrderAmount == null) {
                break missingId;
            }

            id = R.id.tvWaitDealOrderNumber;
            TextView waitDealOrderNumber = rootView.findViewById(id);
            if (waitDealOrderNumber == null) {
                break missingId;
            }

            // Casting to LinearLayout happens only after all twelve lookups pass. A different root
            // type throws ClassCastException rather than the missing-ID exception.
            return new OrderStatisticsBinding((LinearLayout) rootView, completeOrderAmount,
                    completeOrderNumber, dealingOrderAmount, dealingOrderNumber, onlineQuoteAmount,
                    onlineQuoteNumber, onlineQuoteTransferAmount, onlineQuoteTransferNumber,
                    totalOrderAmount, totalOrderNumber, waitDealOrderAmount, waitDealOrderNumber);
        }
        // getResourceName returns the name in package:id/entry form, which turns the numeric id
        // into a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
