/*
 * Wraps the wholesale-order, cart-count, online-order and commission calls so that screens can
 * observe them. Each public method starts a request through the inherited launch helper, passing
 * one of the private MutableLiveData sources, and the matching read-only LiveData publishes the
 * outcome as an InfoResult. After a successful order is created from the cart, submit also
 * refreshes the shared cart count and boolean flag. The two month queries build the same
 * local-time window for the chosen month and send it as formatted strings. No method depends on
 * another having been called first.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.CartApi
import app.network.api.WholesaleOrderApi
import app.state.flags.BooleanStateLiveData
import app.state.flags.CartCountLiveData
import com.lorneno.merchant.api.CreateOrderRequest
import com.lorneno.merchant.api.OnlineOrder
import com.lorneno.merchant.api.Order
import com.lorneno.merchant.api.OrderDetail
import com.lorneno.merchant.api.OrderPreview
import com.lorneno.merchant.api.PreviewOrderRequest
import com.lorneno.merchant.api.ReceiveOrderRequest
import com.lorneno.merchant.api.WholesaleOrdersRequest
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import java.text.SimpleDateFormat
import java.util.Calendar

class OrderModel : AppModel() {
    // 订单预览
    private val previewSource = MutableLiveData<InfoResult<OrderPreview>>()
    /**
     * The public property is the source typed as LiveData, so observers cannot post to it; the
     * same pairing holds for every property below.
     */
    val preview: LiveData<InfoResult<OrderPreview>> = previewSource

    // 取消订单
    private val cancelSource = MutableLiveData<InfoResult<*>>()
    val cancel: LiveData<InfoResult<*>> = cancelSource

    // 订单列表
    private val listSource = MutableLiveData<InfoResult<PageResponse<Order>>>()
    val orderList: LiveData<InfoResult<PageResponse<Order>>> = listSource

    // 订单详情
    private val detailSource = MutableLiveData<InfoResult<OrderDetail>>()
    val orderDetail: LiveData<InfoResult<OrderDetail>> = detailSource

    // 提交订单
    private val submitSource = MutableLiveData<InfoResult<*>>()
    val submit: LiveData<InfoResult<*>> = submitSource

    // 确认收货
    private val receiveSource = MutableLiveData<InfoResult<*>>()
    val receive: LiveData<InfoResult<*>> = receiveSource

    // 线上订单列表
    private val onlineOrderListSource = MutableLiveData<InfoResult<PageResponse<OnlineOrder>>>()
    val onlineOrderList: LiveData<InfoResult<PageResponse<OnlineOrder>>> = onlineOrderListSource

    // 累计佣金数额
    private val totalCommissionSource = MutableLiveData<InfoResult<Double>>()
    val totalCommission: LiveData<InfoResult<Double>> = totalCommissionSource

    /**
     * Lazy, so each API proxy is created by create on its first request rather than when the model
     * is built; cartApi is reached only from submit.
     */
    private val orderApi by lazy { create(WholesaleOrderApi::class.java) }
    private val cartApi by lazy { create(CartApi::class.java) }

    fun preview(type: OrderCreateTypeEnum, wholesaleOrders: List<WholesaleOrdersRequest>) {
        launch(previewSource) {
            // The enum's raw type value is sent, not the enum itself.
            orderApi.previewWholesaleOrder(PreviewOrderRequest(type.type, wholesaleOrders))
        }
    }

    fun cancel(id: String) {
        launch(cancelSource) {
            orderApi.cancelWholesaleOrder(id)
        }
    }

    fun list(orderStateEnum: OrderStateEnum, pageNum: Int, pageSize: Int) {
        launch(listSource) {
            // A state whose value is null is sent as an empty string.
            orderApi.fetchWholesaleOrders(orderStateEnum.state.orEmpty(), pageNum, pageSize)
        }
    }

    fun detail(id: String) {
        launch(detailSource) {
            orderApi.fetchWholesaleOrder(id)
        }
    }

    fun submit(addressId: String, type: OrderCreateTypeEnum, wholesaleOrders: List<WholesaleOrdersRequest>) {
        launch(submitSource) {
            val result = orderApi.createWholesaleOrder(CreateOrderRequest(addressId, type.type, wholesaleOrders))
            // The cart is re-synced only when the order was created successfully and came from the
            // cart. If the count fetch fails, both global values keep their old contents and the
            // create result is still published.
            if (result.isSuccess && type == OrderCreateTypeEnum.Cart) {
                // 从购物车下单成功后同步购物车状态
                val cartCount = cartApi.getCartCount()
                if (cartCount.isSuccess) {
                    CartCountLiveData.setValue(cartCount.data)
                    BooleanStateLiveData.setValue(true)
                }
            }
            // This value is the block's result, so submitSource receives the create response,
            // never the cart count response.
            result
        }
    }

    fun receive(id: String, itemIds: List<String>) {
        launch(receiveSource) {
            // The order id travels together with the ids of the items being confirmed as received.
            orderApi.receiveWholesaleOrder(ReceiveOrderRequest(id, itemIds))
        }
    }

    fun onlineOrderList(customerId: String, pageNum: Int, pageSize: Int, selectedMonth: Calendar) {
        launch(onlineOrderListSource) {
            val startTime = Calendar.getInstance()
            startTime.set(Calendar.YEAR, selectedMonth.get(Calendar.YEAR))
            startTime.set(Calendar.MONTH, selectedMonth.get(Calendar.MONTH))
            // The day is set to 1 before any recomputation so that today's day, for example the
            // 31st, is not carried into a shorter selected month.
            startTime.set(Calendar.DAY_OF_MONTH, 1)
            startTime.set(Calendar.HOUR_OF_DAY, 0)
            startTime.set(Calendar.MINUTE, 0)
            startTime.set(Calendar.SECOND, 0)
            val endTime = Calendar.getInstance()
            endTime.set(Calendar.YEAR, selectedMonth.get(Calendar.YEAR))
            endTime.set(Calendar.MONTH, selectedMonth.get(Calendar.MONTH))
            endTime.set(Calendar.DAY_OF_MONTH, 1)
            // Stepping to the first of the next month and then back one day gives the last day of
            // the selected month. March ends on the 31st, and a leap-year February ends on the
            // 29th.
            endTime.add(Calendar.MONTH, 1)
            endTime.set(Calendar.DAY_OF_MONTH, 1)
            endTime.add(Calendar.DAY_OF_MONTH, -1)
            endTime.set(Calendar.HOUR_OF_DAY, 23)
            endTime.set(Calendar.MINUTE, 59)
            endTime.set(Calendar.SECOND, 59)
            // A new formatter is made per call. It has no explicit locale or zone, so the window
            // is in the device's default time zone, and milliseconds left over from getInstance
            // are dropped by the pattern.
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            orderApi.fetchOnlineOrders(customerId, timeFormat.format(startTime.time), timeFormat.format(endTime.time), pageNum, pageSize)
        }
    }

    fun totalCommissionAmount(customerId: String, selectedMonth: Calendar) {
        launch(totalCommissionSource) {
            // The same month window as onlineOrderList, so for a given month the commission total
            // and the order list cover identical times.
            val startTime = Calendar.getInstance()
            startTime.set(Calendar.YEAR, selectedMonth.get(Calendar.YEAR))
            startTime.set(Calendar.MONTH, selectedMonth.get(Calendar.MONTH))
            startTime.set(Calendar.DAY_OF_MONTH, 1)
            startTime.set(Calendar.HOUR_OF_DAY, 0)
            startTime.set(Calendar.MINUTE, 0)
            startTime.set(Calendar.SECOND, 0)
            val endTime = Calendar.getInstance()
            endTime.set(Calendar.YEAR, selectedMonth.get(Calendar.YEAR))
            endTime.set(Calendar.MONTH, selectedMonth.get(Calendar.MONTH))
            endTime.set(Calendar.DAY_OF_MONTH, 1)
            endTime.add(Calendar.MONTH, 1)
            endTime.set(Calendar.DAY_OF_MONTH, 1)
            endTime.add(Calendar.DAY_OF_MONTH, -1)
            endTime.set(Calendar.HOUR_OF_DAY, 23)
            endTime.set(Calendar.MINUTE, 59)
            endTime.set(Calendar.SECOND, 59)
            val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // No paging here: a single commission total is fetched for the whole window.
            orderApi.fetchCommissionAmount(customerId, timeFormat.format(startTime.time), timeFormat.format(endTime.time))
        }
    }
}
