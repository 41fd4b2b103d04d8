/*
 * Handles taps in the brand grid. It moves the adapter's selection highlight to the tapped row,
 * then reports that brand through the owning dialog's callback and closes the dialog.
 */
package app.auth.dialog;

import android.view.View;

import app.recycler.ItemClickDispatcher;

public class BrandItemTouchListener extends ItemClickDispatcher {
    public final AuthBrandDialog dialog;

    public BrandItemTouchListener(AuthBrandDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemTap(View v, int position) {
        // The old and new rows are both redrawn before selectedPosition is updated, so the
        // previous row loses its highlight.
        AuthBrandAdapter adapter = ((AuthBrandListDialog)dialog.viewDelegate).brandAdapter;
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.notifyItemChanged(position);
        adapter.selectedPosition = position;

        AuthBrandAdapter adapter1 = ((AuthBrandListDialog)dialog.viewDelegate).brandAdapter;
        int selected = adapter1.selectedPosition;
        // Without a callback, the highlight still moves but the dialog stays open.
        if (selected >= 0) {
            if (dialog.callback != null) {
                dialog.callback.onBrandSelected(adapter1.getItem(selected));
                dialog.dismiss();
            }
        }
    }
}
