/*
 * Declares the Retrofit endpoints for distributor merchants. They cover listing and searching,
 * reading one merchant, creating, updating and transferring merchants, granting and cancelling
 * brand authorizations, and uploading licence images. Each method is a suspend function, so it
 * must be called from a coroutine, and Retrofit builds the request from the path and parameter
 * annotations. Paths have no leading slash, so they resolve against the Retrofit base URL. Calls
 * typed InfoResult<*> give the caller no payload type to rely on beyond the wrapper.
 */
package app.network.api

import com.lorneno.merchant.api.AddMerchantRequest
import com.lorneno.merchant.api.AuthBrandRequest
import com.lorneno.merchant.api.BankAccountLicense
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.BusinessLicense
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.MerchantDetail
import com.lorneno.merchant.api.MerchantListResponse
import com.lorneno.merchant.api.MerchantOwner
import com.lorneno.merchant.api.MerchantTransferRequest
import com.lorneno.merchant.api.StockOrder
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.bean.Area
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.PUT

interface MerchantApi {



    /**
     * The id is URL-encoded into the path; updateMerchant uses the same path with PUT, so reading
     * and writing one merchant share one id.
     */
    @GET("client/distributor-merchant/{id}")
    suspend fun fetchMerchantDetail(@Path("id") id: String): InfoResult<MerchantDetail>

    /**
     * A null name makes Retrofit drop the query parameter, while an empty string still sends name
     * with an empty value.
     */
    @GET("client/distributor-merchant/drop-down")
    suspend fun fetchMerchantDropDown(@Query("name") name: String?): InfoResult<List<IdNameBean>>

    /**
     * merchantName follows the same rule: null is omitted and an empty string is sent. pageNum and
     * pageSize are always sent as given.
     */
    @GET("client/distributor-merchant/page-list")
    suspend fun fetchMerchantPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("merchantName") merchantName: String?
    ): InfoResult<PageResponse<MerchantListResponse>>

    @GET("client/distributor-merchant/brand-list")
    suspend fun fetchBrandList(): InfoResult<List<Brand>>

    @GET("client/distributor-merchant/query-owner")
    suspend fun fetchOwner(): InfoResult<MerchantOwner>

    /**
     * Both ids are non-null strings, so an empty value is sent as an empty parameter rather than
     * left out.
     */
    @GET("client/distributor-merchant/city-list")
    suspend fun fetchCityList(
        @Query("factoryId") factoryId: String,
        @Query("pid") pid: String
    ): InfoResult<List<Area>>

    /**
     * Transfer sends its request as a JSON body through PUT, the same method used for updates
     * below.
     */
    @PUT("client/distributor-merchant/transfer")
    suspend fun transferMerchant(@Body request: MerchantTransferRequest): InfoResult<*>



    @GET("client/order/stock/order")
    suspend fun fetchStockOrders(
        @Query("type") type: String,
        @Query("orderType") orderType: String,
        @Query("merchantId") merchantId: String
    ): InfoResult<List<StockOrder>>

    /**
     * The part has no name in the annotation, so the MultipartBody.Part passed in must carry its
     * own form-data name and file content.
     */
    @Multipart
    @POST("api/orc/business_license/stream")
    suspend fun uploadBusinessLicense(@Part file: MultipartBody.Part): InfoResult<BusinessLicense>

    @Multipart
    @POST("api/orc/bank_account_license/stream")
    suspend fun uploadBankAccountLicense(@Part file: MultipartBody.Part): InfoResult<BankAccountLicense>

    /**
     * This sends the same AddMerchantRequest as updateMerchant; on the wire the two differ only in
     * the method and in the id in the path.
     */
    @POST("client/distributor-merchant")
    suspend fun createMerchant(@Body request: AddMerchantRequest): InfoResult<*>

    @PUT("client/distributor-merchant/{id}")
    suspend fun updateMerchant(
        @Path("id") id: String,
        @Body request: AddMerchantRequest
    ): InfoResult<*>

    @POST("client/distributor-merchant/auth-brand/{id}")
    suspend fun authorizeBrand(
        @Path("id") id: String,
        @Body request: AuthBrandRequest
    ): InfoResult<*>

    /**
     * This takes authBrandId rather than the merchant id that authorizeBrand puts in its path.
     */
    @PUT("client/distributor-merchant/cancel-auth-brand/{authBrandId}")
    suspend fun cancelBrandAuth(@Path("authBrandId") authBrandId: String): InfoResult<*>
}
