/*
 * Provides the view side of the intention goods list: a refreshable RecyclerView layout whose
 * binding is cached, plus a GoodsSelectAdapter. Both are created lazily on first access.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.dialog.goods.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.ui.goodsselect.adapter.GoodsSelectAdapter
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.binding2.RefreshListBinding2

class IntentionGoodsListDelegate : BaseSimplePage() {
    val viewBinding: RefreshListBinding2 by lazy {
        // 优先使用已缓存的绑定，否则通过反射调用 bind 创建并缓存
        var cached = pendingData as RefreshListBinding2?
        if (cached == null) {
            // bind is static, so it is invoked reflectively with a null receiver on the layout's
            // first child.
            cached = RefreshListBinding2::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as RefreshListBinding2
            pendingData = cached
        }
        cached
    }
    val goodsListAdapter: GoodsSelectAdapter by lazy {
        // Creating the adapter also attaches it to the RecyclerView with a linear layout and a
        // half-dp divider, with no divider under the last row.
        GoodsSelectAdapter(context).also { adapter ->
            viewBinding.recyclerView.let {
                it.layoutManager = LinearLayoutManager(context)
                it.adapter = adapter
                RecyclerViewDivider.with(context)
                    .size(resources2.getDimensionPixelSize(R.dimen.dp_0_5))
                    .color(ContextCompat.getColor(context, R.color.c_e9e9e9))
                    .hideLastDivider()
                    .build()
                    .addTo(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.intention_goods_list_fragment
    }
}
