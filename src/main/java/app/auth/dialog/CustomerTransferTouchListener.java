/*
 * Handles the merchant grid in the select dialog. Plain row taps do nothing. Tapping a row's
 * delete icon removes that merchant, but only while more than one remains. The title count is then
 * redrawn.
 */
package app.auth.dialog;

import android.view.View;

import com.lorneno.merchant.R;

import app.recycler.ItemClickDispatcher;
import app.view.ToastHelper;

public class CustomerTransferTouchListener extends ItemClickDispatcher {
    public final MerchantSelectDialog dialog;

    public CustomerTransferTouchListener(MerchantSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemTap(View v, int position) {

    }

    @Override
    public void onChildClick(View childView, int position) {
        int id = childView.getId();
        if (id == R.id.ivDelete) {
            // At least one merchant must remain. With a single item, a toast is shown instead of
            // deleting.
            if (dialog.viewDelegate.customerAdapter.items.size() > 1) {
                MerchantListAdapter adapter = dialog.viewDelegate.customerAdapter;
                // The guard skips the removal when position is past the end of the list.
                if (adapter.getItemCount() > position) {
                    adapter.items.remove(position);
                    // A full refresh is used because every later row shifts down by one.
                    adapter.notifyDataSetChanged();
                }

                // The title is recomputed so its count matches the shortened list.
                dialog.viewDelegate.showSummary(dialog.searchKeyword);
            } else {
                ToastHelper.showToast(dialog.getContext(), dialog.getString(R.string.common_keep_at_least_one_piece_of_data));
            }
        }
    }
}
