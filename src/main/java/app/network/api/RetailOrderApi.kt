/*
 * Declares Retrofit endpoints for retail orders, order actions keyed by a type path segment,
 * online quotes and achievement statistics. Methods with a type segment serve whichever order type
 * the caller's string names, so one declaration covers several order kinds. The paging queries mix
 * nullable filters, which Retrofit omits when null, with non-null strings that are always sent,
 * even when empty. All calls are suspend functions returning InfoResult.
 */
package app.network.api

import com.lorneno.merchant.api.Achievement
import com.lorneno.merchant.api.AddTorreRiaRequest
import com.lorneno.merchant.api.AddSaleOrderRequest
import com.lorneno.merchant.api.BusinessDealRequest
import com.lorneno.merchant.api.CancelOrderRequest
import com.lorneno.merchant.api.DirectCreateOrderRequest
import com.lorneno.merchant.api.OnlineQuoteListResponse
import com.lorneno.merchant.api.OnlineQuoteOrderDetail
import com.lorneno.merchant.api.OrderChildDetail
import com.lorneno.merchant.api.RetailOrderListResponse
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.api.UpdateSaleOrderRequest
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.PUT

interface RetailOrderApi {

    @POST("client/order/retailOrder/create")
    suspend fun createRetailOrder(@Body request: AddSaleOrderRequest): InfoResult<*>

    /**
     * orderId fills the path. The body is UpdateSaleOrderRequest, a different type from the
     * AddSaleOrderRequest used by createRetailOrder.
     */
    @PUT("client/order/retailOrder/{orderId}/update")
    suspend fun updateRetailOrder(@Path("orderId") orderId: String, @Body request: UpdateSaleOrderRequest): InfoResult<*>

    @GET("client/order/retailOrder/detail/{id}")
    suspend fun fetchRetailOrderDetail(@Path("id") id: String): InfoResult<SaleOrderDetail>

    /**
     * This is a separate path from createRetailOrder and takes a DirectCreateOrderRequest body
     * instead.
     */
    @POST("client/order/create/retail-order/direct")
    suspend fun createDirectRetailOrder(@Body request: DirectCreateOrderRequest): InfoResult<*>

    /**
     * Both segments are URL-encoded into the path; for example, type "retailOrder" with itemId
     * "42" yields client/order/retailOrder/42/confirm.
     */
    @POST("client/order/{type}/{itemId}/confirm")
    suspend fun confirmOrderItem(@Path("type") type: String, @Path("itemId") itemId: String): InfoResult<*>

    @PUT("client/order/{type}/business/{id}")
    suspend fun updateBusinessDeal(
        @Path("type") type: String,
        @Path("id") id: String,
        @Body request: BusinessDealRequest
    ): InfoResult<*>

    /**
     * The path holds only the type, so the order being cancelled has to be identified inside the
     * CancelOrderRequest body.
     */
    @POST("client/order/{type}/cancel")
    suspend fun cancelOrder(@Path("type") type: String, @Body request: CancelOrderRequest): InfoResult<*>

    /**
     * This returns the same SaleOrderDetail as fetchRetailOrderDetail, but reaches it through a
     * path chosen by type.
     */
    @GET("client/order/{type}/orderDetail/{orderId}")
    suspend fun fetchOrderDetailByType(@Path("type") type: String, @Path("orderId") orderId: String): InfoResult<SaleOrderDetail>

    @GET("client/statistics/achievement")
    suspend fun fetchAchievement(): InfoResult<Achievement>

    /**
     * Unlike the other create calls here, this one is typed to return a String payload.
     */
    @POST("api/online-quote/create")
    suspend fun createOnlineQuote(@Body request: AddTorreRiaRequest): InfoResult<String>

    /**
     * viewStatus, priceFrom, priceTo and orderType are dropped from the URL when null. The two
     * time bounds and orderBy are always sent, so an empty string arrives as an empty parameter.
     */
    @GET("api/online-quote/page-list")
    suspend fun fetchOnlineQuotePage(
        @Query("viewStatus") viewStatus: Int?,
        @Query("priceFrom") priceFrom: Double?,
        @Query("priceTo") priceTo: Double?,
        @Query("createTimeFrom") createTimeFrom: String,
        @Query("createTimeTo") createTimeTo: String,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<OnlineQuoteListResponse>>

    @GET("api/online-quote/{id}")
    suspend fun fetchOnlineQuote(@Path("id") id: String): InfoResult<OnlineQuoteOrderDetail>

    /**
     * goodsCategory is a required query value added after the type and id path segments.
     */
    @GET("client/order/{type}/{id}/deal")
    suspend fun fetchOrderDeal(
        @Path("type") type: String,
        @Path("id") id: String,
        @Query("goodsCategory") goodsCategory: String
    ): InfoResult<OrderChildDetail>

    /**
     * This shares its path with fetchRetailOrderPageByType and returns the same page type. This
     * variant filters by pageType, while the other filters by wholesaleOrderType.
     */
    @GET("client/order/retailOrder/page")
    suspend fun fetchRetailOrderPage(
        @Query("pageType") pageType: String,
        @Query("state") state: String,
        @Query("priceFrom") priceFrom: Double?,
        @Query("priceTo") priceTo: Double?,
        @Query("createTimeFrom") createTimeFrom: String,
        @Query("createTimeTo") createTimeTo: String,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<RetailOrderListResponse>>

    /**
     * The shared filters follow the same rules as fetchRetailOrderPage: nullable prices and
     * orderType are omitted when null, and the strings are always sent.
     */
    @GET("client/order/retailOrder/page")
    suspend fun fetchRetailOrderPageByType(
        @Query("wholesaleOrderType") wholesaleOrderType: String,
        @Query("state") state: String,
        @Query("priceFrom") priceFrom: Double?,
        @Query("priceTo") priceTo: Double?,
        @Query("createTimeFrom") createTimeFrom: String,
        @Query("createTimeTo") createTimeTo: String,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<RetailOrderListResponse>>
}
