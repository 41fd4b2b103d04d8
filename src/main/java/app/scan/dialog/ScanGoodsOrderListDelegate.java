/*
 * Sets up the order-list page when BaseSimplePage calls onInitialize. The list gets a vertical
 * layout, blank gaps of dp_10 between rows with none after the last row, and an empty
 * ScanGoodsCustomerOrderAdapter. The public adapter and list fields stay null until then, and the
 * owner fills the adapter.
 */
package app.scan.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseSimplePage;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorneno.merchant.R;

/**
 * View holder for the scanned-goods order list, shown as a vertical list with 10dp dividers.
 */
public class ScanGoodsOrderListDelegate extends BaseSimplePage {
    @Override
    public void onInitialize() {
        ImageView ivBack = (ImageView) findView(R.id.ivBack);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);

        orderRecyclerView = (RecyclerView) findView(R.id.rv);

        // One column from top to bottom, unlike the customer list, which uses a grid of two.
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 添加分割线
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getContext());
        builder.size(getResources2().getDimensionPixelSize(R.dimen.dp_10));
        builder.asSpace();
        builder.hideLastDivider();
        builder.build().addTo(orderRecyclerView);

        // The adapter starts empty and is filled by the owner.
        orderAdapter = new ScanGoodsCustomerOrderAdapter(getContext());
        orderRecyclerView.setAdapter(orderAdapter);
    }

    public ScanGoodsCustomerOrderAdapter orderAdapter;

    public RecyclerView orderRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scan_goods_order_list;
    }
}
