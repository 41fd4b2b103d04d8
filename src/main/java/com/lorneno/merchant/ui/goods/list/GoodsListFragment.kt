/*
 * Loads a paged, filtered goods list into GoodsListDelegate and shows or hides a banner strip
 * above it. dispatchCreate subscribes to the goods page and banner results, seeds the filter type
 * and brand from the arguments, and requests the first page. Later, filterBy replaces every filter
 * value and reloads. The page loader reads the mutable filter fields each time it runs, so every
 * request uses the values last set. Results arrive only through the two observers, and banners are
 * fetched again only with page one.
 */
package com.lorneno.merchant.ui.goods.list

import android.view.View

import com.lorneno.merchant.R
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsFilterTypeEnum
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.model.GoodsPriceSortEnum

import app.ui.base.BaseFragment
import app.util.AndroidUtils

class GoodsListFragment : BaseFragment<GoodsListDelegate>() {
    val brandCodeArg: String? by lazy {
        arguments?.getString("brandCode")
    }

    val microCategoryIdArg: String? by lazy {
        arguments?.getString("microCategoryId")
    }
    /**
     * requireArguments throws when no arguments were set, and the cast fails if "filterType" is
     * absent or holds another type.
     */
    val filterTypeArg by lazy {
        requireArguments().getSerializable("filterType") as GoodsFilterTypeEnum
    }

    private val goodsModel by lazy { AndroidUtils.getViewModel(this, GoodsModel::class.java) }
    /**
     * dispatchCreate replaces this default with filterTypeArg before the first load.
     */
    private var filterType: GoodsFilterTypeEnum = GoodsFilterTypeEnum.PLATFORM_RECOMMEND

    private var brandCode: String? = null

    /**
     * The loader lambda reads the fields below at call time, not when the wrapper is built, so
     * changes made by filterBy reach the next page request.
     */
    private val pageWrapper by lazy {
        delegate.initRefresh(
            delegate.goodsListAdapter,
            delegate.viewBinding.refreshLayout,
            { pageNumber, pageSize ->
                goodsModel.goodsList(
                    filterType,
                    sortByPrice,
                    keyword,
                    brandCode,
                    microCategoryIdArg,
                    priceFrom,
                    priceTo,
                    pageNumber,
                    pageSize
                )
                // Banners are requested only with the first page, for example on the initial load
                // and on each filterBy reload, not on later pages.
                if (pageNumber == 1) {
                    commonModel.bannerList(BannerLocationEnum.GoodsList)
                }
            },
            false
        )
    }

    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    var keyword: String? = null

    var priceFrom: String? = null

    var priceTo: String? = null

    var sortByPrice: GoodsPriceSortEnum? = null


    private fun onGoodsListResult(it: InfoResult<PageResponse<Goods>>) {
        if (it.isSuccess) {
            // The empty-list tip is passed along with the page data.
            delegate.onPageLoadedWithMessage(
                it.data,
                getString(R.string.goods_list_empty_tip)
            )
        } else {
            delegate.showError(it.msg)
        }
    }

    private fun onBannerResult(it: InfoResult<List<Banner>>) {
        // Both a null list and an empty list hide the banner, and the !! below relies on this
        // check.
        if (it.data.isNullOrEmpty()) {
            delegate.viewBinding.banner.visibility = View.GONE
        } else {
            delegate.viewBinding.banner.visibility = View.VISIBLE
            delegate.bannerFacade.setBanners(it.data!!)
        }
    }

    /**
     * Sets the search and filter values that GoodsActivity gathers and reloads from page one.
     */
    fun filterBy(
        filterType: GoodsFilterTypeEnum,
        keyword: String?,
        brandCode: String?,
        priceFrom: String?,
        priceTo: String?,
        sortByPrice: GoodsPriceSortEnum?
    ) {
        this.filterType = filterType
        this.keyword = keyword
        this.brandCode = brandCode
        this.priceFrom = priceFrom
        this.priceTo = priceTo
        this.sortByPrice = sortByPrice
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    override fun getDelegateClass(): Class<GoodsListDelegate> {
        return GoodsListDelegate::class.java
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // Both observers are bound to viewLifecycleOwner, so they stop receiving results when the
        // fragment's view is destroyed.
        goodsModel.goodsPage.observe(viewLifecycleOwner) {
            onGoodsListResult(it)
        }
        commonModel.bannerListResult.observe(viewLifecycleOwner) {
            onBannerResult(it)
        }
        // The arguments are copied into mutable fields so that filterBy can override them later.
        // brandCode stays null when no "brandCode" argument was given.
        filterType = filterTypeArg
        brandCode = brandCodeArg
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }
}
