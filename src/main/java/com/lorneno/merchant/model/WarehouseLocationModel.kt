/*
 * Sends warehouse location requests (paged list, add, rename, delete, transfer) and publishes each
 * outcome. Every public method passes its own MutableLiveData and an API call to the base class's
 * launch, so results for different operations never share a holder. Each holder also has a
 * read-only LiveData getter over the same object for observers. Methods can be called in any
 * order, since no state is kept between them.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorneno.merchant.api.AddWarehouseLocationRequest
import com.lorneno.merchant.api.TransferWarehouseLocationRequest
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

import app.network.api.WarehouseLocationApi

/**
 * 仓位管理
 */
class WarehouseLocationModel : AppModel() {

    /**
     * Built lazily on first request with the base class's create.
     */
    private val _warehouseLocationApi by lazy {
        create(WarehouseLocationApi::class.java)
    }

    /**
     * The mutable holder is public, and the Live getter below returns this same instance typed as
     * read-only.
     */
    val listResult = MutableLiveData<InfoResult<PageResponse<WarehouseLocation>>>()
    val listResultLive: LiveData<InfoResult<PageResponse<WarehouseLocation>>> get() = listResult

    val addResult = MutableLiveData<InfoResult<*>>()
    val addResultLive: LiveData<InfoResult<*>> get() = addResult

    val deleteResult = MutableLiveData<InfoResult<*>>()
    val deleteResultLive: LiveData<InfoResult<*>> get() = deleteResult

    val transferResult = MutableLiveData<InfoResult<*>>()
    val transferResultLive: LiveData<InfoResult<*>> get() = transferResult

    val updateResult = MutableLiveData<InfoResult<*>>()
    val updateResultLive: LiveData<InfoResult<*>> get() = updateResult

    /**
     * The sort column and its mode value are fixed here, so callers only pick the page number and
     * size.
     */
    fun list(pageNum: Int, pageSize: Int) {
        launch(listResult) {
            _warehouseLocationApi.getWarehouseLocationPageList(
                pageNum,
                pageSize,
                "create_time",
                2
            )
        }
    }

    fun add(locationName: String) {
        launch(addResult) {
            _warehouseLocationApi.addWarehouseLocation(AddWarehouseLocationRequest(locationName))
        }
    }

    fun delete(id: String) {
        launch(deleteResult) {
            _warehouseLocationApi.deleteWarehouseLocation(id)
        }
    }

    /**
     * Renaming reuses the add request body holding just the new name, and the id is passed
     * separately.
     */
    fun update(id: String, locationName: String) {
        launch(updateResult) {
            _warehouseLocationApi.updateWarehouseLocation(id, AddWarehouseLocationRequest(locationName))
        }
    }

    /**
     * The caller-built request is forwarded unchanged.
     */
    fun transfer(body: TransferWarehouseLocationRequest) {
        launch(transferResult) {
            _warehouseLocationApi.transferWarehouseLocation(body)
        }
    }
}
