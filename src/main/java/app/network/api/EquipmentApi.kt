/*
 * Declares Retrofit calls for the merchant's devices: a paged list, details, registration, reading
 * and adjusting the volume, and reading or setting the banner ads a device shows. Each per-device
 * call identifies the device by equipmentCode in the path.
 */
package app.network.api

import com.lorneno.merchant.api.AdInfo
import com.lorneno.merchant.api.AddEquipmentRequest
import com.lorneno.merchant.api.AdjustVolumeRequest
import com.lorneno.merchant.api.AdvertiseAdRequest
import com.lorneno.merchant.api.Equipment
import com.lorneno.merchant.api.EquipmentDetail
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EquipmentApi {

    @GET("client/personal/equipment/page-list")
    suspend fun getEquipmentPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<Equipment>>

    @GET("client/personal/equipment/{equipmentCode}")
    suspend fun getEquipment(@Path("equipmentCode") equipmentCode: String): InfoResult<EquipmentDetail>

    @POST("client/personal/equipment/add")
    suspend fun addEquipment(@Body request: AddEquipmentRequest): InfoResult<*>

    @GET("client/personal/equipment/{equipmentCode}/getVolume")
    suspend fun getVolume(@Path("equipmentCode") equipmentCode:String): InfoResult<Int>

    @POST("client/personal/equipment/{equipmentCode}/adjustVolume")
    suspend fun adjustVolume(@Path("equipmentCode") equipmentCode:String, @Body request: AdjustVolumeRequest): InfoResult<*>

    @POST("client/personal/equipment/{equipmentCode}/banner")
    suspend fun advertise(@Path("equipmentCode") equipmentCode:String,@Body request: AdvertiseAdRequest): InfoResult<*>

    @GET("client/personal/equipment/{equipmentCode}/banner")
    suspend fun getEquipmentBanners(@Path("equipmentCode") equipmentCode:String): InfoResult<List<AdInfo>>


}
