/*
 * Exposes the stock and warehouse endpoints of StockApi as LiveData that carries InfoResult
 * responses. A caller runs a request method with paging or filter arguments. launch then makes the
 * StockApi call and posts the result to the matching private holder, and observers read it through
 * the public view. The three StockList queries post to separate holders, so observers of one never
 * receive another's page. A successful stock transfer also raises the shared refresh flag, which
 * is imported as FlagLiveData.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorneno.merchant.api.CategoryStockCount
import com.lorneno.merchant.api.CreateStockCodeRequest
import com.lorneno.merchant.api.GoodsStock
import com.lorneno.merchant.api.GoodsStockCode
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.LocationStockCount
import com.lorneno.merchant.api.OnTheWayStock
import com.lorneno.merchant.api.StockCount
import com.lorneno.merchant.api.StockList
import com.lorneno.merchant.api.StockLocationTransferRequest
import com.lorneno.merchant.api.StockMerchants
import com.lorneno.merchant.api.WarehouseLocation
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

import app.network.api.StockApi
import app.state.flags.StockRefreshFlag as FlagLiveData

/**
 * Each LiveData pair keeps the mutable holder private and exposes only the read-only view, so only
 * this class can post values. Each request method runs its call in AppModel.launch and posts the
 * one result to its holder.
 */
class WarehouseModel : AppModel() {

    /**
     * AppModel's create builds this for the StockApi interface. Kotlin's lazy builds it on first
     * use and only once per model, so every request method shares one API instance.
     */
    private val warehouseApi by lazy {
        create(StockApi::class.java)
    }

    /**
     * 意向商品列表
     */
    private val _intentionGoods: MutableLiveData<InfoResult<PageResponse<IntentionGoods>>> = MutableLiveData()
    val intentionGoods: LiveData<InfoResult<PageResponse<IntentionGoods>>> = _intentionGoods


    /**
     * 查询在途库存
     */
    private val _inTransitStock: MutableLiveData<InfoResult<PageResponse<OnTheWayStock>>> = MutableLiveData()
    val inTransitStock: LiveData<InfoResult<PageResponse<OnTheWayStock>>> = _inTransitStock
    /**
     * Its three arguments go to getInTransitStockPageList by position, in the same order: page
     * number, then size, then category.
     */
    fun inTransitStock(
        pageNum: Int,
        pageSize: Int,
        categoryId: String
    ) = launch(_inTransitStock) { warehouseApi.getInTransitStockPageList(pageNum, pageSize, categoryId) }

    /**
     * 库存商品
     */
    private val _goodsStock: MutableLiveData<InfoResult<GoodsStock>> = MutableLiveData()
    val goodsStock: LiveData<InfoResult<GoodsStock>> = _goodsStock

    /**
     * 查询库存商品编码分页列表
     */
    private val _goodsStockCodeList: MutableLiveData<InfoResult<List<GoodsStockCode>>> = MutableLiveData()
    val goodsStockCodeList: LiveData<InfoResult<List<GoodsStockCode>>> = _goodsStockCodeList

    /**
     * Null goodsName and orderByBuilder become empty strings before the call. orderType is the
     * sort enum's type, or null when no price sort is given. For example, goodsName = null and
     * goodsPriceSortEnum = null send goodsName "" and orderType null.
     */
    fun createCodePageList(
        categoryId: String,
        goodsName: String?,
        orderByBuilder: String?,
        goodsPriceSortEnum: GoodsPriceSortEnum?,
        pageNum: Int,
        pageSize: Int
    ) = launch(_intentionGoods) {
        // Named arguments bind each value to its API parameter by name, so this method's parameter
        // order need not match the API's.
        warehouseApi.getCreateStockCodePageList(
            categoryId = categoryId,
            goodsName = goodsName ?: "",
            orderBy = orderByBuilder ?: "",
            orderType = goodsPriceSortEnum?.type,
            pageNum = pageNum,
            pageSize = pageSize
        )
    }

    /**
     * 创建库存商品
     */
    fun createStockCode(
        body: CreateStockCodeRequest
    ) = launch(_goodsStockCodeList) { warehouseApi.createStockCode(body) }

    /**
     * 库存商品分页
     */
    private val _goodsStockPage: MutableLiveData<InfoResult<PageResponse<GoodsStock>>> = MutableLiveData()
    val goodsStockPage: LiveData<InfoResult<PageResponse<GoodsStock>>> = _goodsStockPage

    /**
     * 库存定位数量汇总
     */
    private val _locationCount: MutableLiveData<InfoResult<LocationStockCount>> = MutableLiveData()
    val locationCount: LiveData<InfoResult<LocationStockCount>> = _locationCount
    /**
     * Takes no filters. Each call asks for the summary again and posts the new one.
     */
    fun warehouseLocationCount() = launch(_locationCount) { warehouseApi.getWarehouseLocationCount() }

    /**
     * 查询出库库存分页列表
     */
    private val _stockOutStream: MutableLiveData<InfoResult<PageResponse<StockList>>> = MutableLiveData()
    val stockOutStream: LiveData<InfoResult<PageResponse<StockList>>> = _stockOutStream
    /**
     * Takes its arguments in the same order as stockInStreamList but posts to its own holder, so
     * outbound and inbound pages never overwrite each other.
     */
    fun stockOutStreamList(
        pageNum: Int,
        pageSize: Int,
        goodsSpecId: String,
    ) = launch(_stockOutStream) { warehouseApi.getStockOutStreamPageList(pageNum, pageSize, goodsSpecId) }

    /**
     * 查询入库库存分页列表
     */
    private val _stockInStream: MutableLiveData<InfoResult<PageResponse<StockList>>> = MutableLiveData()
    val stockInStream: LiveData<InfoResult<PageResponse<StockList>>> = _stockInStream
    /**
     * Calls the inbound endpoint. Both directions carry PageResponse<StockList>, so only the
     * separate holders keep their observers apart.
     */
    fun stockInStreamList(
        pageNum: Int,
        pageSize: Int,
        goodsSpecId: String,
    ) = launch(_stockInStream) { warehouseApi.getStockInStreamPageList(pageNum, pageSize, goodsSpecId) }

    /**
     * 库存转移
     */
    private val _stockTransfer: MutableLiveData<InfoResult<*>> = MutableLiveData()
    val stockTransferResult: LiveData<InfoResult<*>> = _stockTransfer
    /**
     * stockId and toLocationId go into one StockLocationTransferRequest body.
     */
    fun stockTransfer(stockId: String, toLocationId: String) = launch(_stockTransfer) {
        // also returns the response unchanged, so launch still posts it to stockTransferResult.
        // The stockRefresh flag is posted true only when isSuccess is true, and postValue allows
        // this from any thread. Observers of the InfoResult<*> holder can tell success from
        // failure but get no typed payload.
        warehouseApi.transferStock(StockLocationTransferRequest(stockId, toLocationId)).also {
            // 转移成功时置位标记
            if (it.isSuccess) FlagLiveData.stockRefresh.postValue(true)
        }
    }

    /**
     * 库存列表
     */
    private val _stockPage: MutableLiveData<InfoResult<PageResponse<StockList>>> = MutableLiveData()
    val stockPage: LiveData<InfoResult<PageResponse<StockList>>> = _stockPage
    /**
     * All seven filters go to getStockPageList by position in this order. Adding or reordering a
     * parameter here must match that API signature.
     */
    fun stockPageList(
        pageNum: Int,
        pageSize: Int,
        distributorId: String,
        specCode: String,
        categoryId: String,
        locationId: String,
        state: String,
    ) = launch(_stockPage) { warehouseApi.getStockPageList(pageNum, pageSize, distributorId, specCode, categoryId, locationId, state) }

    /**
     * 库存地点列表
     */
    private val _warehouseLocations: MutableLiveData<InfoResult<List<WarehouseLocation>>> = MutableLiveData()
    val warehouseLocations: LiveData<InfoResult<List<WarehouseLocation>>> = _warehouseLocations
    /**
     * hasStock is an Int passed through unchanged with the three text filters. The result arrives
     * as a plain list, not a page.
     */
    fun warehouseLocationList(
        distributorId: String,
        specCode: String,
        categoryId: String,
        hasStock: Int
    ) = launch(_warehouseLocations) { warehouseApi.getWarehouseLocationList(distributorId, specCode, categoryId, hasStock) }

    /**
     * 库存伙伴列表
     */
    private val _stockMerchants: MutableLiveData<InfoResult<List<StockMerchants>>> = MutableLiveData()
    val stockMerchants: LiveData<InfoResult<List<StockMerchants>>> = _stockMerchants
    /**
     * This function shares its name with the stockMerchants property. Kotlin allows this because
     * one is a function and the other a property.
     */
    fun stockMerchants() = launch(_stockMerchants) { warehouseApi.getStockMerchants() }

    /**
     * 查询分销商库存数量
     */
    private val _stockCount: MutableLiveData<InfoResult<StockCount>> = MutableLiveData()
    val stockCount: LiveData<InfoResult<StockCount>> = _stockCount
    /**
     * distributorId, categoryId and key go to getStockCountByDistributor in this order. The result
     * is one StockCount, not a page.
     */
    fun stockCount(
        distributorId: String,
        categoryId: String,
        key: String
    ) = launch(_stockCount) { warehouseApi.getStockCountByDistributor(distributorId, categoryId, key) }

    /**
     * 查询库存
     */
    private val _stockList: MutableLiveData<InfoResult<PageResponse<GoodsStock>>> = MutableLiveData()
    val stockList: LiveData<InfoResult<PageResponse<GoodsStock>>> = _stockList
    fun list(
        pageNum: Int,
        pageSize: Int,
        distributorId: String,
        categoryId: String,
        key: String
    ) = launch(_stockList) {
        // The API takes distributorId first. So list(1, 20, "d1", "c1", "k") calls
        // getStockPageByDistributor("d1", 1, 20, "c1", "k"). Because arguments are positional,
        // swapping two values of the same type here would still compile.
        warehouseApi.getStockPageByDistributor(
            distributorId, pageNum, pageSize, categoryId, key
        )
    }

    /**
     * 查询库存详情by编号
     */
    fun stockDetail(
        specCode: String
    ) = launch(_goodsStock) { warehouseApi.getStockBySpecCode(specCode) }

    /**
     * 查询库存数量（按状态数量汇总）
     */
    private val _stockCountByState: MutableLiveData<InfoResult<CategoryStockCount>> = MutableLiveData()
    val stockCountByState: LiveData<InfoResult<CategoryStockCount>> = _stockCountByState
    /**
     * Takes no arguments and posts one CategoryStockCount holding the per-state totals.
     */
    fun stockCountByState() = launch(_stockCountByState) { warehouseApi.getStockCountByState() }

}
