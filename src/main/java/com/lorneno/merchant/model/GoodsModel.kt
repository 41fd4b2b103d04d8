/*
 * Loads goods, categories, brands, marketing materials and cart data through two lazily created
 * APIs. Each public method hands one of the model's MutableLiveData holders to the inherited
 * launch, together with a block whose last value is the API's InfoResult. Some blocks change the
 * result or save state before returning it. Goods and material detail results get their attachList
 * banners built in place. Goods searches that return records save the search keyword to the local
 * database. Cart changes that succeed start a second request for the cart count, and that count
 * goes to the shared CartCountLiveData.
 */
package com.lorneno.merchant.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.CartApi
import app.network.api.WholesaleApi
import app.db.keyword.DatabaseHolder
import app.db.keyword.Keyword
import app.state.flags.CartCountLiveData
import app.state.flags.StringStateLiveData
import com.lorneno.merchant.api.AddCartRequest
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerTypeEnum
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.api.GoodsDetail
import com.lorneno.merchant.api.HomeInfo
import com.lorneno.merchant.api.Marketing
import com.lorneno.merchant.api.PurchaseCart
import com.lorneno.merchant.api.UpdateCartRequest
import com.lorneno.merchant.base.api.AppModel
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult

class GoodsModel : AppModel() {

    /**
     * Each result is held as a MutableLiveData plus a LiveData view of that same object; both stay
     * public, so callers can still write to the mutable one.
     */
    val homeInfoMutable = MutableLiveData<InfoResult<HomeInfo>>()
    val homeInfo: LiveData<InfoResult<HomeInfo>> = homeInfoMutable

    val categoryListMutable = MutableLiveData<InfoResult<List<Category>>>()
    val categoryList: LiveData<InfoResult<List<Category>>> = categoryListMutable

    val goodsPageMutable = MutableLiveData<InfoResult<PageResponse<Goods>>>()
    val goodsPage: LiveData<InfoResult<PageResponse<Goods>>> = goodsPageMutable

    val brandListMutable = MutableLiveData<InfoResult<List<Brand>>>()
    val brandList: LiveData<InfoResult<List<Brand>>> = brandListMutable

    val goodsDetailMutable = MutableLiveData<InfoResult<GoodsDetail>>()
    val goodsDetail: LiveData<InfoResult<GoodsDetail>> = goodsDetailMutable

    val marketingPageMutable = MutableLiveData<InfoResult<PageResponse<Marketing>>>()
    val marketingPage: LiveData<InfoResult<PageResponse<Marketing>>> = marketingPageMutable

    val marketingMutable = MutableLiveData<InfoResult<Marketing>>()
    val marketing: LiveData<InfoResult<Marketing>> = marketingMutable

    /**
     * Has no read-only view and is typed InfoResult<*>. Only marketingMaterialShare writes it.
     */
    val commandResult = MutableLiveData<InfoResult<*>>()

    val addCartMutable = MutableLiveData<InfoResult<PurchaseCart>>()
    val addCartResult: LiveData<InfoResult<PurchaseCart>> = addCartMutable

    val updateCartMutable = MutableLiveData<InfoResult<PurchaseCart>>()
    val updateCartResult: LiveData<InfoResult<PurchaseCart>> = updateCartMutable

    /**
     * Filled by cartNum, which addCart and updateCart also call after they succeed; it has no
     * LiveData view.
     */
    val cartNumMutable = MutableLiveData<InfoResult<Int>>()

    /**
     * The service is made with the inherited create on first use, so the proxy is only built if a
     * request method runs.
     */
    private val goodsApi by lazy {
        create(WholesaleApi::class.java)
    }

    private val cartApi by lazy {
        create(CartApi::class.java)
    }

    fun home() {
        launch(homeInfoMutable) {
            goodsApi.fetchHomeInfo()
        }
    }

    fun categoryTree() {
        launch(categoryListMutable) {
            goodsApi.fetchCategoryTree("1")
        }
    }

    fun brandList() {
        launch(brandListMutable) {
            goodsApi.fetchBrands()
        }
    }

    /**
     * pageNum and pageSize come after parameters with defaults and have no defaults of their own,
     * so a call that skips any optional filter must pass them by name.
     */
    fun goodsList(
        filterType: GoodsFilterTypeEnum,
        goodsPriceSortEnum: GoodsPriceSortEnum?,
        goodsName: String? = null,
        brandCode: String? = null,
        microCategoryId: String? = null,
        priceFrom: String? = null,
        priceTo: String? = null,
        pageNum: Int,
        pageSize: Int
    ) {
        launch(goodsPageMutable) {
            val orderBy = StringBuilder()
            // The filter type decides two things: the value passed as hot (discount and VIP filters only) and
            // what goes into orderBy. Other filter types send hot as null and, with no price sort,
            // an empty orderBy.
            val hot = when (filterType) {
                //优惠/会员商品:筛选类型作为type(hot)参数传入
                GoodsFilterTypeEnum.DISCOUNT, GoodsFilterTypeEnum.VIP -> {
                    // Example: DISCOUNT with any price sort gives hot = filterType.type and
                    // orderBy = "s.wholesale_price_min". The sort direction itself goes to the API
                    // separately, as goodsPriceSortEnum.type.
                    goodsPriceSortEnum?.let {
                        orderBy.append("s.wholesale_price_min")
                    }
                    filterType.type
                }
                //按上架时间:未选价格排序时按该字段降序
                GoodsFilterTypeEnum.PLATFORM_RECOMMEND,
                GoodsFilterTypeEnum.NEW_RECOMMEND -> {
                    goodsPriceSortEnum?.let {
                        orderBy.append("s.wholesale_price_min")
                    }
                    // Without a price sort, the filter type's own value becomes the order column,
                    // always descending. With a price sort, the price column
                    // alone is used and the time filter does not affect ordering.
                    if (goodsPriceSortEnum == null) {
                        // Example: NEW_RECOMMEND with no price sort gives orderBy =
                        // "<NEW_RECOMMEND.type> desc" and hot = null, which is then sent as an
                        // empty string.
                        orderBy.append(filterType.type)
                        orderBy.append(" desc")
                    }
                    null
                }
                else -> {
                    null
                }
            }
            // Every null text filter goes out as an empty string, but the price sort type stays
            // nullable and is passed as null when no sort is chosen.
            val goodsResult = goodsApi.fetchGoodsList(
                hot.orEmpty(),
                goodsName.orEmpty(),
                brandCode.orEmpty(),
                microCategoryId.orEmpty(),
                priceFrom.orEmpty(),
                priceTo.orEmpty(),
                orderBy.toString(),
                goodsPriceSortEnum?.type,
                pageNum,
                pageSize
            )
            // 有搜索结果时记录搜索关键字
            if (!goodsName.isNullOrEmpty() && goodsResult.isSuccess && !(goodsResult.data?.records.isNullOrEmpty())) {
                // Acts as an upsert keyed by the exact text. A new keyword is inserted with the
                // current time; an existing one only has its updateTime refreshed, so repeating a
                // search adds no duplicate row. It runs before the result is returned from the
                // block.
                val dao = DatabaseHolder.database.keywordDao
                dao.findByText(goodsName).let {
                    if (it == null) {
                        dao.insert(
                            Keyword(
                                goodsName,
                                System.currentTimeMillis()
                            )
                        )
                    } else {
                        it.updateTime = System.currentTimeMillis()
                        dao.update(it)
                    }
                }
            }
            // The search result is returned unchanged whether or not the keyword was saved.
            goodsResult
        }
    }


    fun goodsDetail(goodsId: String, distributorId: String) {
        launch(goodsDetailMutable) {
            goodsApi.fetchGoodsDetail(
                goodsId,
                distributorId
            ).apply {
                // The banners are attached to the result object before the block returns it, so
                // the result carries attachList when it is returned.
                buildGoodsDetailBanners(this)
            }
        }
    }

    /**
     * Orders the banners as the VR entry first, then each video in list order, then each picture.
     * A result that failed, or has null data, is left untouched.
     */
    private fun buildGoodsDetailBanners(result: InfoResult<GoodsDetail>) {
        if (result.isSuccess) {
            result.data?.apply {
                val images = this.files
                val vrsAttach = this.vrs
                val videos = this.videos
                val videoCover = this.videoCover
                val banners = arrayListOf<Banner>()
                // The VR banner is added only when vrUrl is set. Its image is the first vrs
                // attachment's url, or null when vrs is null or empty.
                if (vrUrl != null) {
                    banners.add(
                        Banner(
                            vrsAttach?.let {
                                if (it.isNotEmpty()) {
                                    vrsAttach[0]?.url
                                } else null
                            },
                            vrUrl,
                            goodsName,
                            BannerTypeEnum.VR.type
                        )
                    )
                }
                videos?.forEachIndexed { index, goodsAttach ->
                    banners.add(Banner(goodsAttach.url, null, null, BannerTypeEnum.Video.type))
                }
                images?.forEach {
                    banners.add(Banner(it.url, null, null, BannerTypeEnum.Picture.type))
                }
                // On success this replaces attachList even when no banner was built, so the list
                // can end up empty.
                this.attachList = banners
            }

        }
    }

    fun addCart(distributorId: String, specCode: String, number: Int) {
        launch(addCartMutable) {
            val request = AddCartRequest(distributorId, specCode, number)
            val result = cartApi.addToCart(request)
            // The count refresh is a separate launch into cartNumMutable. The add result is
            // returned without waiting for that refresh.
            if (result.isSuccess) {
                cartNum()
            }
            result
        }
    }

    fun updateCart(
        cartId: String,
        merchantId: String,
        specCode: String,
        number: Int
    ) {
        launch(updateCartMutable) {
            val request = UpdateCartRequest(merchantId, specCode, number)
            val result = cartApi.updateCart(cartId, request)
            // As in addCart, the count is refetched only after the update succeeds. Note that
            // cartId goes in the path argument and is not part of the request body.
            if (result.isSuccess) {
                cartNum()
            }
            result
        }
    }

    fun cartNum() {
        launch(cartNumMutable) {
            cartApi.getCartCount().apply {
                if (isSuccess) {
                    // The app-wide cart count changes only on success, so a failed count request
                    // keeps the previous value.
                    CartCountLiveData.setValue(data)
                }
            }
        }
    }


    fun marketingMaterialList(
        name: String?,
        goodsType: String?,
        materialType: String,
        orderBy: String,
        orderType: Int?,
        pageNum: Int,
        pageSize: Int
    ) {
        // Only name and goodsType are turned into empty strings. materialType and orderBy are
        // passed as given, and orderType may be sent as null.
        launch(marketingPageMutable) {
            goodsApi.fetchMarketingMaterials(
                name.orEmpty(),
                goodsType.orEmpty(),
                materialType,
                orderBy,
                orderType,
                pageNum,
                pageSize
            )
        }
    }

    fun marketingMaterialDetail(
        id: String,
    ) {
        launch(marketingMutable) {
            goodsApi.fetchMarketingMaterial(
                id
            ).apply {
                buildMarketingBanners(this)
            }
        }
    }

    /**
     * Unlike goods detail, there is no VR banner here. Videos come before pictures, and each
     * attachment's name is passed as the banner title.
     */
    private fun buildMarketingBanners(result: InfoResult<Marketing>) {
        if (result.isSuccess) {
            result.data?.apply {
                val images = this.files
                val videos = this.videos
                val videoCover = this.videoCover
                val banners = arrayListOf<Banner>()
                videos?.forEachIndexed { index, goodsAttach ->
                    banners.add(
                        Banner(
                            goodsAttach.url,
                            null,
                            goodsAttach.name,
                            BannerTypeEnum.Video.type
                        )
                    )
                }
                images?.forEach {
                    banners.add(
                        Banner(
                            it.url,
                            null,
                            it.name,
                            BannerTypeEnum.Picture.type
                        )
                    )
                }
                this.attachList = banners
            }

        }
    }

    fun marketingMaterialShare(id: String) {
        launch(commandResult) {
            val result = goodsApi.recordShareCount(id)
            if (result.isSuccess) {
                // The shared id is published only after the share count is recorded, so observers
                // of StringStateLiveData hear about successful shares only. The result itself goes
                // to commandResult.
                StringStateLiveData.setValue(id)
            }
            result
        }
    }

}
