/*
 * Declares Retrofit endpoints for the wholesale catalogue: home info, brands, the category tree,
 * goods lists and goods detail, and marketing materials with a share counter. In the goods and
 * marketing page lists, orderType is the only parameter that may be null and so be dropped. Every
 * other filter is a non-null String that is always in the URL, with an empty value sent as an
 * empty parameter.
 */
package app.network.api

import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.HomeInfo
import com.lorneno.merchant.api.Marketing
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.PATCH

/**
 * The goods list takes its price bounds as Strings, whereas the order APIs use nullable Doubles.
 * An unset bound here is therefore sent as an empty value rather than omitted.
 */
interface WholesaleApi {

    /**
     * 首页信息
     */
    @GET(value = "client/home-page/index")
    suspend fun fetchHomeInfo(): InfoResult<HomeInfo>
    /**
     * 获取品牌列表
     */
    @GET("client/wholesales/brand/list")
    suspend fun fetchBrands(): InfoResult<List<Brand>>

    /**
     * 获取分类列表
     */
    @GET("client/category/category-tree")
    suspend fun fetchCategoryTree(@Query("parentId") parentId: String) : InfoResult<List<Category>>

    /**
     * 获取商品列表
     */
    @GET("client/wholesales/goods/list")
    suspend fun fetchGoodsList(
        @Query("type") type: String,
        @Query("goodsName") goodsName: String,
        @Query("brandCode") brandCode: String,
        @Query("microCategoryId") microCategoryId: String,
        @Query("priceFrom") priceFrom: String,
        @Query("priceTo") priceTo: String,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<Goods>>

    /**
     * 获取批发机商品详情
     */
    @GET("client/wholesales-center/goods/{goodsId}")
    suspend fun fetchGoodsDetail(
        @Path("goodsId") goodsId: String,
        @Query("distributorId") distributorId: String
    ): InfoResult<GoodsDetail>

    /**
     * name, goodsType and materialType are required strings; only orderType can be left out, by
     * passing null.
     */
    @GET("client/marketing-material/page-list")
    suspend fun fetchMarketingMaterials(
        @Query("name") name: String,
        @Query("goodsType") goodsType: String,
        @Query("materialType") materialType: String,
        @Query("orderBy") orderBy: String,
        @Query("orderType") orderType: Int?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): InfoResult<PageResponse<Marketing>>

    /**
     * This returns one Marketing item for the id in the path, the same type that the page list
     * holds.
     */
    @GET("client/marketing-material/{id}")
    suspend fun fetchMarketingMaterial(@Path("id") id: String): InfoResult<Marketing>

    /**
     * Uses PATCH rather than GET. The body type is InfoResult<*>, so only success or
     * failure matters to callers.
     */
    @PATCH("client/marketing-material/{id}/share-cnt")
    suspend fun recordShareCount(@Path("id") id: String): InfoResult<*>
}
