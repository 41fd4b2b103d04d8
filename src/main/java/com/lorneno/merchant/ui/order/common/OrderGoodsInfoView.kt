/*
 * Shows an order's goods list and its price summary. bindOrderSummary fills a RecyclerView adapter
 * and then writes the formatted totals. The adapter is built lazily on first use, which adds a
 * divider and an item click that opens the goods detail. The discount row is shown only for a
 * positive discount. A caller can set goodsAdapter before the first bind to replace the default
 * OrderGoodsAdapter. Any assignment after that has no effect, because the lazy adapter is already
 * fixed by then.
 */
package com.lorneno.merchant.ui.order.common

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.host.BasePageDelegate
import app.fragment.host.ViewController
import app.recycler.EmptyTouchDispatcher
import app.recycler.ItemAdapter
import app.ui.binding2.PaymentSummaryBinding
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderGoods
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import app.util.PriceFormatter
import ui.tab.order.OrderGoodsAdapter

class OrderGoodsInfoView(appDelegate: BasePageDelegate, layoutId: Int) : ViewController(appDelegate, layoutId) {

    // Reuses the cached binding, otherwise binds the controller's view
    private val viewBinding: PaymentSummaryBinding =
        (extra as PaymentSummaryBinding?)
            ?: (PaymentSummaryBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PaymentSummaryBinding).also { extra = it }

    /**
     * This is read only once, when goodsListAdapter is first used; if it is null,
     * OrderGoodsAdapter is used instead.
     */
    var goodsAdapter: ItemAdapter<OrderGoods>? = null
    private val goodsListAdapter: ItemAdapter<OrderGoods> by lazy {
        viewBinding.rvGoodsList.layoutManager = LinearLayoutManager(getActivity<Activity>())
        val divider = RecyclerViewDivider
            .with(getActivity<Activity>())
            .size(appDelegate.resources2.getDimensionPixelSize(R.dimen.dp_0_5))
            .color(ContextCompat.getColor(getActivity<Activity>(), R.color.c_e7e7e7))
            .build()
        divider.addTo(viewBinding.rvGoodsList)
        val adapter = goodsAdapter ?: OrderGoodsAdapter(getActivity<Activity>())
        viewBinding.rvGoodsList.adapter = adapter
        viewBinding.rvGoodsList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            override fun onItemClick(view: View, index: Int) {
                // Items are looked up in the same adapter the listener was installed with. A
                // missing distributorId is passed as an empty string.
                GoodsDetailActivity.startWithDistributor(getActivity<Activity>(), adapter.getItem(index).getGoodsPrimaryKey(), adapter.getItem(index).distributorId ?: "")
            }
        })
        adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.order_layout_goods_info
    }

    fun bindOrderSummary(orderGoodsInfoAdapter: OrderSummary) {
        // The first call here triggers the lazy list setup. The goods list may be null, as the
        // interface allows.
        goodsListAdapter.items = orderGoodsInfoAdapter.orderGoodsList
        goodsListAdapter.notifyDataSetChanged()

        viewBinding.tvTotalSalesPrice.text = getFormattedString(R.string.goods_price_unit,
            PriceFormatter.format(orderGoodsInfoAdapter.orderTotalSalesPrice)
        )
        viewBinding.tvTotalWholesPrice.text = getFormattedString(R.string.goods_price_unit,
            PriceFormatter.format(orderGoodsInfoAdapter.orderTotalWholesPrice)
        )
        viewBinding.tvPayAmount.text = getFormattedString(R.string.goods_price_unit,
            PriceFormatter.format(orderGoodsInfoAdapter.orderPayAmount)
        )
        // A null or non-positive amount hides the discount row. For example, 5.0 shows the row
        // with a minus sign in front of the formatted price.
        val discountAmount = orderGoodsInfoAdapter.orderDiscountAmount
        if (discountAmount == null) {
            viewBinding.trDiscountPrice.visibility = View.GONE
        } else if (discountAmount > 0) {
            viewBinding.trDiscountPrice.visibility = View.VISIBLE
            viewBinding.tvDiscountPrice.text = "-" + getFormattedString(R.string.goods_price_unit,
                PriceFormatter.format(discountAmount)
            )
        } else {
            viewBinding.trDiscountPrice.visibility = View.GONE
        }
    }

    /**
     * These are the values a caller hands to bindOrderSummary. The three non-null prices are
     * always shown, and the discount is optional.
     */
    interface OrderSummary {

        val orderGoodsList: List<OrderGoods>?

        val orderTotalSalesPrice: Double

        val orderTotalWholesPrice: Double

        val orderDiscountAmount: Double?

        val orderPayAmount: Double
    }
}
