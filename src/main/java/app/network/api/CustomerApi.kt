/*
 * Declares Retrofit calls for the customers a merchant manages: dropdown search, a paged list,
 * details, create, update, OCR of identity and vehicle documents, an owner lookup and a transfer.
 * Create, create-real and update all send an AddCustomerRequest body, and update also puts the id
 * in the path. The detail call returns CustomerDetail from this same package, so it needs no
 * import. Each OCR endpoint takes a single multipart part and returns the parsed document fields
 * as a typed result.
 */
package app.network.api

import com.lorneno.merchant.api.AddCustomerRequest
import com.lorneno.merchant.api.CustomerListResponse
import com.lorneno.merchant.api.CustomerOwner
import com.lorneno.merchant.api.CustomerTransferRequest
import com.lorneno.merchant.api.DriverFront
import com.lorneno.merchant.api.IdCardBack
import com.lorneno.merchant.api.IdCardFace
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.OcrInvoice
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {

    @GET("client/customer/drop-down")
    suspend fun getCustomerDropDown(@Query("name") name: String?): InfoResult<List<IdNameBean>>

    @GET("client/customer/page-list")
    suspend fun getCustomerPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("customerName") search: String?
    ): InfoResult<PageResponse<CustomerListResponse>>

    @GET("client/customer/{id}")
    suspend fun getCustomer(
        @Path("id") id: String
    ): InfoResult<CustomerDetail>

    @POST("client/customer")
    suspend fun addCustomer(@Body request: AddCustomerRequest): InfoResult<*>

    @POST("client/customer/add-real")
    suspend fun addRealCustomer(@Body request: AddCustomerRequest): InfoResult<*>

    @PUT("client/customer/{id}")
    suspend fun updateCustomer(
        @Path("id") id: String
        , @Body request: AddCustomerRequest
    ): InfoResult<*>

    @Multipart
    @POST("api/ocr/car_invoice/stream")
    suspend fun ocrInvoice(@Part multipartBody: MultipartBody.Part): InfoResult<OcrInvoice>


    @Multipart
    @POST("api/orc/id_card_back/stream")
    suspend fun ocrIdCardBack(@Part multipartBody: MultipartBody.Part): InfoResult<IdCardBack>

    @Multipart
    @POST("api/orc/id_card_face/stream")
    suspend fun ocrIdCardFace(@Part multipartBody: MultipartBody.Part): InfoResult<IdCardFace>

    @Multipart
    @POST("api/ocr/driver_license/stream")
    suspend fun ocrDriverLicense(@Part multipartBody: MultipartBody.Part): InfoResult<DriverFront>

    @GET("client/distributor-merchant/query-owner")
    suspend fun getCustomerOwner(): InfoResult<CustomerOwner>

    @PUT("client/customer/turn-over")
    suspend fun turnOverCustomer(@Body request: CustomerTransferRequest): InfoResult<*>
}
