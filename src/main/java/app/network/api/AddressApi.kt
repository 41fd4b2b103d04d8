/*
 * Declares Retrofit calls for the user's shipping addresses: a paged list, a lookup of the default
 * address, and create, read, update and delete by id. addAddress and updateAddress send the same
 * AddAddressRequest body; the update differs only in the PUT method and the id placed in the path.
 */
package app.network.api

import com.lorneno.merchant.api.AddAddressRequest
import com.lorneno.merchant.api.AddressInfo
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    @GET("client/personal/address/page-list")
    suspend fun getAddressPage(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<AddressInfo>>

    @GET("client/personal/address/default")
    suspend fun getDefaultAddress(): InfoResult<AddressInfo>

    @GET("client/personal/address/{addressId}")
    suspend fun getAddress(
        @Path("addressId") id: String
    ): InfoResult<AddressInfo>

    @POST("client/personal/address")
    suspend fun addAddress(
        @Body request: AddAddressRequest
    ): InfoResult<*>

    @PUT("client/personal/address/{addressId}")
    suspend fun updateAddress(
        @Path("addressId") id: String,
        @Body request: AddAddressRequest
    ): InfoResult<*>

    @DELETE("client/personal/address/{addressId}")
    suspend fun deleteAddress(
        @Path("addressId") id: String
    ): InfoResult<*>
}
