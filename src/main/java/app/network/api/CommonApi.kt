/*
 * Declares Retrofit calls shared across screens: app version and configuration property lookups,
 * banner lists by page location, and multipart uploads for general files and for vehicle invoice
 * OCR.
 */
package app.network.api

import com.lorneno.merchant.api.Attach
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.OcrInvoice
import com.lorneno.merchant.api.Property
import com.lorneno.merchant.api.Version
import com.lorneno.merchant.base.framework.InfoResult
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CommonApi {

    @GET("client/app-version/{type}")
    suspend fun getAppVersion(@Path("type") channel: String): InfoResult<Version>

    @GET("client/base-property/{propertyKey}")
    suspend fun getProperty(@Path("propertyKey") propertyKey: String): InfoResult<Property>

    @GET("client/banner/list")
    suspend fun getBannerList(
        @Query("locationPage") locationPage: String
    ): InfoResult<List<Banner>>

    /**
     * Multipart calls take a prebuilt MultipartBody.Part, so the caller sets the form field name
     * and the file content when building it.
     */
    @Multipart
    @POST("api/storage/upload")
    suspend fun uploadFile(
        @Part part: MultipartBody.Part
    ): InfoResult<Attach>

    @Multipart
    @POST("api/ocr/car_invoice/stream")
    suspend fun uploadInvoiceOcr(
        @Part file: MultipartBody.Part
    ): InfoResult<OcrInvoice>
}
