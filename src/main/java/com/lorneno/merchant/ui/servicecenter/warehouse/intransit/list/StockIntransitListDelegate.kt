/*
 * Provides the view side of the in-transit stock list. The page's content view is bound once. The
 * list adapter is created together with a vertical layout and blank gaps between items. Both are
 * built lazily on first access.
 */
package com.lorneno.merchant.ui.servicecenter.warehouse.intransit.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import app.stock.transit.TransitStockAdapter
import app.ui.base.BaseSimplePage
import app.ui.binding2.RefreshListBinding2
import com.lorneno.merchant.R

class StockIntransitListDelegate : BaseSimplePage() {

    val viewBinding by lazy {
        // bind the content view on first use and keep the binding cached on the page
        var binding = pendingData as RefreshListBinding2?
        if (binding == null) {
            // Calls the static bind method by reflection on the first child of the content view. A
            // null result raises the exception here instead of failing at the cast.
            binding = (RefreshListBinding2::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0))
                ?: throw NullPointerException("null cannot be cast to non-null type app.ui.binding2.RefreshListBinding2")) as RefreshListBinding2
            pendingData = binding
        }
        binding
    }

    override fun getLayoutId(): Int = R.layout.stock_intransit_list_fragment

    val stockIntransitListAdapter by lazy {

        val adapter = TransitStockAdapter(context)
        // Reading viewBinding here means the adapter's first access also binds the view, so the
        // content view must already exist.
        with(viewBinding) {

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            //分割线
            RecyclerViewDivider.with(context).apply {
                hideLastDivider()

                // Dividers become 10dp empty gaps between items, with none after the last item.
                size(resources2.getDimensionPixelSize(R.dimen.dp_10))
                asSpace()

            }.build().addTo(recyclerView)

        }
        adapter
    }
}
