/*
 * Shows a paged goods list for one category, with a header row of sub-categories above it and a
 * cart flow that starts from a goods detail request. Filter values set by applyFilter or
 * updateCategories are sent by loadGoodsPage, which the lazily built page wrapper calls with a
 * page number and size. The goodsPage result from categoryModel goes back to the delegate for
 * display. loadGoodsDetail leads to the attribute dialog opening. Cart add or update results then
 * refresh the list row and, while the dialog is visible, its cart state.
 */
package com.lorneno.merchant.ui.category

import app.state.flags.BooleanStateLiveData
import app.util.AndroidUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.api.BannerLocationEnum
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.model.CategoryModel
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.category.attr.CategoryGoodsAttributeDelegate
import com.lorneno.merchant.ui.category.attr.CategoryGoodsAttributeDialog
import app.ui.base.BaseFragment
import category.list.CategoryItemClickListener
import category.list.GoodsChildClickListener
class CategoryGoodsListFragment : BaseFragment<CategoryGoodsListDelegate>() {

    private val categoryModel by lazy { AndroidUtils.getViewModel(this, CategoryModel::class.java) }

    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    val goodsModel by lazy { AndroidUtils.getViewModel(this, GoodsModel::class.java) as GoodsModel }

    /**
     * Read once from the arguments that newInstance writes; a missing key gives an empty string,
     * never null.
     */
    private val categoryId by lazy {
        requireArguments().getString("categoryId", "")
    }

    /**
     * Built on first use, which is the first refreshGoodsList call; the wrapper pages through the
     * delegate's refresh layout and calls loadGoodsPage with the page and page size.
     */
    private val pageWrapper by lazy {
        delegate.initRefresh(delegate.goodsListAdapter, delegate.viewBinding.refreshLayout, ::loadGoodsPage, false)
    }

    /**
     * These twelve values are sent by position in loadGoodsPage, and loadGoods fills them by
     * position, so a field's name need not match what it carries.
     */
    private var brandId: String? = null
    private var modelId: String? = null
    private var yearId: String? = null
    private var seriesId: String? = null
    private var typeId: String? = null
    private var subCategoryId: String? = null
    private var minPrice: String? = null
    private var maxPrice: String? = null
    private var filterType: String? = null
    private var keyword: String? = null
    private var searchCode: String? = null
    private var priceSort: GoodsPriceSortEnum? = null

    /**
     * Must be set before a cart call returns, because both cart observers dereference
     * selectedGoods with !! and would throw a NullPointerException if it were null.
     */
    var selectedGoods: Goods? = null
    var selectedSpec: String? = null
    var quantity: Int = 0

    override fun dispatchCreate() {
        super.dispatchCreate()

        // Pull-to-refresh is turned off, so reloads come only through refreshGoodsList.
        delegate.viewBinding.refreshLayout.setEnableRefresh(false)
        delegate.viewBinding.goodsRecyclerView.addOnItemTouchListener(GoodsChildClickListener(this))
        delegate.viewBinding.categoryRecyclerView.addOnItemTouchListener(CategoryItemClickListener(this))

        categoryModel.goodsPage.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                delegate.onPageLoadedWithMessage(result.data, getString(R.string.goods_list_empty_tip))
            } else {
                delegate.showError(result.msg)
            }
        }

        goodsModel.goodsDetail.observe(viewLifecycleOwner) { result ->
            delegate.dismissProgress()
            if (result.isSuccess) {
                val detail = result.data
                // The picked goods' carts go to the dialog so it can show what is already in the
                // cart; with no picked goods this is null.
                val cartList = selectedGoods?.carts
                if (detail != null) {
                    delegate.attributeDialog = CategoryGoodsAttributeDialog.show(
                        delegate.context as FragmentActivity,
                        detail,
                        cartList,
                        tag
                    )
                }
            } else {
                delegate.showToast(result.msg)
            }
        }

        // Any emission of this shared boolean state reloads the list, whatever its value.
        BooleanStateLiveData.observe(viewLifecycleOwner) {
            refreshGoodsList()
        }

        goodsModel.addCartResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                // The row's cart count is updated from the picked goods, the spec (an empty string
                // when none was chosen), the quantity and the returned data.
                delegate.goodsListAdapter.updateCartNumber(
                    selectedGoods!!,
                    selectedSpec ?: "",
                    quantity,
                    result.data
                )
                // An open, visible dialog gets the goods' current carts list and reselects its
                // cart; a hidden or missing dialog, or goods whose carts are null, is left as it
                // is.
                delegate.attributeDialog?.let { dialog ->
                    if (dialog.isVisible) {
                        selectedGoods!!
                            .carts?.let {
                                val attributeDelegate = dialog.delegate as CategoryGoodsAttributeDelegate
                                attributeDelegate.cartItems = it
                                attributeDelegate.findSelectedCart()
                            }
                    }
                }
            } else {
                delegate.showToast(result.msg)
            }
        }

        // Handled the same way as addCartResult, including the !! on selectedGoods.
        goodsModel.updateCartResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                delegate.goodsListAdapter.updateCartNumber(
                    selectedGoods!!,
                    selectedSpec ?: "",
                    quantity,
                    result.data
                )
                delegate.attributeDialog?.let { dialog ->
                    if (dialog.isVisible) {
                        selectedGoods!!
                            .carts?.let {
                                val attributeDelegate = dialog.delegate as CategoryGoodsAttributeDelegate
                                attributeDelegate.cartItems = it
                                attributeDelegate.findSelectedCart()
                            }
                    }
                }
            } else {
                delegate.showToast(result.msg)
            }
        }
    }

    private fun loadGoodsPage(page: Int, pageSize: Int) {
        // Arguments go by position; every String slot except categoryId and modelId is turned from
        // null into "", so a null keyword is sent as an empty string.
        categoryModel.wholesalesGoodsList(
            brandId.orEmpty(),
            categoryId,
            modelId,
            yearId.orEmpty(),
            seriesId.orEmpty(),
            typeId.orEmpty(),
            subCategoryId.orEmpty(),
            minPrice.orEmpty(),
            maxPrice.orEmpty(),
            filterType.orEmpty(),
            keyword.orEmpty(),
            searchCode.orEmpty(),
            priceSort,
            page,
            pageSize,
        )

        // Banners are requested only with the first page, so loading later pages does not fetch
        // them again.
        if (page == 1) {
            commonModel.bannerList(BannerLocationEnum.GoodsList)
        }
    }

    fun refreshGoodsList() {
        // The loading state is shown before the wrapper starts its load, which passes true to
        // loadNext.
        delegate.showLoading()
        pageWrapper.loadNext(true)
    }

    /**
     * The type header picked in the list; it is the micro-category slot of the query.
     */
    var selectedTypeId: String?
        get() = minPrice
        set(value) {
            // This writes the seventh query slot, the one applyFilter fills from its minPrice
            // argument, so the next load is filtered by the picked type header.
            minPrice = value
        }

    /**
     * The micro category the list is filtered by, read by the equipment catalogue.
     */
    val goodsListKey: String?
        get() = selectedTypeId

    /**
     * Lets outside callers reach the delegate's header adapter without going through the delegate.
     */
    val typeHeaderAdapter get() = delegate.categoryHeaderAdapter

    /**
     * Same arguments, in the same order, as applyFilter; the catalogue fragments load through it.
     */
    fun loadGoods(
        type: String?,
        goodsName: String?,
        goodsCode: String?,
        vehicleId: String?,
        brandCode: String?,
        macroCategoryId: String?,
        microCategoryId: String?,
        displacement: String?,
        priceFrom: String?,
        priceTo: String?,
        orderBy: String?,
        priceSort: GoodsPriceSortEnum?,
    ) = applyFilter(type, goodsName, goodsCode, vehicleId, brandCode, macroCategoryId, microCategoryId,
        displacement, priceFrom, priceTo, orderBy, priceSort)

    /**
     * The fields keep their first names, but each holds the query slot of its position:
     * type, goodsName, goodsCode, vehicleId, brandCode, macroCategoryId, microCategoryId,
     * displacement, priceFrom, priceTo, orderBy and the price sort, as CategoryModel takes them.
     */
    fun applyFilter(
        brandId: String?,
        modelId: String?,
        yearId: String?,
        seriesId: String?,
        typeId: String?,
        subCategoryId: String?,
        minPrice: String?,
        maxPrice: String?,
        filterType: String?,
        keyword: String?,
        searchCode: String?,
        priceSort: GoodsPriceSortEnum?,
    ) {
        // All twelve values are overwritten, so passing null for an argument clears an earlier
        // filter in that slot.
        this.brandId = brandId
        this.modelId = modelId
        this.yearId = yearId
        this.seriesId = seriesId
        this.typeId = typeId
        this.subCategoryId = subCategoryId
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        this.filterType = filterType
        this.keyword = keyword
        this.searchCode = searchCode
        this.priceSort = priceSort
        // The list reloads right away with the new values.
        refreshGoodsList()
    }

    /**
     * setCategory and updateCategory are plain aliases of updateCategories.
     */
    fun setCategory(categoryId: String?, mutableList: List<Category>?) =
        updateCategories(categoryId, mutableList)

    fun updateCategory(categoryId: String?, mutableList: List<Category>?) =
        updateCategories(categoryId, mutableList)

    fun updateCategories(
        categoryId: String?,
        mutableList: List<Category>?,
    ) {
        // Index 0 always holds an entry with a fixed label, followed by the given categories; with
        // a null list that entry is the only one.
        val newList = ArrayList<Category>().apply {
            add(Category("全部"))
            mutableList?.let { list -> addAll(list) }
        }
        // The category id goes into the sixth slot and the seventh slot is emptied, so a new
        // category starts with no type-header filter, matching selectedPosition 0.
        subCategoryId = categoryId
        minPrice = ""
        val headerAdapter = delegate.categoryHeaderAdapter
        headerAdapter.items = newList
        headerAdapter.selectedPosition = 0
        headerAdapter.notifyDataSetChanged()

        // The header row is shown once it has been filled.
        delegate.viewBinding.categoryRecyclerView.visibility = View.VISIBLE

        refreshGoodsList()
    }

    companion object {

        @JvmStatic
        fun newInstance(categoryId: String): CategoryGoodsListFragment {
            val fragment = CategoryGoodsListFragment()
            fragment.arguments = Bundle().apply {
                putString("categoryId", categoryId)
            }
            return fragment
        }

        @JvmStatic
        fun loadGoodsDetail(fragment: CategoryGoodsListFragment, goodsId: String, carId: String?) {
            // The progress shown here is dismissed by the goodsDetail observer; a null carId is
            // sent as an empty string.
            fragment.delegate.showProgress(null)
            fragment.goodsModel.goodsDetail(goodsId, carId ?: "")
        }
    }

    override fun getDelegateClass() = CategoryGoodsListDelegate::class.java
}
