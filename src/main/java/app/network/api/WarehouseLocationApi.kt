/*
 * Declares the Retrofit calls that manage warehouse locations: create, sorted paging, edit, delete
 * and transfer. Create and edit share AddWarehouseLocationRequest, edit and delete address a
 * location by id in the path, and every call but the page list returns an untyped InfoResult<*>.
 */
package app.network.api

import com.lorneno.merchant.api.AddWarehouseLocationRequest
import com.lorneno.merchant.api.TransferWarehouseLocationRequest
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

/**
 * updateWarehouseLocation and transferWarehouseLocation are both PUTs under
 * client/warehouse-location/, so an id equal to transfer yields the same method and URL as
 * transferWarehouseLocation.
 */
interface WarehouseLocationApi {
    /**
     * - 添加库位
     */
    @retrofit2.http.POST("client/warehouse-location")
    suspend fun addWarehouseLocation(@retrofit2.http.Body body: AddWarehouseLocationRequest): InfoResult<*>

    /**
     * - 获取库位列表
     */
    @retrofit2.http.GET("client/warehouse-location/page-list")
    suspend fun getWarehouseLocationPageList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int, @retrofit2.http.Query("orderBy") orderBy: String, @retrofit2.http.Query("orderType") orderType: Int): InfoResult<PageResponse<WarehouseLocation>>


    /**
     * - 编辑库位
     */
    @retrofit2.http.PUT("client/warehouse-location/{id}")
    suspend fun updateWarehouseLocation(@retrofit2.http.Path("id") id : String, @retrofit2.http.Body body: AddWarehouseLocationRequest): InfoResult<*>

    /**
     * - 删除库位
     */
    @retrofit2.http.DELETE("client/warehouse-location/{id}")
    suspend fun deleteWarehouseLocation(@retrofit2.http.Path("id") id : String): InfoResult<*>

    /**
     * - 调整库位
     */
    @retrofit2.http.PUT("client/warehouse-location/transfer")
    suspend fun transferWarehouseLocation(@retrofit2.http.Body body: TransferWarehouseLocationRequest): InfoResult<*>
}
