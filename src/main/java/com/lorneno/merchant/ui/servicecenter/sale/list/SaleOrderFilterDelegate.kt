package com.lorneno.merchant.ui.servicecenter.sale.list

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseSimplePage
import app.ui.binding2.FilterPanelBinding
import app.ui.orderfollow2.OrderFollowTypeAdapter
import com.lorneno.merchant.R
import com.lorneno.merchant.model.GoodsPriceSortEnum
import f.d.a.g.a
import f.d.a.h.g_2
import f.d.a.j.f_2
import app.util2.AppUtils

class SaleOrderFilterDelegate : BaseSimplePage() {
    var selectedSort: GoodsPriceSortEnum? = null

    override fun getRootLayoutId() = R.layout.sale_order_filter_fragment

    // Binds the first child of the root layout once and caches the binding on the page
    val binding by lazy {
        // pendingData holds the binding after the first bind, so the reflective lookup below runs
        // at most once per page.
        var viewBinding = pendingData as FilterPanelBinding?
        if (viewBinding == null) {
            // bind is a static method, so invoke gets null as its receiver; the root's first child
            // must be the filter panel layout or the cast fails.
            viewBinding = FilterPanelBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getRootLayout().getChildAt(0)) as FilterPanelBinding
            pendingData = viewBinding
        }
        viewBinding
    }

    /**
     * The first access also attaches the adapter and a vertical LinearLayoutManager to typeList,
     * so reading this property is what wires the list.
     */
    val orderTypeAdapter by lazy {
        val adapter = OrderFollowTypeAdapter(getContext())
        binding.typeList.layoutManager = LinearLayoutManager(getContext())
        binding.typeList.adapter = adapter
        adapter
    }

    fun setDateFilterVisible(visible: Boolean) {
        binding.layoutDateFilter.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivDateType.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    /**
     * Stores the sort, then sets both arrows. Null leaves both arrows dark, ASC grays the down
     * arrow, and DESC grays the up arrow.
     */
    fun updatePriceSortArrows(sort: GoodsPriceSortEnum?) {
        selectedSort = sort
        when (sort) {
            null -> {
                binding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            GoodsPriceSortEnum.ASC -> {
                binding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                binding.ivPriceUp.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                binding.ivPriceDown.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

    fun setTypeFilterVisible(visible: Boolean) {
        binding.typeList.visibility = if (visible) View.VISIBLE else View.GONE
        binding.ivType.setImageResource(if (visible) R.drawable.goods_list_filter_arrow_up else R.drawable.goods_list_filter_arrow_down)
    }

    fun showTimePicker(activity: Activity, listener: g_2) {
        AppUtils.hideKeyboard(getContext())
        val builder = a(2).apply {
            this.Q = activity
            b = listener
        }
        builder.R = activity.getString(R.string.address_detail_area_pick_confirm)
        builder.S = activity.getString(R.string.address_detail_area_pick_cancel)
        builder.U = ContextCompat.getColor(activity, R.color.c_333333)
        builder.V = ContextCompat.getColor(activity, R.color.c_999999)
        builder.Z = 16
        builder.Y = ContextCompat.getColor(activity, R.color.c_ffffff)
        builder.X = ContextCompat.getColor(activity, R.color.c_ffffff)
        builder.c0 = ContextCompat.getColor(activity, R.color.c_999999)
        builder.d0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        builder.g0 = 2.0f
        builder.b0 = 18
        builder.e0 = ContextCompat.getColor(activity, R.color.c_1366ff)
        builder.i0 = true
        // The picker is attached to the activity's content view.
        builder.O = activity.window.decorView.findViewById(android.R.id.content)
        f_2(builder).h()
    }
}
