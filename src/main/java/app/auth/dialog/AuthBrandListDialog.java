/*
 * The view side of AuthBrandDialog. It lays the brand list out as a four-column grid with spacing
 * between cells. It exposes brandAdapter and brandRecyclerView as public fields, which
 * AuthBrandDialog and BrandItemTouchListener reach into. Both fields stay null until onInitialize
 * has run.
 */
package app.auth.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseSimplePage;

import com.fondesa.recyclerviewdivider.RecyclerViewDivider;
import com.lorneno.merchant.R;

public class AuthBrandListDialog extends BaseSimplePage {
    @Override
    public void onInitialize() {
        ImageView ivBack = (ImageView) findView(R.id.ivBack);
        ImageView ivClose = (ImageView) findView(R.id.ivClose);

        brandRecyclerView = (RecyclerView) findView(R.id.rv);

        // The second argument is the span count, so four brands sit in each row.
        brandRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 添加分割线
        RecyclerViewDivider.Builder builder = RecyclerViewDivider.with(getContext());
        // The divider is drawn as empty space of dp_10, and no divider follows the last item.
        builder.size(getResources2().getDimensionPixelSize(R.dimen.dp_10));
        builder.hideLastDivider();
        builder.asSpace();
        builder.build().addTo(brandRecyclerView);

        // The adapter is created after the layout manager and decoration are in place. Callers
        // must not touch brandAdapter before this point.
        brandAdapter = new AuthBrandAdapter(getContext());
        brandRecyclerView.setAdapter(brandAdapter);
    }

    public AuthBrandAdapter brandAdapter;

    public RecyclerView brandRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_auth_brand_list;
    }
}
