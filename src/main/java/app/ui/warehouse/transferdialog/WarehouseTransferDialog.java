/*
 * Dialog for moving stock from one storage location to another. The dialog never chooses a
 * location itself: taps on the two name fields go to listener.onViewClick as view ids, the
 * locations are assigned from outside, and updateConfirmState enables confirm only once both are
 * non-null. Confirm passes both ids to listener and closes, unless the ids match.
 */
package app.ui.warehouse.transferdialog;

import com.lorneno.merchant.R;
import com.lorneno.merchant.api.WarehouseLocation;

import app.ui.base.BaseDialogFragment;

import app.view.ToastHelper;

public class WarehouseTransferDialog extends BaseDialogFragment<WarehouseTransferView> {
    public OnTransferListener listener;
    public WarehouseLocation originLocation;
    public WarehouseLocation transferLocation;

    public interface OnTransferListener {
        void onTransferConfirmed(String originId, String transferId);

        void onViewClick(int viewId);
    }

    @Override
    public Class<WarehouseTransferView> getPageClass() {
        return WarehouseTransferView.class;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        setLayout(1.0f, 0.0f, 80);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(true);
        // A preset origin locks the origin field: it shows the location name, stops responding to
        // taps and has its compound drawables cleared.
        if (this.originLocation != null) {
            ((WarehouseTransferView) this.page).originNameView.setEnabled(false);
            ((WarehouseTransferView) this.page).originNameView.setText(this.originLocation.getLocationName());
            ((WarehouseTransferView) this.page).originNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Both name fields report only their view id; picking a location is left to the listener,
        // and without one the tap does nothing.
        this.page.setClickListeners(view -> {
            OnTransferListener transferListener = this.listener;
            if (transferListener != null) {
                transferListener.onViewClick(view.getId());
            }
        }, R.id.tvOriginName, R.id.tvTransferName);
        this.page.setClickListeners(view -> {
            if (this.listener != null) {
                // Both locations must be non-null here, which updateConfirmState makes confirm
                // require. Locations are compared by id, so two distinct objects with the same id
                // are still rejected with a toast and the dialog stays open.
                if (this.originLocation.getId().equals(this.transferLocation.getId())) {
                    ToastHelper.showToast(getContext(), "原始库位与转移库位不能为同一个库位~");
                } else {
                    this.listener.onTransferConfirmed(this.originLocation.getId(), this.transferLocation.getId());
                    dismiss();
                }
            } else {
                // Without a listener, confirm simply closes the dialog.
                dismiss();
            }
        }, R.id.tvConfirm);
        this.page.setClickListeners(view -> dismiss(), R.id.ivClose);
    }

    // Confirm is only possible once both locations are chosen.
    public final void updateConfirmState() {
        ((WarehouseTransferView) this.page).confirmView.setEnabled(this.originLocation != null && this.transferLocation != null);
    }
}
