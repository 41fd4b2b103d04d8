/*
 * Runs when BaseSimplePage calls onInitialize on the layout from getLayoutId. It stores the views
 * the owner needs in public fields and chooses the title from DistributorRoleFlag's value at that
 * moment, so a later change to the flag does not retitle an open page. The fields stay null until
 * then, and the owner reads them to fill in and toggle them.
 */
package app.scan.dialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.state.flags.DistributorRoleFlag;
import app.ui.base.BaseSimplePage;

import com.lorneno.merchant.R;

/**
 * View holder for picking the customer or merchant on a scan. It only looks up views and sets the
 * title, and the owner wires behaviour.
 */
public class ScanGoodsCustomerSelectDelegate extends BaseSimplePage {
    @Override
    public void onInitialize() {
        titleView = (TextView) findView(R.id.tv_title);
        TextView cancelView = (TextView) findView(R.id.tvCancel);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);
        TextView confirmView = (TextView) findView(R.id.tvConfirm);

        // Each cast fixes a view type, so changing a layout element's type without matching the
        // cast here throws ClassCastException.
        nameView = (TextView) findView(R.id.tvName);
        phoneView = (TextView) findView(R.id.tvPhone);
        unselectView = (TextView) findView(R.id.tvUnSelect);
        checkedLayout = (ConstraintLayout) findView(R.id.clChecked);

        bindOrderLayout = (LinearLayout) findView(R.id.llBindOrder);
        orderNoView = (TextView) findView(R.id.tvOrderNo);

        // Only an explicit TRUE selects the customer title. Null or false gives the merchant
        // title.
        Boolean isServiceCenter = DistributorRoleFlag.INSTANCE.getValue();
        titleView.setText(getString(Boolean.TRUE.equals(isServiceCenter) ? R.string.service_center_stock_scan_select_customer : R.string.service_center_stock_scan_select_merchant));
    }

    /**
     * Already titled when onInitialize returns, so the owner can overwrite the title afterwards.
     */
    public TextView titleView;

    public LinearLayout bindOrderLayout;

    public TextView nameView;

    public TextView phoneView;

    public TextView orderNoView;

    public TextView unselectView;

    public ConstraintLayout checkedLayout;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_goods_customer_select;
    }
}
