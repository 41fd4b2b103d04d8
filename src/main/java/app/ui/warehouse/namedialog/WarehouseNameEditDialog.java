/*
 * Dialog for entering a storage location name. initDialog copies name into the input, so name must
 * be set before the dialog initializes, while listener is read only when confirm is tapped.
 * Confirm hands the typed text to listener and closes; the close icon, a touch outside or Back
 * just dismiss.
 */
package app.ui.warehouse.namedialog;

import android.text.TextUtils;

import com.lorneno.merchant.R;

import app.ui.base.BaseDialogFragment;

import app.view.ToastHelper;

public class WarehouseNameEditDialog extends BaseDialogFragment<WarehouseNameEditView> {
    public OnNameConfirmListener listener;
    public String name;

    public interface OnNameConfirmListener {
        void onNameConfirmed(String name);
    }

    @Override
    public Class<WarehouseNameEditView> getPageClass() {
        return WarehouseNameEditView.class;
    }

    @Override
    public void initDialog() {
        super.initDialog();
        setLayout(1.0f, 0.0f, 80);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.setCancelable(true);
        this.page.setClickListeners(view -> {
            // With no listener, confirm only closes the dialog; with one, empty input shows a
            // toast and keeps the dialog open.
            if (this.listener != null) {
                if (!TextUtils.isEmpty(((WarehouseNameEditView) this.page).nameInput.getText())) {
                    this.listener.onNameConfirmed(((WarehouseNameEditView) this.page).nameInput.getText().toString());
                    dismiss();
                } else {
                    ToastHelper.showToast(getContext(), "请先输入库位名称");
                }
            } else {
                dismiss();
            }
        }, R.id.tvConfirm);
        ((WarehouseNameEditView) this.page).nameInput.setText(this.name);
        this.page.setClickListeners(view -> dismiss(), R.id.ivClose);
    }
}
