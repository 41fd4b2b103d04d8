/*
 * Shows one list of orders filtered by a state. The state comes from the arguments that
 * newInstance sets. pageWrapper connects the delegate's adapter and refresh layout to
 * OrderModel.list. dispatchCreate registers two observers, one for page results and one for
 * order-state changes, then shows loading and calls loadNext(true). A state change that involves
 * this page's state repeats that same reload.
 */
package com.lorneno.merchant.ui.order.list

import app.util.AndroidUtils
import android.os.Bundle
import com.lorneno.merchant.api.Order
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseFragment
import app.state.flags.OrderStateArrayLiveData
import com.lorneno.merchant.model.OrderModel
import com.lorneno.merchant.model.OrderStateEnum
import app.paging.PagingController

class OrderListFragment : BaseFragment<OrderListDelegate>() {
    private val orderModel: OrderModel by lazy {
        AndroidUtils.getViewModel(this, OrderModel::class.java)
    }
    private val orderStateEnum: OrderStateEnum by lazy {
        // requireArguments throws when there are no arguments, and a missing key makes the cast to
        // a non-null type throw.
        requireArguments().getSerializable("orderStateEnum") as OrderStateEnum
    }
    /**
     * The first access builds the list adapter through the delegate; each page request passes page
     * and pageSize together with this page's state to orderModel.list.
     */
    private val pageWrapper: PagingController<Order> by lazy {
        val listAdapter = delegate.orderListAdapter
        val refreshLayout = delegate.viewBinding.refreshLayout
        delegate.initRefresh(
            listAdapter,
            refreshLayout,
            { page, pageSize ->
                orderModel.list(orderStateEnum, page, pageSize)
            },
            false
        )
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // The observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        orderModel.orderList.observe(viewLifecycleOwner) { infoResult ->
            handleOrderResult(
                infoResult
            )
        }
        OrderStateArrayLiveData.observe(viewLifecycleOwner) { orderStateArray ->
            handleStateChange(
                orderStateArray
            )
        }
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<OrderListDelegate> {
        return OrderListDelegate::class.java
    }

    private fun handleOrderResult(infoResult: InfoResult<PageResponse<Order>>) {
        // On failure the delegate shows the result's msg instead of loading a page.
        if (infoResult.isSuccess) {
            delegate.onPageLoaded(infoResult.data)
        } else {
            delegate.showError(infoResult.msg)
        }
    }

    // Reloads when an order moved out of or into the state this page lists
    private fun handleStateChange(orderStateArray: Array<OrderStateEnum>) {
        // Expects at least two entries, with the previous state at index 0 and the new state at
        // index 1; a shorter array throws. For example, an All page reloads on any change, and a
        // WaitPay page reloads on a change from WaitPay to Complete.
        val from = orderStateArray[0]
        val target = orderStateArray[1]
        if (orderStateEnum == OrderStateEnum.All
            || orderStateEnum == from
            || orderStateEnum == target
        ) {
            delegate.showLoading()
            pageWrapper.loadNext(true)
        }
    }

    companion object {
        /**
         * Stores the state under the same key that orderStateEnum reads back.
         */
        @JvmStatic
        fun newInstance(orderStateEnum: OrderStateEnum): OrderListFragment {
            val fragment = OrderListFragment()
            val args = Bundle()
            args.putSerializable("orderStateEnum", orderStateEnum)
            fragment.setArguments(args)
            return fragment
        }
    }
}
