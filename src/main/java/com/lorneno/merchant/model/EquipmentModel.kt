/*
 * Wraps the equipment API for merchant devices: each suspend method forwards its arguments to one
 * EquipmentApi call and returns that call's result unchanged, wrapping them in a request body
 * where one is needed. Callers run these methods from a coroutine. The paired MutableLiveData and
 * LiveData fields hold InfoResult values for the list, detail, add, volume, adjust, banner and
 * advertise outcomes. Nothing in this class writes to those fields, so the caller must post each
 * result into the mutable field for observers of the read-only field to see it.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.EquipmentApi
import com.lorneno.merchant.api.AddEquipmentRequest
import com.lorneno.merchant.api.AdInfo
import com.lorneno.merchant.api.AdjustVolumeRequest
import com.lorneno.merchant.api.AdvertiseAdRequest
import com.lorneno.merchant.api.Equipment
import com.lorneno.merchant.api.EquipmentDetail
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class EquipmentModel : AppModel() {
    /**
     * Built on first use through create, so the API instance is only made when a method is first
     * called.
     */
    private val equipmentApi by lazy { create(EquipmentApi::class.java) }

    /**
     * Each mutable field is public, and the LiveData beside it is the same object typed read-only,
     * so writers and observers share one value.
     */
    val mutableListResult = MutableLiveData<InfoResult<PageResponse<Equipment>>>()
    val listResult: LiveData<InfoResult<PageResponse<Equipment>>> = mutableListResult

    val mutableDetailResult = MutableLiveData<InfoResult<EquipmentDetail>>()
    val detailResult: LiveData<InfoResult<EquipmentDetail>> = mutableDetailResult

    val mutableAddResult = MutableLiveData<InfoResult<*>>()
    val addResult: LiveData<InfoResult<*>> = mutableAddResult

    val mutableVolumeResult = MutableLiveData<InfoResult<Int>>()
    val volumeResult: LiveData<InfoResult<Int>> = mutableVolumeResult

    val mutableAdjustResult = MutableLiveData<InfoResult<*>>()
    val adjustResult: LiveData<InfoResult<*>> = mutableAdjustResult

    val mutableBannerResult = MutableLiveData<InfoResult<List<AdInfo>>>()
    val bannerResult: LiveData<InfoResult<List<AdInfo>>> = mutableBannerResult

    val mutableAdvertiseResult = MutableLiveData<InfoResult<*>>()
    val advertiseResult : LiveData<InfoResult<*>> = mutableAdvertiseResult

    suspend fun list(pageNum: Int, pageSize: Int) =
        equipmentApi.getEquipmentPage(pageNum, pageSize)

    suspend fun equipmentDetail(equipmentCode: String) =
        equipmentApi.getEquipment(equipmentCode)

    suspend fun addEquipment(equipmentCode: String) =
        equipmentApi.addEquipment(AddEquipmentRequest(equipmentCode))

    suspend fun equipmentVolume(equipmentCode: String) =
        equipmentApi.getVolume(equipmentCode)

    /**
     * The equipment code is passed as its own argument and only the volume goes into the request
     * body.
     */
    suspend fun adjustVolume(equipmentCode: String, volume: Int) =
        equipmentApi.adjustVolume(equipmentCode, AdjustVolumeRequest(volume))

    suspend fun bannerList(equipmentCode: String) =
        equipmentApi.getEquipmentBanners(equipmentCode)

    suspend fun advertiseAd(equipmentCode: String, url: String, startTime: String, endTime: String, form: String) = equipmentApi.advertise(equipmentCode, AdvertiseAdRequest(url, startTime, endTime, form))
}
