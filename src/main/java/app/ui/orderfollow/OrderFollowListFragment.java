/*
 * Sets up a page holding a single list. onInitialize finds the list, stacks rows vertically with
 * spacing between them and attaches a new ScanGoodsAdapter. The adapter is kept in a public field
 * so other code can supply its rows.
 */
package app.ui.orderfollow;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorneno.merchant.R;

import app.ui.base.BaseSimplePage;

public class OrderFollowListFragment extends BaseSimplePage {
    /**
     * Stays null until onInitialize has run.
     */
    public ScanGoodsAdapter adapter;
    public RecyclerView recyclerView;

    @Override // app.ui.base.BaseSimplePage
    public int getLayoutId() {
        return R.layout.order_follow_list;
    }

    @Override // app.ui.base.BaseSimplePage
    public void onInitialize() {
        ImageView ivBack = (ImageView) findView(R.id.ivBack);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);
        RecyclerView recyclerView2 = (RecyclerView) findView(R.id.rv);
        this.recyclerView = recyclerView2;
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        // The space is read from dp_10 in pixels, so the gap scales with screen density. No gap is
        // added after the final row.
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getContext());
        builder.size(getResources2().getDimensionPixelSize(R.dimen.dp_10));
        builder.asSpace();
        builder.hideLastDivider();
        builder.build().addTo(this.recyclerView);
        ScanGoodsAdapter scanGoodsAdapter = new ScanGoodsAdapter(getContext());
        this.adapter = scanGoodsAdapter;
        this.recyclerView.setAdapter(scanGoodsAdapter);
    }
}
