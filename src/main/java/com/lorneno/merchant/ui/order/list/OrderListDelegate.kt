/*
 * Holds the views of the order list page. viewBinding binds the first child of the root layout and
 * caches the result in pendingData. Reading orderListAdapter for the first time sets up the list:
 * it adds a vertical layout manager and spacing, attaches the adapter and adds a click listener
 * that opens an order's detail screen. Because this setup sits in a lazy block, it runs once per
 * delegate.
 */
package com.lorneno.merchant.ui.order.list

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.lorneno.merchant.R
import app.ui.base.BaseSimplePage
import app.ui.binding2.OrderListFragmentBinding
import com.lorneno.merchant.ui.order.detail.OrderDetailActivity
import app.recycler.EmptyTouchDispatcher

class OrderListDelegate : BaseSimplePage() {
    // Binds to the first child of the root layout through the generated static bind(View), reusing a cached binding if present
    val viewBinding: OrderListFragmentBinding by lazy {
        var binding = pendingData as OrderListFragmentBinding?
        if (binding == null) {
            binding = OrderListFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as OrderListFragmentBinding
            pendingData = binding
        }
        binding
    }

    /**
     * The first access reads viewBinding, so it requires contentView to be inflated already.
     */
    val orderListAdapter: OrderListAdapter by lazy {
        viewBinding.rvOrderList.layoutManager = LinearLayoutManager(context)
        val dividerBuilder = RecyclerViewDivider.with(context)
        dividerBuilder.size(resources2.getDimensionPixelSize(R.dimen.dp_10))
        // Space between cards, none after the last one.
        dividerBuilder.asSpace()
        dividerBuilder.hideLastDivider()
        val divider: RecyclerViewDivider = dividerBuilder.build()
        divider.addTo(viewBinding.rvOrderList)
        val adapter = OrderListAdapter(context)
        viewBinding.rvOrderList.adapter = adapter
        viewBinding.rvOrderList.addOnItemTouchListener(object : EmptyTouchDispatcher() {
            // The position comes from the touch dispatcher and indexes the adapter's current
            // items.
            override fun onItemClick(view: View, position: Int) {
                val order = adapter.getItem(position)
                val context: Context = this@OrderListDelegate.context
                val id = order.id
                val parentOrder = order.isParentOrder
                // The detail screen is started with the order's id and parent-order flag as extras
                // under these keys.
                val intent = Intent(context, OrderDetailActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("isParentOrder", parentOrder)
                context.startActivity(intent)
            }
        })
        adapter
    }

    override fun getRootLayoutId(): Int {
        return R.layout.order_list_fragment
    }

}
