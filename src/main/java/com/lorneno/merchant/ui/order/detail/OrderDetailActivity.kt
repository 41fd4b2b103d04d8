/*
 * Shows the detail page of one merchant order and keeps it current while the order changes state.
 * onReady wires observers on OrderModel's detail, cancel and receive results, then fetches the
 * detail for the id passed in the intent. Each successful fetch whose state differs from the last
 * drawn one inflates the matching state widget into the root, fills the receiver and order fields,
 * and rebinds the action buttons. A cancel or receive sets awaitingStateChange and re-fetches
 * every 500 ms on the main-looper handler until the server reports a new state. The activity
 * shares orderState, awaitingStateChange and the pending handler callbacks across these steps, and
 * onDestroy clears the callbacks.
 */
package com.lorneno.merchant.ui.order.detail

import app.util.AndroidUtils
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.FragmentListPagerAdapter
import app.state.flags.OrderStateArrayLiveData
import app.ui.base.BaseActivity
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.OrderDetail
import com.lorneno.merchant.model.OrderModel
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.ui.order.common.OrderGoodsInfoView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailCloseView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailCompleteView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailRejectView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailWaitDeliveryView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailWaitPayView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailWaitReceiveView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailWaitStockOutView
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailWaitWriteOffView
import com.scwang.smartrefresh.layout.api.RefreshLayout
/**
 * Screen that renders whichever state widget fits the fetched order and turns cancel and receive
 * taps into polling until the state moves.
 */
class OrderDetailActivity : BaseActivity<OrderDetailDelegate>() {

    /**
     * The order ViewModel comes from AndroidUtils and is cast to OrderModel, so its LiveData
     * fields are scoped to this activity's lifecycle.
     */
    private val orderModel by lazy { AndroidUtils.getViewModel(this, OrderModel::class.java) as OrderModel }
    /**
     * The caller must supply the "id" extra, because the !! throws on first access when it is
     * absent.
     */
    private val orderId: String by lazy { intent.getStringExtra("id")!! }
    /**
     * Without the extra the order counts as a non-parent order, which leaves the handle area
     * visible in the waiting states.
     */
    private val isParentOrder: Boolean by lazy { intent.getBooleanExtra("isParentOrder", false) }
    /**
     * Last state that was drawn, null until the first successful render; the observer compares
     * each new fetch with it and passes it as the old value in state notifications.
     */
    private var orderState: OrderStateEnum? = null
    /**
     * Main-looper handler for the 500 ms delayed re-fetches; onDestroy removes what is still
     * pending.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * True after a cancel or receive, while the detail is re-fetched until the state changes.
     */
    private var awaitingStateChange = false
    override fun getDelegateClass(): Class<OrderDetailDelegate> = OrderDetailDelegate::class.java

    override fun onReady() {
        super.onReady()
        orderModel.orderDetail.observe(this, InfoResultObserver(this, Observer {
            // The pull-to-refresh indicator is stopped on every result, and its success flag
            // follows the fetch outcome, before any branching.
            delegate.viewBinding.refreshLayout.finishRefresh(it.isSuccess)
            if (it.isSuccess) {//先判断状态是否改变，是的话需要先修改记录中的数据
                // On success the state is compared with the last shown one. If it matches, nothing
                // is redrawn. After a cancel or receive the detail is fetched again after 500 ms,
                // so the progress stays up and requests repeat until the state differs. Otherwise
                // the progress is dismissed.
                val stateUnchanged = orderState == OrderStateEnum.findByState((it.data as? OrderDetail)?.state ?: "")
                if (stateUnchanged && awaitingStateChange) {//状态未变化
                    //延迟后重新请求
                    uiHandler.removeCallbacksAndMessages(null)
                    // Clearing the queue first keeps at most one pending re-fetch, so repeated
                    // unchanged results cannot stack timers.
                    uiHandler.postDelayed({ reloadDetailAfterLoad() }, 500)
                } else if (stateUnchanged) {
                    delegate.dismissProgress()
                } else {
                    // The flag is cleared before rendering, so later refreshes that return the
                    // same state just dismiss the progress.
                    awaitingStateChange = false
                    delegate.dismissProgress()
                    // From here the data is cast directly to OrderDetail, unlike the safe cast
                    // used in the comparison above.
                    val detail = it.data as OrderDetail
                    // The intent flag is copied onto the detail because the waiting-state widgets
                    // read detail.isParentOrder to decide whether clHandle is shown.
                    detail.isParentOrder = isParentOrder
                    // Each item gets the order's distributorId so item-level views can use it
                    // without the parent order.
                    detail.items?.forEach { item ->
                        item.distributorId = detail.distributorId
                    }
                    // Each known state replaces R.id.root with its own widget; any other state
                    // falls back to delegate.showLayout(null, -1, -1, null).
                    when (OrderStateEnum.findByState(detail.state ?: "")) {
                        OrderStateEnum.Closed -> OrderDetailCloseView(delegate, R.id.root).apply {
                            // Every state binds the goods summary into flOrderGoodsInfo through
                            // OrderGoodsInfoView before it fills the text fields.
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            // The address is the plain concatenation of province, city, region and
                            // street address, with no separators between them.
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        OrderStateEnum.Complete -> OrderDetailCompleteView(delegate, R.id.root).apply {
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        OrderStateEnum.Reject -> OrderDetailRejectView(delegate, R.id.root).apply {
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        OrderStateEnum.WaitWriteOff -> OrderDetailWaitWriteOffView(delegate, R.id.root).apply {
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            // The handle bar with the action buttons is shown only for non-parent
                            // orders, so a parent order in a waiting state gets no cancel button
                            // on screen.
                            viewBinding.clHandle.visibility = if (!detail.isParentOrder) View.VISIBLE else View.GONE
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        OrderStateEnum.WaitPay -> OrderDetailWaitPayView(delegate, R.id.root).apply {
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            viewBinding.clHandle.visibility = if (!detail.isParentOrder) View.VISIBLE else View.GONE
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        OrderStateEnum.WaitDelivery -> OrderDetailWaitDeliveryView(delegate, R.id.root).apply {
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            viewBinding.clHandle.visibility = if (!detail.isParentOrder) View.VISIBLE else View.GONE
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        OrderStateEnum.WaitStockOut -> OrderDetailWaitStockOutView(delegate, R.id.root).apply {
                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).bindOrderSummary(detail)
                            viewBinding.clHandle.visibility = if (!detail.isParentOrder) View.VISIBLE else View.GONE
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                        }
                        // One pager page is built per logistics package, and WaitReceive requires
                        // logisticsInfo to be non-null because of the !!.
                        OrderStateEnum.WaitReceive -> OrderDetailWaitReceiveView(delegate, R.id.root).run {
                            val logisticsInfo = detail.logisticsInfo!!
                            val fragments = mutableListOf<Fragment>()
                            val count = logisticsInfo.size
                            logisticsInfo.forEachIndexed { index, _ ->
                                fragments.add(OrderDetailWaitReceiveView.LogisticsFragment().apply {
                                    arguments = Bundle().apply {
                                        // Each page receives its package plus its position and the
                                        // total, for example index 1 and total 3 for the second of
                                        // three packages.
                                        putParcelable("logisticsInfo", logisticsInfo[index])
                                        putInt("index", index)
                                        putInt("total", count)
                                    }
                                })
                            }
                            // Pages are hosted by the activity's supportFragmentManager, not by a
                            // child manager of the widget.
                            val adapter = FragmentListPagerAdapter(getActivity<OrderDetailActivity>().supportFragmentManager, fragments)
                            viewBinding.vp.adapter = adapter
                            // Keeping size minus one pages offscreen holds every package page in
                            // memory, for example a limit of 2 for 3 packages.
                            viewBinding.vp.offscreenPageLimit = fragments.size - 1
                            viewBinding.vp.pageMargin = appDelegate.resources2.getDimensionPixelSize(R.dimen.dp_5)//物流分包之间的间距
                            // setupWithViewPager creates the tabs from the adapter, so the custom
                            // tab views below can only be attached after this call.
                            viewBinding.tl.setupWithViewPager(viewBinding.vp)
                            (0 until count).forEach { index ->
                                val tab = LayoutInflater.from(getActivity<Activity>()).inflate(R.layout.order_detail_logistics_tab, null)
                                // getTabAt may return null, so an index with no tab is skipped
                                // without an error.
                                viewBinding.tl.getTabAt(index)?.setCustomView(tab)
                            }
                            // With exactly one package the tab strip is hidden because there is
                            // nothing to switch between.
                            viewBinding.tl.visibility = if (count == 1) View.GONE else View.VISIBLE

                            OrderGoodsInfoView(appDelegate, R.id.flOrderGoodsInfo).run {
                                // The wait-receive goods adapter must be set before
                                // bindOrderSummary so the summary binds through it rather than the
                                // default adapter.
                                goodsAdapter = OrderDetailWaitReceiveView.GoodsAdapter(getActivity<Activity>())
                                bindOrderSummary(detail)
                            }
                            viewBinding.tvReceiver.text = detail.receiver
                            viewBinding.tvReceiverPhone.text = detail.receiverPhone
                            viewBinding.tvReceiverAddress.text = "${detail.province}${detail.city}${detail.region}${detail.receiverAddress}"
                            viewBinding.tvOrderNo.text = detail.orderNo
                            viewBinding.tvOrderTime.text = detail.orderTime
                            (if (detail.deliverAll) {
                                viewBinding.clHandleReceive.visibility = View.VISIBLE
                                viewBinding.tvHint4Part.setText(R.string.order_state_wait_receive)
                            } else {
                                viewBinding.clHandleReceive.visibility = View.GONE
                                viewBinding.tvHint4Part.setText(R.string.order_detail_delivery_parts)
                            })
                        }
                        else -> delegate.showLayout(null, -1, -1, null)
                    }
                    //状态变化，通知订单状态更新
                    orderState?.let { old ->
                        when (OrderStateEnum.findByState(detail.state ?: "")) {
                            // A notification goes out only on a transition with a known previous
                            // state into Closed or Complete; for example, a cancel that moves
                            // WaitPay to Closed posts arrayOf(WaitPay, Closed), and the first load
                            // posts nothing.
                            OrderStateEnum.Closed -> OrderStateArrayLiveData.value = arrayOf(old, OrderStateEnum.Closed)
                            OrderStateEnum.Complete -> OrderStateArrayLiveData.value = arrayOf(old, OrderStateEnum.Complete)
                            else -> Unit
                        }
                    }
                    // orderState is updated only after the notification, so the old value above is
                    // still the previously drawn state.
                    orderState = OrderStateEnum.findByState(detail.state ?: "")
                    when (orderState) {
                        // Listeners are rebound on every render so the lambdas capture the freshly
                        // fetched detail; the three cancelable states share onCancelClick.
                        OrderStateEnum.WaitPay -> delegate.setClickListeners({ onCancelClick(detail, it) }, R.id.btnCancel)
                        OrderStateEnum.WaitDelivery -> delegate.setClickListeners({ onCancelClick(detail, it) }, R.id.btnCancel)
                        OrderStateEnum.WaitWriteOff -> delegate.setClickListeners({ onCancelClick(detail, it) }, R.id.btnCancel)
                        OrderStateEnum.WaitReceive -> delegate.setClickListeners({ onReceiveClick(detail, it) }, R.id.btnReceive)
                        // Complete and Closed bind the delete button to onDeleteClick.
                        OrderStateEnum.Complete -> delegate.setClickListeners(::onDeleteClick, R.id.btnDelete)
                        OrderStateEnum.Closed -> delegate.setClickListeners(::onDeleteClick, R.id.btnDelete)
                        else -> Unit
                    }
                }
            } else {
                delegate.dismissProgress()
                // On a failed fetch the error view offers a retry that runs the same load again
                // with progress.
                delegate.showError(it.msg, ::onDetailRetryClick)
            }
        }))
        // After a cancel result the flag is set, so the detail observer keeps polling every 500 ms
        // until the state differs.
        orderModel.cancel.observe(this, InfoResultObserver(this, Observer {
            awaitingStateChange = true
            uiHandler.postDelayed({
                reloadDetailDelayed()
            }, 500)
        }))
        // A receive result starts the same polling cycle as a cancel, through reloadAfterAction.
        orderModel.receive.observe(this, InfoResultObserver(this, Observer {
            awaitingStateChange = true
            uiHandler.postDelayed({
                reloadAfterAction()
            }, 500)
        }))
        // Pull-to-refresh reuses the normal load, and the detail observer stops the indicator.
        delegate.viewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // The first fetch happens only after the observers are registered, so its result is
        // handled.
        loadOrderDetail()
    }

    private fun onRefresh(it: RefreshLayout) {
        loadOrderDetail()
    }

    /**
     * This and the neighbouring wrappers only name the different triggers; all of them call
     * loadOrderDetail.
     */
    private fun reloadDetailAfterLoad() {
        loadOrderDetail()
    }

    private fun reloadAfterAction() {
        loadOrderDetail()
    }

    private fun reloadDetailDelayed() {
        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        // Every load shows progress. After a cancel or receive it is dismissed only on an error or
        // when a changed state is rendered.
        delegate.showProgress(null)
        // The result arrives through orderModel.orderDetail, which onReady observes.
        orderModel.detail(orderId)
    }

    private fun onDeleteClick(v: View) {

    }

    private fun onDetailRetryClick(v: View) {
        loadOrderDetail()
    }

    /**
     * The progress shown here stays up until the polling in the detail observer sees a changed
     * state or an error.
     */
    private fun onReceiveClick(od: OrderDetail, v: View) {
        delegate.showProgress(null)
        // Receive confirms the whole order by sending its id together with the ids of all its
        // items.
        orderModel.receive(od.id, od.items.map { it.id })
    }

    private fun onCancelClick(od: OrderDetail, v: View) {
        delegate.showProgress(null)
        // Cancel sends only the order id, and the cancel observer then begins polling for the new
        // state.
        orderModel.cancel(od.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending 500 ms re-fetches so none runs after the screen is gone.
        uiHandler.removeCallbacksAndMessages(null)
    }
}
