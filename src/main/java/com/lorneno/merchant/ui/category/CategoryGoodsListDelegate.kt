/*
 * CategoryGoodsListDelegate lays out a goods-list page: a horizontal strip of category-type
 * headers above a vertical goods list. Both adapters are lazy, and the first read wires each one
 * into its RecyclerView from viewBinding, with its layout manager and spacing. It also holds an
 * optional attribute dialog.
 */
package com.lorneno.merchant.ui.category

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.CategoryGoodsFragmentBinding
import category.list.CategoryRightTypeHeaderAdapter
import category.list.GoodsAdapter
import com.lorneno.merchant.ui.category.attr.CategoryGoodsAttributeDialog

class CategoryGoodsListDelegate : BaseSimplePage() {
    // Binds the first child of the content view once and keeps the binding on the page
    val viewBinding by lazy {
        // The static bind method is invoked by reflection, and the result is cached in pendingData
        // so later reads reuse the binding.
        var binding = pendingData as CategoryGoodsFragmentBinding?
        if (binding == null) {
            binding = CategoryGoodsFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as CategoryGoodsFragmentBinding
            pendingData = binding
        }
        binding
    }
    /**
     * The first read sets rvHeader to a horizontal LinearLayoutManager, adds dp_8 of spacing and
     * attaches this adapter.
     */
    val categoryHeaderAdapter by lazy {
        CategoryRightTypeHeaderAdapter(context).also {
            viewBinding.rvHeader.layoutManager = LinearLayoutManager(context)
            (viewBinding.rvHeader.layoutManager as LinearLayoutManager).orientation =
                LinearLayoutManager.HORIZONTAL
            viewBinding.rvHeader.adapter = it
            RecyclerViewDivider
                .with(context)
                .size(resources2.getDimensionPixelSize(R.dimen.dp_8))
                .asSpace()
                .build()
                .addTo(viewBinding.rvHeader)
            // No item animations on this list
            viewBinding.rvHeader.itemAnimator?.apply {
                moveDuration = 0L
                addDuration = 0L
                removeDuration = 0L
                changeDuration = 0L
                (this as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }
    val goodsListAdapter by lazy {
        // The layout manager and the dp_5 space divider are set on rvGoodsList before the adapter
        // is attached.
        val goodsListLayoutManager = LinearLayoutManager(context)
        viewBinding.rvGoodsList.layoutManager = goodsListLayoutManager
        RecyclerViewDivider
            .with(context)
            .size(resources2.getDimensionPixelSize(R.dimen.dp_5))
            .asSpace()
            .build()
            .addTo(viewBinding.rvGoodsList)
        GoodsAdapter(context).also {
            viewBinding.rvGoodsList.adapter = it
        }
    }
    /**
     * Starts null, and nothing in this class creates it.
     */
    var attributeDialog: CategoryGoodsAttributeDialog? = null

    /**
     * viewBinding binds the first child of this layout's content view.
     */
    override fun getLayoutId(): Int {
        return R.layout.category_goods_fragment
    }

}
