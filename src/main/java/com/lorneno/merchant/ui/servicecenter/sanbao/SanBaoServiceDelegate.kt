package com.lorneno.merchant.ui.servicecenter.sanbao

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseTitlePage
import app.ui.sanbao.SanBaoStateAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.databinding.SanBaoServiceActivityBinding
import com.lorneno.merchant.model.GoodsPriceSortEnum

/**
 * Views for the three-package screen; binding fields are used by letter names from the layout
 * binding.
 */
class SanBaoServiceDelegate : BaseTitlePage() {

    override val layoutId: Int
        get() = R.layout.san_bao_service_activity

    val binding: SanBaoServiceActivityBinding by lazy {
        bindTo(SanBaoServiceActivityBinding::class.java)
    }

    /**
     * First access attaches the adapter and layout manager to the state list.
     */
    val typeAdapter: SanBaoStateAdapter by lazy {
        val adapter = SanBaoStateAdapter(context)
        binding.d.layoutManager = LinearLayoutManager(context)
        binding.d.adapter = adapter
        adapter
    }

    /**
     * The arrow points up while the drop-down is open and down while closed.
     */
    fun setFilterVisible(visible: Boolean) {
        binding.d.visibility = if (visible) View.VISIBLE else View.GONE
        binding.c.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    var priceSort: GoodsPriceSortEnum? = null

    /**
     * Null shows both arrows active; ASC greys the down arrow, DESC greys the up arrow.
     */
    fun setPriceSortIndicator(x: GoodsPriceSortEnum?) {
        priceSort = x
        when (x) {
            null -> {
                binding.b.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.a.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            GoodsPriceSortEnum.ASC -> {
                binding.b.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.a.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                binding.b.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                binding.a.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        titleView.setText(R.string.service_center_three_package_service)
    }
}
