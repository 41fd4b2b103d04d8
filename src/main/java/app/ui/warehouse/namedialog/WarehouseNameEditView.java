/*
 * Page behind the location-name dialog: it names the layout to inflate and, once initialized,
 * exposes the name EditText that the dialog prefills and reads on confirm.
 */
package app.ui.warehouse.namedialog;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneno.merchant.R;

import app.ui.base.BaseSimplePage;

public class WarehouseNameEditView extends BaseSimplePage {
    public EditText nameInput;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_warehouse_location_name_edit;
    }

    @Override
    public void onInitialize() {
        this.nameInput = (EditText) findView(R.id.etName);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);
        TextView tvConfirm = (TextView) findView(R.id.tvConfirm);
    }
}
