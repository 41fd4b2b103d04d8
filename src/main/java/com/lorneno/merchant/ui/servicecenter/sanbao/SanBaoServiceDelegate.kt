/*
 * Binds the three-package screen's views and keeps the filter bar's look in step with the
 * activity. It gives the activity the state list adapter, the open or closed state of the
 * dropdown, and the arrow images that show the price sort.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseTitlePage
import app.ui.sanbao.SanBaoStateAdapter
import com.lorneno.merchant.R
import app.ui.binding2.GoodsFilterBinding
import com.lorneno.merchant.model.GoodsPriceSortEnum

/**
 * Views for the three-package screen, through the shared filter-bar binding (GoodsFilterBinding).
 */
class SanBaoServiceDelegate : BaseTitlePage() {

    override fun getLayoutId(): Int =
        R.layout.san_bao_service_activity

    val binding: GoodsFilterBinding by lazy {
        // Binds to the first child of the content view, so the layout must be inflated before
        // first access.
        GoodsFilterBinding.bind(contentView.getChildAt(0))
    }

    /**
     * The first access also attaches a vertical layout manager and this adapter to the type list.
     */
    val typeAdapter: SanBaoStateAdapter by lazy {
        val adapter = SanBaoStateAdapter(context)
        binding.typeList.layoutManager = LinearLayoutManager(context)
        binding.typeList.adapter = adapter
        adapter
    }

    /**
     * The type icon points up while the list is open and down while it is closed.
     */
    fun setFilterVisible(visible: Boolean) {
        binding.typeList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.typeIcon.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    /**
     * Holds the last value passed to setPriceSortIndicator.
     */
    var priceSort: GoodsPriceSortEnum? = null

    fun setPriceSortIndicator(x: GoodsPriceSortEnum?) {
        priceSort = x
        // null leaves both arrows dark, ASC greys the down arrow, and DESC greys the up arrow.
        when (x) {
            null -> {
                binding.priceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.priceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            GoodsPriceSortEnum.ASC -> {
                binding.priceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.priceDown.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                binding.priceUp.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                binding.priceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // Sets the title after the base class handles the intent.
        titleView.setText(R.string.service_center_three_package_service)
    }
}
