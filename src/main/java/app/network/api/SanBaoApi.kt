/*
 * Declares Retrofit endpoints for SanBao records and their customers: paging, create, read and
 * update, plus drop-down lists, customer code sending, customer lookup and motor models. The
 * cancel, apply and approve actions carry only the record id, and approval adds an Int result in
 * the query. No state action sends a body.
 */
package app.network.api

import com.lorneno.merchant.api.AddSanBaoRequest
import com.lorneno.merchant.api.CustomerRequest
import com.lorneno.merchant.api.CustomerResponse
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.MotorModel
import com.lorneno.merchant.api.SanBaoDetail
import com.lorneno.merchant.api.SanBaoListResponse
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface SanBaoApi {
    /**
     * orderType may be null and is then dropped from the query; state and orderBy are always sent,
     * even when empty.
     */
    @GET("client/sanbao/page-list")
    suspend fun fetchSanBaoPage(
        @Query("state") state: String,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<SanBaoListResponse>>

    /**
     * This sends the same AddSanBaoRequest body as updateSanBao, which differs only by PUT and the
     * id in the path.
     */
    @POST("client/sanbao")
    suspend fun createSanBao(@Body request: AddSanBaoRequest): InfoResult<*>

    @GET("client/sanbao/{id}")
    suspend fun fetchSanBaoDetail(@Path("id") id: String): InfoResult<SanBaoDetail>

    @PUT("client/sanbao/{id}")
    suspend fun updateSanBao(@Path("id") id: String, @Body request: AddSanBaoRequest): InfoResult<*>

    /**
     * Cancel, apply and approve are state actions on one record, and all use PATCH.
     */
    @PATCH("client/sanbao/{id}/cancel")
    suspend fun cancelSanBao(@Path("id") id: String): InfoResult<*>

    @PATCH("client/sanbao/{id}/apply")
    suspend fun applySanBao(@Path("id") id: String): InfoResult<*>

    /**
     * result travels as a query parameter on the PATCH rather than in a body.
     */
    @PATCH("client/sanbao/{id}/approve")
    suspend fun approveSanBao(@Path("id") id: String, @Query("result") result: Int): InfoResult<*>

    /**
     * This shares its path with fetchSanBaoDropDown. Adding brandId and reading a list of
     * IntentionGoods instead of IdNameBean is what tells the two apart, so the type passed must
     * suit the expected response shape.
     */
    @GET("client/sanbao/drop-down/{type}")
    suspend fun fetchIntentionGoods(
        @Path("type") type: String,
        @Query("brandId") brandId: String
    ): InfoResult<List<IntentionGoods>>

    /**
     * No brandId is sent, so the request names only the type segment.
     */
    @GET("client/sanbao/drop-down/{type}")
    suspend fun fetchSanBaoDropDown(@Path("type") type: String): InfoResult<List<IdNameBean>>

    /**
     * This is a POST call, yet the phone number goes in the query rather than a body.
     */
    @POST("client/sanbao/customer/send-code")
    suspend fun sendCustomerCode(@Query("phone") phone: String): InfoResult<String>

    /**
     * Customer detail is fetched with a request body through POST, not with GET.
     */
    @POST("client/sanbao/customer/detail")
    suspend fun fetchCustomerDetail(@Body body: CustomerRequest): InfoResult<CustomerResponse>

    /**
     * customerId fills the path and is URL-encoded there.
     */
    @GET("client/sanbao/customer/{customerId}/motor-models")
    suspend fun fetchMotorModels(@Path("customerId") customerId: String): InfoResult<List<MotorModel>>
}
