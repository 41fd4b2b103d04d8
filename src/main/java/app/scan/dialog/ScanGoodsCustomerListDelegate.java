/*
 * Sets up the customer-list page when BaseSimplePage calls onInitialize on the layout from
 * getLayoutId. It looks up views, picks the title from DistributorRoleFlag's current value, and
 * gives the list a two-column grid, spacing and an empty adapter. The public fields stay null
 * until onInitialize runs, and the owning dialog reads them to fill the list.
 */
package app.scan.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.state.flags.DistributorRoleFlag;
import app.ui.base.BaseSimplePage;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorneno.merchant.R;
import com.lorneno.merchant.ui.scan.list.customer.ScanGoodsCustomerListAdapter;

/**
 * View holder for the scanned-goods customer list. It shows a two-column grid with 10dp dividers.
 */
public class ScanGoodsCustomerListDelegate extends BaseSimplePage {
    @Override
    public void onInitialize() {
        ImageView ivBack = (ImageView) findView(R.id.ivBack);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);

        titleView = (TextView) findView(R.id.tv_title);

        customerRecyclerView = (RecyclerView) findView(R.id.rv);

        // A null flag value counts as false, so the merchant-list title is used.
        Boolean isServiceCenter = DistributorRoleFlag.INSTANCE.getValue();
        titleView.setText(getString(Boolean.TRUE.equals(isServiceCenter) ? R.string.service_center_stock_scan_customer_list : R.string.service_center_stock_scan_merchant_list));

        // Span count 2 lays items out in rows of two, so 5 customers take 3 rows with one cell
        // left empty.
        customerRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 添加分割线
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getContext());
        // dp_10 is resolved to pixels. asSpace leaves a blank gap instead of a drawn line, and
        // hideLastDivider drops the gap after the last item.
        builder.size(getResources2().getDimensionPixelSize(R.dimen.dp_10));
        builder.asSpace();
        builder.hideLastDivider();
        builder.build().addTo(customerRecyclerView);

        // The adapter starts empty. The owning dialog fills it after initView.
        customerAdapter = new ScanGoodsCustomerListAdapter(getContext());
        customerRecyclerView.setAdapter(customerAdapter);
    }

    public ScanGoodsCustomerListAdapter customerAdapter;

    public TextView titleView;

    public RecyclerView customerRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_goods_customer_list;
    }
}
