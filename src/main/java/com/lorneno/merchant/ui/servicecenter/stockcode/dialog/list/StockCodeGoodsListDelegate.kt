/*
 * Shows a selectable goods list inside a dialog page. The view binding is created once through the
 * binding class's static bind method on the content view's first child, and it is stored in
 * pendingData so later reads reuse it. The adapter is built lazily, and the first time it is read
 * it also attaches a layout manager, the adapter itself and a half-dp divider to the recycler
 * view.
 */
package com.lorneno.merchant.ui.servicecenter.stockcode.dialog.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ui.servicecenter.stockcode.dialog.select.GoodsSelectAdapter
import app.ui.base.BaseSimplePage
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.RefreshListBinding2

class StockCodeGoodsListDelegate : BaseSimplePage() {
    val viewBinding by lazy {
        // Bind the content view once and keep the binding cached on the page
        var binding = pendingData as RefreshListBinding2?
        if (binding == null) {
            // Reflection looks up the static bind(View) method, so the inflated layout's root must
            // be contentView's first child, or the cast fails.
            binding = RefreshListBinding2::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as RefreshListBinding2
            pendingData = binding
        }
        binding
    }

    override fun getLayoutId() = R.layout.stock_code_goods_list_fragment


    /**
     * The first access wires the recycler view, so it must come after the content view is
     * inflated; later reads return the same adapter without adding another divider.
     */
    val goodsListAdapter by lazy {
        val adapter = GoodsSelectAdapter(context)

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        val dividerBuilder = RecyclerViewDivider.with(context)
        dividerBuilder.size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
        dividerBuilder.color(ContextCompat.getColor(context, R.color.c_e9e9e9))
        // No divider is drawn after the final item.
        dividerBuilder.hideLastDivider()
        dividerBuilder.build().addTo(viewBinding.recyclerView)

        adapter
    }
}
