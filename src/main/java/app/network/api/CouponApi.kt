/*
 * Declares the Retrofit endpoints for coupon write-off: redeeming a scanned code, paging through
 * redemption records, loading the coupon and distributor choices used as filters, and fetching
 * totals. Each method is a suspend call whose result comes wrapped in InfoResult, and the page
 * list comes in PageResponse. The totals call takes the same couponName, distributorId and
 * use-time range as the page list, so one set of filter values can drive both.
 */
package app.network.api

import com.lorneno.merchant.api.CouponInfo
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.VerificationInfo
import com.lorneno.merchant.api.WriteOffTotalInfo
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

/**
 * Paths have no leading slash, so Retrofit resolves them against the path of the configured base
 * URL. Every parameter here travels in the query string; writeOffCoupon sends its code as a query
 * parameter on a POST rather than in a body, and Retrofit URL-encodes it.
 */
interface CouponApi {
    /**
     * - 核销优惠券
     */
    @retrofit2.http.POST("client/user-coupon/write-off")
    suspend fun writeOffCoupon(@retrofit2.http.Query("qrCodeStr")  qr: String): InfoResult<CouponInfo>

    /**
     * - 获取核销记录
     */
    @retrofit2.http.GET("client/user-coupon/distributor/page-list")
    suspend fun getCouponPageList(@retrofit2.http.Query("couponName") couponName: String, @retrofit2.http.Query("couponNo") couponNo: String,
                                  @retrofit2.http.Query("state") state: String, @retrofit2.http.Query("distributorId") distributorId: String,
                                  @retrofit2.http.Query("vinNo") vinNo: String, @retrofit2.http.Query("phone") phone: String,
                                  @retrofit2.http.Query("useTimeBegin") useTimeBegin: String, @retrofit2.http.Query("useTimeEnd") useTimeEnd: String,
                                  @retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int,
                                  @retrofit2.http.Query("orderBy") orderBy: String, @retrofit2.http.Query("orderType") orderType: Int): InfoResult<PageResponse<VerificationInfo>>

    /**
     * - 获取优惠券下拉
     */
    @retrofit2.http.GET("client/user-coupon/drop-down/copupon")
    suspend fun getCouponDropdown(): InfoResult<List<IdNameBean>>

    /**
     * - 获取分销商下拉
     */
    @retrofit2.http.GET("client/user-coupon/drop-down/distributor")
    suspend fun getDistributorDropdown(): InfoResult<List<IdNameBean>>

    /**
     * - 获取分销商核销总计数据
     */
    @retrofit2.http.GET("client/user-coupon/distributor/write-off/total")
    suspend fun getWriteOffTotal(@retrofit2.http.Query("couponName") couponName: String, @retrofit2.http.Query("distributorId") distributorId: String,
                                 @retrofit2.http.Query("useTimeBegin") useTimeBegin: String, @retrofit2.http.Query("useTimeEnd") useTimeEnd: String,
                                 ): InfoResult<WriteOffTotalInfo>
}
