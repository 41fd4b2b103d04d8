package com.lorneno.merchant.ui.category.car

import app.state.flags.BooleanStateLiveData
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.util.AndroidUtils
import f.w.a.m.e.category.car.CategoryCarClickListener
import app.ui.base.BaseFragment
import app.util2.AppUtils
import app.view.ToastHelper
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.StockMerchants
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryModel
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import com.lorneno.merchant.ui.common.banner.BannerFacade

/**
 * Shows a car category screen and keeps the chosen brand, second-level type, filter category and
 * price sort in fields. Each confirmed change calls refreshGoodsList, which sends all of them to
 * the embedded goods list. Model results reach the fragment through the observers registered in
 * dispatchCreate.
 */
class CategoryCarFragment : BaseFragment<CategoryCarDelegate>() {
    /**
     * Public, and read only when refreshGoodsList builds the loadGoods call, so a new value takes
     * effect on the next refresh; yearId works the same way.
     */
    var modelId: String? = null

    var yearId: String? = null

    /**
     * Replaced by the first brand's brandCode each time onBrandsLoaded receives a non-empty list,
     * so a value set from outside is lost once brands load.
     */
    var brandId: String? = null

    // 二级类别
    private var typeId: String? = null

    // 分类
    private var filterCategoryId: String? = null

    // 价格
    private var priceSortOrder: GoodsPriceSortEnum? = null

    override fun getDelegateClass() = CategoryCarDelegate::class.java
    /**
     * Both models are created lazily on first access, which the observer registration in
     * dispatchCreate triggers.
     */
    private val categoryModel by lazy { AndroidUtils.getViewModel(this, CategoryModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }
    /**
     * The lazy getter reuses a restored child fragment, or else creates it and adds it to childFragmentManager, so it
     * must be touched exactly once before loadGoods is used; dispatchCreate does this on purpose.
     */
    private val goodsListFragment by lazy {
        // Looking up the tag first lets a fragment restored after recreation be reused, instead of
        // adding a second one to the same container.
        childFragmentManager.findFragmentByTag("CategoryGoodsListFragment-Car")?.let { return@lazy it as CategoryGoodsListFragment }
        val fragment = CategoryGoodsListFragment.newInstance(CategoryTypeEnum.CAR.id)
        childFragmentManager.beginTransaction()
            .add(R.id.goodsListFragment, fragment, "CategoryGoodsListFragment-Car")
            .commit()
        fragment
    }

    /**
     * Observers are registered before loadBrandList and loadCategories run, so their results reach
     * onBrandsLoaded and onCategoryTypesLoaded.
     */
    override fun dispatchCreate() {
        super.dispatchCreate()

        // Pull-to-refresh and nested scrolling are turned off here; reloads arrive through
        // onRefreshRequested instead.
        delegate.viewBinding.refreshLayout.isNestedScrollingEnabled = false
        delegate.viewBinding.refreshLayout.setEnableRefresh(false)

        delegate.viewBinding.rvBrand
            .addOnItemTouchListener(CategoryCarClickListener(this))
        // 选择类别
        delegate.setClickListeners({ confirmType() }, R.id.tvTypeConfirm)
        delegate.setClickListeners({ resetType() }, R.id.tvTypeReset)
        delegate.setClickListeners({ displacementDropDown() }, R.id.llType)
        // Returns false so the touch is never consumed; when the touched view is the LinearLayout
        // container and the finger lifts, the type panel is hidden.
        delegate.viewBinding.llTypeDropDown.setOnTouchListener { view, event ->
            if (view is LinearLayout && event.action == MotionEvent.ACTION_UP) {
                delegate.setDisplacementPanelVisible(false)
            }
            false
        }
        // 选择售价
        delegate.setClickListeners(this::switchPriceSort, R.id.llPrice)
        // 选择分类
        delegate.setClickListeners(this::confirmFilter, R.id.tvFilterConfirm)
        delegate.setClickListeners(this::resetFilter, R.id.tvFilterReset)
        // Same pattern for the filter container, which is shown and hidden through
        // setSortPanelVisible.
        delegate.viewBinding.llFilterDropDown.setOnTouchListener { view, event ->
            if (view is LinearLayout && event.action == MotionEvent.ACTION_UP) {
                delegate.setSortPanelVisible(false)
            }
            false
        }
        delegate.setClickListeners(this::filterDropDown, R.id.llFilter)

        // Sets the price indicator from priceSortOrder, which is null until switchPriceSort runs.
        delegate.setPriceSort(priceSortOrder)

        categoryModel.brandsByCategory.observe(viewLifecycleOwner, this::onBrandsLoaded)
        categoryModel.categoryTree.observe(viewLifecycleOwner, this::onCategoryTypesLoaded)
        categoryModel.displacementStockMerchants.observe(viewLifecycleOwner, this::onMerchantCategoriesLoaded)
        commonModel.bannerListResult.observe(viewLifecycleOwner, this::onBannersLoaded)
        // Every value emitted here reloads brands and categories, whether it is true or false.
        BooleanStateLiveData.observe(viewLifecycleOwner, this::onRefreshRequested)

        // object initialization
        goodsListFragment

        loadBrandList()
        // Requests the tree under the car category id at level "2"; the result fills the
        // second-level adapter in onCategoryTypesLoaded.
        loadCategories(CategoryTypeEnum.CAR.id, "2")
    }

    /**
     * Each start hides both dropdown panels, so a panel left open is not showing when the fragment
     * comes back.
     */
    override fun dispatchStart() {
        super.dispatchStart()
        delegate.setDisplacementPanelVisible(false)
        delegate.setSortPanelVisible(false)
    }

    /**
     * A failed result leaves the banner area unchanged; on success the list, even when null, goes
     * to the banner facade, and llBanner is visible only for a non-empty list.
     */
    private fun onBannersLoaded(result: InfoResult<List<Banner>>) {
        if (result.isSuccess) {
            val banners = result.data
            if (banners!=null && banners.isNotEmpty()) {
                delegate.viewBinding.llBanner.visibility = View.VISIBLE
            } else {
                delegate.viewBinding.llBanner.visibility = View.GONE
            }
            delegate.bannerFacade.value.setBanners(banners)
        }
    }

    /**
     * On success a non-null list replaces the left adapter's items with position 0 selected, so
     * brands [A(code "x"), B] give brandId "x" and a refresh. A null or empty list hides llBrand
     * but still refreshes, keeping the old brandId.
     */
    private fun onBrandsLoaded(result: InfoResult<List<Brand>>) {
        if (result.isSuccess) {
            val brands = result.data
            if (brands != null) {
                delegate.leftCategoryAdapter.items = brands
                delegate.leftCategoryAdapter.selectedPosition = 0
                delegate.leftCategoryAdapter.notifyDataSetChanged()
            }
            if (brands!=null && brands.isNotEmpty()) {
                delegate.viewBinding.llBrand.visibility = View.VISIBLE
            } else {
                delegate.viewBinding.llBrand.visibility = View.GONE
            }
            if (result.data!=null && result.data!!.isNotEmpty()) {
                brandId = result.data!![0].brandCode
            }
            refreshGoodsList()
        }
    }

    private fun onCategoryTypesLoaded(result: InfoResult<List<Category>>) {
        if (result.isSuccess) {
            // Items may become null here; displacementDropDown reads the same LiveData value to
            // decide whether to open the panel.
            delegate.twoLevelTypeAdapter.items = result.data
            delegate.twoLevelTypeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each StockMerchants becomes a Category(id, name) for the third-level adapter, and the filter
     * panel opens right away, so a load started by filterDropDown shows the panel when the data
     * arrives. Null or empty data shows a not-found toast, and a failure shows result.msg.
     */
    private fun onMerchantCategoriesLoaded(result:
                                           InfoResult<List<StockMerchants>>) {
        if (result.isSuccess) {
            if (result.data!=null && result.data!!.isNotEmpty()) {
                val types = mutableListOf<Category?>()

                result.data?.forEach {
                    types.add(Category(it.id, it.name))
                }
                delegate.setSortPanelVisible(true)
                delegate.threeLevelTypeAdapter.items = types
                delegate.threeLevelTypeAdapter.notifyDataSetChanged()
            } else {
                ToastHelper.showToast(activity, getString(R.string.str_not_find_data_displacement))
            }
        } else {
            ToastHelper.showToast(activity, result.msg)
        }
    }



    private fun onRefreshRequested(refresh: Boolean) {
        loadBrandList()
        loadCategories(CategoryTypeEnum.CAR.id, "2")
        // Drop the cached merchants so the filter panel loads them again
        categoryModel.displacementStockMerchants.value?.data = null
    }

    /**
     * Clears the label and the selection (-1), so confirmFilter rejects until a new pick;
     * filterCategoryId becomes "" rather than null before the refresh.
     */
    private fun resetFilter(view: View) {
        delegate.setSortPanelVisible(false)
        delegate.setDisplacementText(null)
        delegate.threeLevelTypeAdapter.selectedPosition = -1
        delegate.threeLevelTypeAdapter.notifyDataSetChanged()
        filterCategoryId = ""
        refreshGoodsList()
    }

    private fun confirmType() {
        val twoLevelAdapter = delegate.twoLevelTypeAdapter
        // A negative position means nothing is picked; the toast appears and the panel stays open,
        // as it also does when getItem returns null.
        if (twoLevelAdapter.selectedPosition < 0) {
            ToastHelper.showToast(activity, getString(R.string.str_choose_type_first_filter))
            return
        }
        val category = twoLevelAdapter.getItem(twoLevelAdapter.selectedPosition)
        if (category != null) {
            delegate.setDisplacementPanelVisible(false)
            delegate.setSortTypeText(category)
            typeId = category.id
            refreshGoodsList()
        }
    }

    private fun confirmFilter(view: View) {
        val threeLevelAdapter = delegate.threeLevelTypeAdapter
        if (threeLevelAdapter.selectedPosition < 0) {
            ToastHelper.showToast(activity, getString(R.string.str_choose_type_first_filter))
            return
        }
        val category = threeLevelAdapter.getItem(threeLevelAdapter.selectedPosition)
        if (category != null) {
            delegate.setSortPanelVisible(false)
            delegate.setDisplacementText(category)
            filterCategoryId = category.id
            refreshGoodsList()
        }
    }

    /**
     * Mirrors resetFilter for the type panel; typeId becomes "" rather than null.
     */
    private fun resetType() {
        delegate.setDisplacementPanelVisible(false)
        delegate.setSortTypeText(null)
        delegate.twoLevelTypeAdapter.selectedPosition = -1
        delegate.twoLevelTypeAdapter.notifyDataSetChanged()
        typeId = ""
        refreshGoodsList()
    }

    /**
     * Works as a toggle: an open panel is closed. Otherwise the cached tree decides: non-empty
     * opens the panel, empty shows a toast, and null reloads without opening, because
     * onCategoryTypesLoaded only fills the adapter and the user must tap again.
     */
    private fun displacementDropDown() {
        if (delegate.viewBinding.llTypeDropDown.visibility == View.VISIBLE) {
            delegate.setDisplacementPanelVisible(false)
            return
        }

        val data = categoryModel.categoryTree.value?.data
        if (data != null) {
            if (data.isNotEmpty()) {
                delegate.setDisplacementPanelVisible(true)
            } else {
                ToastHelper.showToast(activity, getString(R.string.str_not_find_data_displacement))
            }
        } else {
            loadCategories(CategoryTypeEnum.CAR.id, "2")
        }
    }


    /**
     * Same toggle for the filter panel, but when data is null the request's result opens the panel
     * itself in onMerchantCategoriesLoaded.
     */
    private fun filterDropDown(view: View?) {
        if (delegate.viewBinding.llFilterDropDown.visibility == View.VISIBLE) {
            delegate.setSortPanelVisible(false)
            return
        }

        val data = categoryModel.displacementStockMerchants.value?.data
        if (data != null) {
            if (data.isNotEmpty()) {
                delegate.setSortPanelVisible(true)
            } else {
                ToastHelper.showToast(activity, getString(R.string.str_not_find_data_displacement))
            }
        } else {
            categoryModel.displacementDropDown()
        }
    }

    /**
     * Cycles null → ASC → DESC → ASC, with no way back to null; only the type panel is hidden
     * before the refresh.
     */
    private fun switchPriceSort(view: View?) {
        priceSortOrder = when (priceSortOrder) {
            GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
            GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
            null -> GoodsPriceSortEnum.ASC
        }
        delegate.setPriceSort(priceSortOrder)
        delegate.setDisplacementPanelVisible(false)
        refreshGoodsList()
    }

    /**
     * Null arguments become empty strings; the first argument is always the car id, and every
     * caller here also passes the car id as parentId.
     */
    private fun loadCategories(parentId: String?, level: String?) {
        categoryModel.categoryTree(CategoryTypeEnum.CAR.id, parentId.orEmpty(), level.orEmpty())
    }

    private fun loadBrandList() {
        categoryModel.brandList(CategoryTypeEnum.CAR.id)
    }

    /**
     * Hides the keyboard, then passes every selection by position; typeId and filterCategoryId may
     * be null (never chosen) or "" (after a reset), and priceSortOrder null means no order was
     * picked for the wholesale price field.
     */
    fun refreshGoodsList() {
        AppUtils.hideKeyboard(activity)
        goodsListFragment.loadGoods("", modelId, yearId,
            null, brandId, typeId, null,
            filterCategoryId, null, null,
            "s.wholesale_price_min", priceSortOrder)
    }
}
