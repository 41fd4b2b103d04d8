/*
 * Declares Retrofit calls for browsing goods: two filterable, paged lists (order goods and
 * wholesale goods), the category tree, vehicle and displacement dropdowns, and brand lists, either
 * overall or per category. In both lists every filter defaults to null, and Retrofit drops null
 * query values, so a caller passes only the filters it wants plus the page.
 */
package app.network.api

import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.StockMerchants
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GoodsApi {

    @GET("client/order/goods/list")
    suspend fun getOrderGoodsPage(
        @Query("categoryId") categoryId: String? = null,
        @Query("merchantId") merchantId: String? = null,
        @Query("goodsName") name: String? = null,
        @Query("brandCode") brandCode: String? = null,
        @Query("macroCategoryId")
        macroCategoryId: String? = null,
        @Query("microCategoryId")
        microCategoryId: String? = null,
        @Query("priceFrom") priceFrom: String? = null,
        @Query("priceTo") priceTo: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("orderType") orderType: Int? = null,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<IntentionGoods>>

    @GET("client/wholesales-center/goods/list")
    suspend fun getWholesaleGoodsPage(
        @Query("type") type: String? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("goodsName") name: String? = null,
        @Query("goodsCode") code: String? = null,
        @Query("vehicleId") vehicle: String? = null,
        @Query("brandCode") brandCode: String? = null,
        @Query("macroCategoryId") macroCategoryId: String? = null,
        @Query("microCategoryId") microCategoryId: String? = null,
        @Query("displacement") displacement: String? = null,
        @Query("priceFrom") priceFrom: String? = null,
        @Query("priceTo") priceTo: String? = null,
        @Query("orderBy") orderBy: String? = null,
        @Query("orderType") orderType: Int? = null,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<Goods>>

    @GET("client/category/{categoryId}/category-tree")
    suspend fun getCategoryTree(
        @Path("categoryId") categoryId: String,
        @Query("parentId") parentId: String,
        @Query("level") level: String
    ): InfoResult<List<Category>>

    @GET("client/goods/vehicle-list")
    suspend fun getVehicleList(
        @Query("name") name: String?,
        @Query("brandCode") brandCode: String
    ): InfoResult<List<StockMerchants>>

    @GET("client/wholesales-center/vehicel/displacement/drop-down")
    suspend fun getDisplacementOptions(): InfoResult<List<StockMerchants>>

    @GET("client/wholesales/brand/list")
    suspend fun getBrandList(): InfoResult<List<Brand>>

    @GET("client/wholesales-center/{categoryId}/brand/list")
    suspend fun getBrandListByCategory(
        @Path("categoryId") categoryId: String
    ): InfoResult<List<Brand>>
}
