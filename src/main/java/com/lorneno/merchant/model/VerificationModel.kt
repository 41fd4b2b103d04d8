/*
 * Loads coupon write-off data for the merchant. This covers a paged list of used coupons, a
 * write-off total, the dropdown lists behind the filters, and the write-off of a scanned code.
 * Each public method hands one CouponApi call to the inherited launch, together with the private
 * MutableLiveData behind the matching public LiveData, which screens observe. A missing coupon
 * type or distributor is sent as an empty string.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.CouponApi
import com.lorneno.merchant.api.CouponInfo
import com.lorneno.merchant.api.IdNameBean
import com.lorneno.merchant.api.VerificationInfo
import com.lorneno.merchant.api.WriteOffTotalInfo
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class VerificationModel : AppModel() {

    /**
     * Built through the inherited create on first access, so no API instance exists until a method
     * runs.
     */
    private val verificationApi: CouponApi by lazy {
        create(CouponApi::class.java)
    }

    /**
     * Each private holder is the same object as the public LiveData below it, and observers see
     * only the read-only type.
     */
    private val pageResultData = MutableLiveData<InfoResult<PageResponse<VerificationInfo>>>()
    val pageResult: LiveData<InfoResult<PageResponse<VerificationInfo>>> = pageResultData

    private val couponResultData = MutableLiveData<InfoResult<CouponInfo>>()
    val couponResult: LiveData<InfoResult<CouponInfo>> = couponResultData

    private val distributorListData = MutableLiveData<InfoResult<List<IdNameBean>>>()
    val distributorList: LiveData<InfoResult<List<IdNameBean>>> = distributorListData

    private val couponTypeListData = MutableLiveData<InfoResult<List<IdNameBean>>>()
    val couponTypeList: LiveData<InfoResult<List<IdNameBean>>> = couponTypeListData

    private val writeOffTotalData = MutableLiveData<InfoResult<WriteOffTotalInfo>>()
    val writeOffTotalResult: LiveData<InfoResult<WriteOffTotalInfo>> = writeOffTotalData

    /**
     * Uses the same four filter values as writeOffTotal, plus the paging values.
     */
    fun list(
        couponType: IdNameBean?,
        distributor: IdNameBean?,
        useTimeBegin: String,
        useTimeEnd: String,
        pageNum: Int,
        pageSize: Int
    ) {
        launch(pageResultData) {
            // The positional blanks and constants here are sent unchanged on every call, so only
            // the filters and paging vary between requests.
            verificationApi.getCouponPageList(
                couponType?.id ?: "",
                "",
                "1",
                distributor?.id ?: "",
                "",
                "",
                useTimeBegin,
                useTimeEnd,
                pageNum,
                pageSize,
                "c.use_time",
                2
            )
        }
    }

    /**
     * The scanned code string is sent as-is, and the result lands in couponResult.
     */
    fun writeOff(qrCodeStr: String) {
        launch(couponResultData) {
            verificationApi.writeOffCoupon(qrCodeStr)
        }
    }

    fun dropdownDistributor() {
        launch(distributorListData) {
            verificationApi.getDistributorDropdown()
        }
    }

    fun dropdownCoupon() {
        launch(couponTypeListData) {
            verificationApi.getCouponDropdown()
        }
    }

    fun writeOffTotal(
        couponType: IdNameBean?,
        distributor: IdNameBean?,
        useTimeBegin: String,
        useTimeEnd: String
    ) {
        launch(writeOffTotalData) {
            verificationApi.getWriteOffTotal(
                couponType?.id ?: "",
                distributor?.id ?: "",
                useTimeBegin,
                useTimeEnd
            )
        }
    }
}
