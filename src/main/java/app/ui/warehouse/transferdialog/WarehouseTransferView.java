/*
 * Page behind the transfer dialog: it names the layout to inflate and, in onInitialize, keeps the
 * origin and target name fields and the confirm button, which the dialog fills, locks or enables.
 */
package app.ui.warehouse.transferdialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorneno.merchant.R;

import app.ui.base.BaseSimplePage;

public class WarehouseTransferView extends BaseSimplePage {
    public TextView confirmView;
    public TextView originNameView;
    public TextView transferNameView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_warehouse_location_transfer;
    }

    @Override
    public void onInitialize() {
        this.originNameView = (TextView) findView(R.id.tvOriginName);
        this.transferNameView = (TextView) findView(R.id.tvTransferName);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);
        this.confirmView = (TextView) findView(R.id.tvConfirm);
    }
}
