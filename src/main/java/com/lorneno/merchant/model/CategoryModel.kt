/*
 * Wraps a goods API for screens that list categories, brands, goods and stock options. Each public
 * method passes one private MutableLiveData and a request block to the inherited launch, and
 * observers read results through the matching read-only LiveData. Each source gets its own
 * requests, so calls that share a source replace one another's result for observers. The wholesale
 * search also stores the searched goods name in a local keyword table after a successful,
 * non-empty result.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.GoodsApi
import app.db.keyword.DatabaseHolder
import app.db.keyword.Keyword
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.IntentionGoods
import com.lorneno.merchant.api.StockMerchants
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class CategoryModel : AppModel() {
    private val categoryTreeSource = MutableLiveData<InfoResult<List<Category>>>()
    /**
     * Observers get only the read-only LiveData type, so every update to it goes through
     * categoryTree().
     */
    val categoryTree: LiveData<InfoResult<List<Category>>> = categoryTreeSource

    private val goodsPageSource = MutableLiveData<InfoResult<PageResponse<Goods>>>()
    val goodsPage: LiveData<InfoResult<PageResponse<Goods>>> = goodsPageSource

    private val brandsSource = MutableLiveData<InfoResult<List<Brand>>>()
    val brands : LiveData<InfoResult<List<Brand>>> =brandsSource

    private val brandsByCategorySource = MutableLiveData<InfoResult<List<Brand>>>()
    val brandsByCategory : LiveData<InfoResult<List<Brand>>> =brandsByCategorySource

    private val goodsDetailSource = MutableLiveData<InfoResult<GoodsDetail>>()


    //门店商品库存列表
    private val stockMerchantsSource = MutableLiveData<InfoResult<List<StockMerchants>>>()
    val stockMerchants: LiveData<InfoResult<List<StockMerchants>>> = stockMerchantsSource
    //关联规格下拉列表
    private val displacementStockMerchantsSource = MutableLiveData<InfoResult<List<StockMerchants>>>()
    val displacementStockMerchants: LiveData<InfoResult<List<StockMerchants>>> = displacementStockMerchantsSource

  private val intentionGoodsSource = MutableLiveData<InfoResult<PageResponse<IntentionGoods>>>()
  val intentionGoods: LiveData<InfoResult<PageResponse<IntentionGoods>>> = intentionGoodsSource


    /**
     * The API is created on first use, so calls made before any request starts do not build it.
     */
    private val categoryApi: GoodsApi by lazy {
        create(GoodsApi::class.java)
    }
    fun categoryTree(
        categoryId: String,
        parentId: String,
        level: String
    ) {
        launch(categoryTreeSource) {
            categoryApi.getCategoryTree(categoryId, parentId, level)
        }
    }

    fun billingSelectGoodsList(
        categoryId: String,
        merchantId: String,
        goodsName: String,
        brandCode: String,
        macroCategoryId: String,
        microCategoryId: String,
        priceFrom: String,
        priceTo: String,
        orderByBuilder: String,
        goodsPriceSortEnum: GoodsPriceSortEnum?,
        pageNum: Int,
        pageSize: Int
    ) {
        // Billing search results go to intentionGoods, not goodsPage, so billing and wholesale
        // lists never overwrite each other.
        launch(intentionGoodsSource) {
            // A null goodsPriceSortEnum sends a null sort type. This leaves the sort to the server
            // while the other filters still apply.
            categoryApi.getOrderGoodsPage(
                categoryId,
                merchantId,
                goodsName,
                brandCode,
                macroCategoryId,
                microCategoryId,
                priceFrom,
                priceTo,
                orderByBuilder,
                goodsPriceSortEnum?.type,
                pageNum,
                pageSize

            )
        }
    }



    fun brandList() {
        launch(brandsSource) { categoryApi.getBrandList() }
    }
    /**
     * This overload writes to brandsByCategory rather than brands, so the full brand list and a
     * per-category list can be shown at the same time.
     */
    fun brandList(categoryId:String) {
        launch(brandsByCategorySource) { categoryApi.getBrandListByCategory(categoryId) }
    }
    fun displacementDropDown() {
        launch(displacementStockMerchantsSource) { categoryApi.getDisplacementOptions() }
    }
    fun vehicleList(name: String, brandCode: String) {
        // Vehicle results arrive on stockMerchants, the same stream a store stock list would use.
        launch(stockMerchantsSource) {
            categoryApi.getVehicleList(
                name, brandCode
            )
        }
    }

    //批发商品
    fun wholesalesGoodsList(type: String, categoryId: String, goodsName: String?, goodsCode: String, vehicleId: String, brandCode: String, macroCategoryId: String, microCategoryId: String, displacement: String, priceFrom: String, priceTo: String, orderByBuilder: String, goodsPriceSortEnum: GoodsPriceSortEnum?, pageNum: Int, pageSize: Int) {
        launch(goodsPageSource) {
            val response = categoryApi.getWholesaleGoodsPage(
                type, categoryId, goodsName, goodsCode, vehicleId, brandCode, macroCategoryId, microCategoryId, displacement, priceFrom, priceTo, orderByBuilder, goodsPriceSortEnum?.type,pageNum,pageSize
            )
            // History is kept only for a real name search that succeeded. A null or empty
            // goodsName, or a failed response, is returned untouched.
            if (goodsName.isNullOrEmpty() || !response.isSuccess()) {
                return@launch response
            }
            // Missing data or records count as 0 here, so an empty page never adds a keyword.
            val count = response.data?.records?.size ?: 0
            if (count <= 0) {
                return@launch response
            }
            // remember the searched name with the time it was last used
            val database = DatabaseHolder.database.keywordDao
            // The keyword is looked up by its text first. A name searched twice updates one row
            // instead of adding a second one. For example, "filter" searched again only gets a
            // newer updateTime.
            val keyword = database.findByText(goodsName)
            if (keyword == null) {
                database.insert(Keyword(goodsName, System.currentTimeMillis()))
            }else{
                keyword.updateTime = System.currentTimeMillis()
                database.update(keyword)
            }
            // The response comes back unchanged whether or not a keyword was saved, so history
            // never changes what observers receive.
            response
        }

    }



}
