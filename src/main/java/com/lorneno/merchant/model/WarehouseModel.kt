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
import app.shared.common.state.flags.FlagLiveData

/**
 * Each LiveData pair keeps the mutable holder private and exposes only the read-only view, so only
 * this class can post values. The suspend methods return the API result directly and never post to
 * these holders.
 */
class WarehouseModel : AppModel() {

    /**
     * The service is created on first use, so building the model makes no network object until a
     * request is made.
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
     * Paging values go to the server as given; no range check is done here for a zero or negative
     * page.
     */
    suspend fun inTransitStock(
        pageNum: Int,
        pageSize: Int,
        categoryId: String
    ) = warehouseApi.getInTransitStockPageList(pageNum, pageSize, categoryId)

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
     * The sort-order text is sent as the `lifecycle` query field, not under its own name, so
     * changing the parameter name here does not change what the server receives.
     */
    suspend fun createCodePageList(
        categoryId: String,
        goodsName: String,
        orderByBuilder: String,
        goodsPriceSortEnum: GoodsPriceSortEnum?,
        pageNum: Int,
        pageSize: Int
    ): InfoResult<*> = warehouseApi.getCreateStockCodePageList(
        categoryId = categoryId,
        goodsName = goodsName,
        lifecycle = orderByBuilder,
        goodsPriceSort = goodsPriceSortEnum?.type,
        pageNum = pageNum,
        pageSize = pageSize
    )

    /**
     * 创建库存商品
     */
    suspend fun createStockCode(
        body: CreateStockCodeRequest
    ) = warehouseApi.createStockCode(body)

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
    suspend fun warehouseLocationCount() = warehouseApi.getWarehouseLocationCount()

    /**
     * 查询出库库存分页列表
     */
    private val _stockOutStream: MutableLiveData<InfoResult<PageResponse<StockList>>> = MutableLiveData()
    val stockOutStream: LiveData<InfoResult<PageResponse<StockList>>> = _stockOutStream
    suspend fun stockOutStreamList(
        pageNum: Int,
        pageSize: Int,
        goodsSpecId: String,
    ) = warehouseApi.getStockOutStreamPageList(pageNum, pageSize, goodsSpecId)

    /**
     * 查询入库库存分页列表
     */
    private val _stockInStream: MutableLiveData<InfoResult<PageResponse<StockList>>> = MutableLiveData()
    val stockInStream: LiveData<InfoResult<PageResponse<StockList>>> = _stockInStream
    suspend fun stockInStreamList(
        pageNum: Int,
        pageSize: Int,
        goodsSpecId: String,
    ) = warehouseApi.getStockInStreamPageList(pageNum, pageSize, goodsSpecId)

    /**
     * 库存转移
     */
    private val _stockTransfer: MutableLiveData<InfoResult<*>> = MutableLiveData()
    val stockTransferResult: LiveData<InfoResult<*>> = _stockTransfer
    /**
     * Only a successful transfer sets the shared stockRefresh flag, so a failed call leaves other
     * screens' stock data untouched; the result is returned to the caller either way.
     */
    suspend fun stockTransfer(stockId: String, toLocationId: String): InfoResult<*> {
        return warehouseApi.transferStock(StockLocationTransferRequest(stockId, toLocationId)).also {
            // 转移成功时置位标记
            if (it.isSuccess) FlagLiveData.stockRefresh.j(true)
        }
    }

    /**
     * 库存列表
     */
    private val _stockPage: MutableLiveData<InfoResult<PageResponse<StockList>>> = MutableLiveData()
    val stockPage: LiveData<InfoResult<PageResponse<StockList>>> = _stockPage
    suspend fun stockPageList(
        pageNum: Int,
        pageSize: Int,
        distributorId: String,
        specCode: String,
        categoryId: String,
        locationId: String,
        state: String,
    ) = warehouseApi.getStockPageList(pageNum, pageSize, distributorId, specCode, categoryId, locationId, state)

    /**
     * 库存地点列表
     */
    private val _warehouseLocations: MutableLiveData<InfoResult<List<WarehouseLocation>>> = MutableLiveData()
    val warehouseLocations: LiveData<InfoResult<List<WarehouseLocation>>> = _warehouseLocations
    /**
     * hasStock is an Int flag passed unchanged to the location query.
     */
    suspend fun warehouseLocationList(
        distributorId: String,
        specCode: String,
        categoryId: String,
        hasStock: Int
    ) = warehouseApi.getWarehouseLocationList(distributorId, specCode, categoryId, hasStock)

    /**
     * 库存伙伴列表
     */
    private val _stockMerchants: MutableLiveData<InfoResult<List<StockMerchants>>> = MutableLiveData()
    val stockMerchants: LiveData<InfoResult<List<StockMerchants>>> = _stockMerchants
    suspend fun stockMerchants() = warehouseApi.getStockMerchants()

    /**
     * 查询分销商库存数量
     */
    private val _stockCount: MutableLiveData<InfoResult<StockCount>> = MutableLiveData()
    val stockCount: LiveData<InfoResult<StockCount>> = _stockCount
    /**
     * key is passed through as a free-text filter alongside the distributor and category.
     */
    suspend fun stockCount(
        distributorId: String,
        categoryId: String,
        key: String
    ) = warehouseApi.getStockCountByDistributor(distributorId, categoryId, key)

    /**
     * 查询库存
     */
    private val _stockList: MutableLiveData<InfoResult<*>> = MutableLiveData()
    val stockList: LiveData<InfoResult<*>> = _stockList
    /**
     * The call passes distributorId first and then the paging values, unlike the parameter order
     * of this method; keep that mapping if either signature changes.
     */
    suspend fun list(
        pageNum: Int,
        pageSize: Int,
        distributorId: String,
        categoryId: String,
        key: String
    ) = warehouseApi.getStockPageByDistributor(
        distributorId, pageNum, pageSize, categoryId, key
    )

    /**
     * 查询库存详情by编号
     */
    suspend fun stockDetail(
        specCode: String
    ) = warehouseApi.getStockBySpecCode(specCode)

    /**
     * 查询库存数量（按状态数量汇总）
     */
    private val _stockCountByState: MutableLiveData<InfoResult<CategoryStockCount>> = MutableLiveData()
    val stockCountByState: LiveData<InfoResult<CategoryStockCount>> = _stockCountByState
    /**
     * Takes no arguments, so the server decides whose stock is counted.
     */
    suspend fun stockCountByState() = warehouseApi.getStockCountByState()

}
