/*
 * Declares the Retrofit endpoints for account and distributor profile calls. Retrofit generates
 * the implementation, and each suspend function makes one HTTP request and returns the server's
 * InfoResult wrapper. Paths under api/ and client/personal/ are relative, so they resolve against
 * the base URL of the Retrofit instance that creates this interface.
 */
package app.network.api

import com.lorneno.merchant.api.MerchantInfo
import com.lorneno.merchant.api.PersonalInfo
import com.lorneno.merchant.api.PrePay
import com.lorneno.merchant.api.SignInRequest
import com.lorneno.merchant.api.VipPrice
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccountApi {

    @POST("api/account/send-code")
    suspend fun sendSmsCode(
        @Query("phone") phone: String
    ): InfoResult<Nothing>

    @POST("api/account/phone")
    suspend fun bindPhone(@Body signIn: SignInRequest): InfoResult<MerchantInfo>

    @GET("api/userInfo")
    suspend fun getUserInfo(): InfoResult<MerchantInfo>

    @PATCH("api/cancellation")
    suspend fun cancelAccount(): InfoResult<*>

    @GET("client/personal/distributor/info")
    suspend fun getDistributorInfo(): InfoResult<PersonalInfo>

    @GET("client/personal/distributor/distributor-type")
    suspend fun getDistributorTypes(): InfoResult<List<String>>

    @PATCH("client/personal/distributor/distributor-type/{distributorType}")
    suspend fun updateDistributorType(
        @Path("distributorType") distributorType: String
    ): InfoResult<MerchantInfo>

    @GET("client/personal/vip/price/list")
    suspend fun getVipPriceList(): InfoResult<List<VipPrice>>

    @POST("client/personal/vip/prepay/{priceId}")
    suspend fun prepay(
        @Path("priceId") priceId: String
        , @Query("payType") payType: Int
    ): InfoResult<PrePay>

    @PATCH("client/personal/distributor/avatar")
    suspend fun updateAvatar(
        @Query("avatar") avatar: String
    ): InfoResult<*>
}
