/*
 * Sets up a page with a cover image, a name text, a spec text and a list of rows. onInitialize
 * looks up these views, stacks the list rows vertically and attaches a new ScanGoodsOrderAdapter.
 * The views and the adapter are kept in public fields so other code can fill them. Nothing here
 * sets their content.
 */
package app.order.follow.item;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorneno.merchant.R;

import app.ui.base.BaseSimplePage;

public class OrderFollowListV2Fragment extends BaseSimplePage {
    /**
     * Stays null until onInitialize has run, so callers must wait for initialization before using
     * it.
     */
    public ScanGoodsOrderAdapter adapter;
    public ImageView goodsCoverImage;
    public TextView goodsNameText;
    public RecyclerView recyclerView;
    public TextView specText;

    @Override // app.ui.base.BaseSimplePage
    public int getLayoutId() {
        return R.layout.order_follow_list_v2;
    }

    @Override // app.ui.base.BaseSimplePage
    public void onInitialize() {
        ImageView ivBack = (ImageView) findView(R.id.ivBack);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);
        this.recyclerView = (RecyclerView) findView(R.id.rv);
        this.goodsCoverImage = (ImageView) findView(R.id.ivGoodsCover);
        this.goodsNameText = (TextView) findView(R.id.tvGoodsName);
        this.specText = (TextView) findView(R.id.tvSpec);
        // The list shows no rows until it has a layout manager, so this vertical one is set before
        // the adapter.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getContext());
        // The gap is the dp_10 dimension converted to pixels for this screen. asSpace makes it
        // blank space rather than a drawn line, and hideLastDivider leaves no gap after the final
        // row.
        builder.size(getResources2().getDimensionPixelSize(R.dimen.dp_10));
        builder.asSpace();
        builder.hideLastDivider();
        builder.build().addTo(this.recyclerView);
        ScanGoodsOrderAdapter scanGoodsOrderAdapter = new ScanGoodsOrderAdapter(getContext());
        this.adapter = scanGoodsOrderAdapter;
        this.recyclerView.setAdapter(scanGoodsOrderAdapter);
    }
}
