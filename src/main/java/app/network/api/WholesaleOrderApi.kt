/*
 * Declares Retrofit endpoints for wholesale orders and online orders. They cover a preview before
 * creation, creation, paged lists, cancel, receive and single-order detail, plus a commission
 * total over a time window. Cancel, receive and detail all return OrderDetail, so the response to
 * an action already has the shape a detail fetch gives.
 */
package app.network.api

import com.lorneno.merchant.api.CreateOrderRequest
import com.lorneno.merchant.api.OnlineOrder
import com.lorneno.merchant.api.Order
import com.lorneno.merchant.api.OrderDetail
import com.lorneno.merchant.api.OrderPreview
import com.lorneno.merchant.api.PreviewOrderRequest
import com.lorneno.merchant.api.ReceiveOrderRequest
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PATCH
import retrofit2.http.POST

interface WholesaleOrderApi {
    /**
     * The preview takes a PreviewOrderRequest and returns an OrderPreview, while creation sends a
     * separate CreateOrderRequest.
     */
    @POST("client/order/wholesaleOrder/preview")
    suspend fun previewWholesaleOrder(@Body request: PreviewOrderRequest): InfoResult<OrderPreview>

    /**
     * This returns a bare Double. customerId, startTime and endTime are required strings, and
     * fetchOnlineOrders takes the same three.
     */
    @GET("client/onlineOrder/commissionAmount")
    suspend fun fetchCommissionAmount(
        @Query("customerId") customerId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): InfoResult<Double>

    @POST("client/order/wholesaleOrder/create")
    suspend fun createWholesaleOrder(@Body request: CreateOrderRequest): InfoResult<*>

    @GET("client/order/wholesale/page-list")
    suspend fun fetchWholesaleOrders(
        @Query("state") state: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<Order>>

    @GET("client/onlineOrder/page-list")
    suspend fun fetchOnlineOrders(
        @Query("customerId") customerId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<OnlineOrder>>

    /**
     * This is a PATCH with only the id in the path and no body, and it responds with an
     * OrderDetail.
     */
    @PATCH("client/order/wholesale/{id}/cancel")
    suspend fun cancelWholesaleOrder(@Path("id") id: String): InfoResult<OrderDetail>

    /**
     * Unlike cancel, this names the order inside ReceiveOrderRequest rather than in the path.
     */
    @POST("client/order/wholesale/receive")
    suspend fun receiveWholesaleOrder(@Body request: ReceiveOrderRequest): InfoResult<OrderDetail>

    @GET("client/order/wholesale/{id}")
    suspend fun fetchWholesaleOrder(@Path("id") id: String): InfoResult<OrderDetail>
}
