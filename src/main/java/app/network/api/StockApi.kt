/*
 * Declares the Retrofit calls behind the stock screens: counts by state, by distributor and by
 * warehouse location; paged in-stock, in-transit, inbound-stream and outbound-stream lists;
 * location lists; candidate goods for stock codes; code generation; transfers; and lookup by spec
 * code. Paged calls take pageNum and pageSize and return PageResponse. The distributor count and
 * distributor page share the categoryId and key filters, so a screen can show a total beside the
 * page it browses. The in-stock page and both stream lists return the same StockList rows.
 */
package app.network.api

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
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

/**
 * Most query parameters are non-null String or Int, so each of them is always present in the URL;
 * only orderType in getCreateStockCodePageList is nullable, and Retrofit leaves a null query value
 * out of the URL entirely. hasStock in getWarehouseLocationList is sent as an Int. Path values
 * such as distributorId and specCode are URL-encoded by Retrofit, so a slash inside one stays
 * within its segment.
 */
interface StockApi {
    /**
     * - 库存总览
     */
    @retrofit2.http.GET("client/stock/count-by-state")
    suspend fun getStockCountByState(): InfoResult<CategoryStockCount>

    /**
     * - 获取分销商下的库存
     */
    @retrofit2.http.GET("client/stock/{distributorId}/page-list")
    suspend fun getStockPageByDistributor(@retrofit2.http.Path("distributorId") distributorId: String, @retrofit2.http.Query("pageNum") pageNum: Int,
                                          @retrofit2.http.Query("pageSize") pageSize: Int, @retrofit2.http.Query("categoryId") categoryId: String,
                                          @retrofit2.http.Query("key") key: String) : InfoResult<PageResponse<GoodsStock>>

    /**
     * - 获取分销商下的库存总数
     */
    @retrofit2.http.GET("client/stock/{distributorId}/count")
    suspend fun getStockCountByDistributor(@retrofit2.http.Path("distributorId") distributorId: String,
                                           @retrofit2.http.Query("categoryId") categoryId: String,
                                           @retrofit2.http.Query("key") key: String): InfoResult<StockCount>

    /**
     * - 获取在库出库列表
     */
    @retrofit2.http.GET("client/stock/stock-page-list")
    suspend fun getStockPageList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int,
                                        @retrofit2.http.Query("distributorId") distributorId: String,
                                        @retrofit2.http.Query("specCode") specCode: String, @retrofit2.http.Query("categoryId") categoryId:
                                        String, @retrofit2.http.Query("locationId") locationId: String,
                                        @retrofit2.http.Query("state") state: String) : InfoResult<PageResponse<StockList>>

    /**
     * - 获取库位的数量
     */
    @retrofit2.http.GET("client/warehouse-location/count")
    suspend fun getWarehouseLocationCount(): InfoResult<LocationStockCount>

    /**
     * - 获取库位
     */
    @retrofit2.http.GET("client/stock/warehouse-location-list")
    suspend fun getWarehouseLocationList(@retrofit2.http.Query("distributorId") distributorId: String,
                                         @retrofit2.http.Query("specCode") specCode: String,
                                         @retrofit2.http.Query("categoryId") categoryId: String,
                                         @retrofit2.http.Query("hasStock") hasStock: Int) : InfoResult<List<WarehouseLocation>>

    /**
     * - 在途库存
     */
    @retrofit2.http.GET("client/stock/in-transit-stock")
    suspend fun getInTransitStockPageList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int,
                                          @retrofit2.http.Query("categoryId") categoryId: String,
                                          ): InfoResult<PageResponse<OnTheWayStock>>

    /**
     * - 获取拟商品列表
     */
    @retrofit2.http.GET("client/stock/create-stock-code/page-list")
    suspend fun getCreateStockCodePageList(@retrofit2.http.Query("categoryId") categoryId: String,
                                           @retrofit2.http.Query("goodsName") goodsName: String,
                                           @retrofit2.http.Query("orderBy") orderBy: String,
                                           @retrofit2.http.Query("orderType") orderType: Int?,
                                           @retrofit2.http.Query("pageNum") pageNum: Int,
                                           @retrofit2.http.Query("pageSize") pageSize: Int) : InfoResult<PageResponse<IntentionGoods>>

    /**
     * - 生成库存码
     */
    @retrofit2.http.POST("client/stock/create-stock-code")
    suspend fun createStockCode(@retrofit2.http.Body body: CreateStockCodeRequest) : InfoResult<List<GoodsStockCode>>

    /**
     * - 获取入库流水列表
     */
    @retrofit2.http.GET("client/stock-in-stream/page-list")
    suspend fun getStockInStreamPageList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int,
                                         @retrofit2.http.Query("goodsSpecId") goodsSpecId: String) : InfoResult<PageResponse<StockList>>

    /**
     * - 获取出库流水列表
     */
    @retrofit2.http.GET("client/stock-out-stream/page-list")
    suspend fun getStockOutStreamPageList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int,
                                          @retrofit2.http.Query("goodsSpecId") goodsSpecId: String) : InfoResult<PageResponse<StockList>>

    /**
     * Moves stock between locations with a PUT whose body is StockLocationTransferRequest; the
     * star-projected InfoResult gives callers no typed payload to read.
     */
    @retrofit2.http.PUT("client/stock/transfer")
    suspend fun transferStock(@retrofit2.http.Body body: StockLocationTransferRequest): InfoResult<*>

    /**
     * Fetches one GoodsStock by spec code, which fills the single segment after client/stock/.
     * Other GET calls use fixed names in that same position, so a specCode equal to merchants,
     * count-by-state or stock-page-list yields the same URL as getStockMerchants,
     * getStockCountByState or getStockPageList.
     */
    @retrofit2.http.GET("client/stock/{specCode}")
    suspend fun getStockBySpecCode(@retrofit2.http.Path("specCode") specCode: String): InfoResult<GoodsStock>

    /**
     * Takes no parameters and returns every StockMerchants entry in one list, without the
     * PageResponse paging the list calls above use.
     */
    @retrofit2.http.GET("client/stock/merchants")
    suspend fun getStockMerchants(): InfoResult<List<StockMerchants>>
}
