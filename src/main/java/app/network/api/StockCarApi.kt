/*
 * Declares Retrofit endpoints for moving vehicle stock in and out. They cover paged lists,
 * per-category counts, unique-code scans, confirmation, batch deletion, binding stock to retail
 * orders and uploading a vehicle certification file. The stock-in and stock-out calls mirror each
 * other, with stock-out adding an Int isSold filter. Batch confirmation and deletion pass ids
 * through StockIdsRequest. The deletes use @HTTP, because Retrofit's @DELETE annotation cannot
 * carry a body.
 */
package app.network.api

import com.lorneno.merchant.api.OrderRejectRequest
import com.lorneno.merchant.api.StockIdsRequest
import com.lorneno.merchant.api.StockInCar
import com.lorneno.merchant.api.StockOutCarBindRequest
import com.lorneno.merchant.api.StockOutCarDirectRequest
import com.lorneno.merchant.api.StockOutCarRequest
import com.lorneno.merchant.api.StockOutRelationOrderRequest
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.api.VehicleCertification
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * The retail-order bind, unbind, reject and confirm-out calls sit under client/order paths, while
 * the remaining calls use the stock-in-car and stock-out-car paths.
 */
interface StockCarApi {
    //  --- 入库管理 ---

    @GET("client/stock-in-car/page-list")
    suspend fun fetchStockInPage(
        @Query("goodsCategoryId") goodsCategoryId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): InfoResult<PageResponse<StockScanQuery>>

    /**
     * This takes a single StockInCar, while confirmation and deletion take ids through
     * StockIdsRequest.
     */
    @POST("client/stock-in-car")
    suspend fun createStockIn(@Body request: StockInCar): InfoResult<*>

    /**
     * The result maps key strings to counts, and the keys are whatever the server sends.
     */
    @GET("client/stock-in-car/count-by-category")
    suspend fun countStockInByCategory(): InfoResult<Map<String, Int>>

    /**
     * uniqueCode goes in the query string, so Retrofit URL-encodes it there.
     */
    @GET("client/stock-in-car/scan-unique-code")
    suspend fun scanStockInUniqueCode(@Query("uniqueCode") uniqueCode: String): InfoResult<StockScanQuery>

    @POST("client/stock-in-car/confirm-in")
    suspend fun confirmStockIn(@Body request: StockIdsRequest): InfoResult<*>

    @HTTP(method = "DELETE", hasBody = true, path = "client/stock-in-car/batch-delete")
    suspend fun deleteStockInBatch(@Body request: StockIdsRequest): InfoResult<*>

    //  --- 出库管理 ---

    @GET("client/stock-out-car/page-list")
    suspend fun fetchStockOutPage(
        @Query("goodsCategoryId") goodsCategoryId: String,
        @Query("isSold") isSold: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<StockScanQuery>>

    /**
     * Unlike createStockIn, this is typed to return a String payload.
     */
    @POST("client/stock-out-car")
    suspend fun createStockOutCar(@Body request: StockOutCarRequest): InfoResult<String>

    /**
     * isSold narrows the counts in the same way it narrows fetchStockOutPage.
     */
    @GET("client/stock-out-car/count-by-category")
    suspend fun countStockOutByCategory(@Query("isSold") isSold: Int): InfoResult<Map<String, Int>>

    @GET("client/stock-out-car/scan-unique-code")
    suspend fun scanStockOutUniqueCode(@Query("uniqueCode") uniqueCode: String): InfoResult<StockScanQuery>

    @POST("client/stock-out-car/relation-order")
    suspend fun bindStockOutRelationOrder(@Body request: StockOutRelationOrderRequest): InfoResult<*>

    /**
     * wholesaleOrderId fills the path, and the stock being bound travels in
     * StockOutCarBindRequest.
     */
    @POST("client/order/retailOrder/{wholesaleOrderId}/bind")
    suspend fun bindRetailOrder(
        @Path("wholesaleOrderId") wholesaleOrderId: String,
        @Body request: StockOutCarBindRequest
    ): InfoResult<*>

    @PATCH("client/order/retailOrder/{orderId}/confirm-out")
    suspend fun confirmRetailOrderOut(@Path("orderId") orderId: String): InfoResult<*>

    /**
     * Three URL-encoded path segments identify the binding to remove, and no body is sent.
     */
    @PATCH("client/order/retailOrder/{wholesaleOrderId}/{itemId}/un-bind/{detailId}")
    suspend fun unbindRetailOrderItem(
        @Path("wholesaleOrderId") wholesaleOrderId: String,
        @Path("itemId") itemId: String,
        @Path("detailId") detailId: String
    ): InfoResult<*>

    /**
     * This takes a full StockOutCarDirectRequest, unlike confirmStockOut, which sends only ids,
     * and it returns a String payload.
     */
    @POST("client/stock-out-car/direct-confirm-out")
    suspend fun confirmStockOutDirect(@Body request: StockOutCarDirectRequest): InfoResult<String>

    @POST("client/stock-out-car/confirm-out")
    suspend fun confirmStockOut(@Body request: StockIdsRequest): InfoResult<*>

    @POST("client/order/retailOrder/{wholesaleOrderId}/reject")
    suspend fun rejectRetailOrder(
        @Path("wholesaleOrderId") wholesaleOrderId: String,
        @Body request: OrderRejectRequest
    ): InfoResult<*>

    /**
     * This uses the same DELETE-with-body form as deleteStockInBatch.
     */
    @HTTP(method = "DELETE", hasBody = true, path = "client/stock-out-car/batch-delete")
    suspend fun deleteStockOutBatch(@Body request: StockIdsRequest): InfoResult<*>

    // --- 图片识别 ---

    @Multipart
    @POST("api/orc/vehicle_certification/stream")
    suspend fun uploadVehicleCertification(@Part file: MultipartBody.Part): InfoResult<VehicleCertification>
}
