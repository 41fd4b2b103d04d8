/*
 * Shows a parts goods list with a brand list, a type panel, a merchant filter panel and a price
 * sort toggle. dispatchCreate wires the click and touch handlers, observes CategoryModel and
 * CommonModel LiveData, attaches the child goods list fragment, and then requests brands and the
 * category tree. Each result fills a delegate adapter. The handlers copy the chosen ids into this
 * fragment's fields and call refreshGoodsList, which passes every field to the child fragment in
 * one loadGoods call. Observers are registered before the first requests, so results arriving from
 * those requests reach the handlers.
 */
package com.lorneno.merchant.ui.category.parts

import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.commit
import app.ui.base.BaseFragment
import app.state.flags.BooleanStateLiveData
import app.util2.AppUtils
import app.view.ToastHelper
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.api.StockMerchants
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.CategoryModel
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import f.w.a.m.e.category.parts.CategoryPartsClickListener
import app.util.AndroidUtils

class CategoryPartsFragment: BaseFragment<CategoryPartsDelegate>() {

    private val categoryModel by lazy { AndroidUtils.getViewModel(this, CategoryModel::class.java) }
    private val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    /**
     * Filter state read only by refreshGoodsList. The reset handlers store an empty string rather
     * than null, so a cleared filter is passed as "" while a never-set one is passed as null.
     */
    var seriesId: String? = null
    var modelId: String? = null
    private var categoryId: String? = null
    var brandId: String? = null
    private var typeId: String? = null
    private var priceSort: GoodsPriceSortEnum? = null

    /**
     * The first read reuses a goods list fragment already restored under the fixed tag, or creates
     * one and adds it to the child fragment manager under that tag. Every later read returns that
     * same instance, so it is added only once per fragment instance.
     */
    private val goodsListFragment by lazy {
        (childFragmentManager.findFragmentByTag("CategoryGoodsListFragment-Parts") as? CategoryGoodsListFragment)
            ?: CategoryGoodsListFragment.newInstance(CategoryTypeEnum.PARTS.id).also {
            childFragmentManager.commit {
                add(R.id.goodsListFragment, it, "CategoryGoodsListFragment-Parts")
            }
        } }

    /**
     * Clears the merchant filter by hiding its panel, dropping the label and the adapter selection
     * (-1), then reloads with categoryId set to "".
     */
    private fun onFilterResetClick(view: View) {
        delegate.setSortPanelVisible(false)
        delegate.bindCategoryName(null)
        delegate.threeLevelTypeAdapter.selectedPosition = -1
        delegate.threeLevelTypeAdapter.notifyDataSetChanged()
        categoryId = ""
        refreshGoodsList()
    }

    /**
     * Runs only on success; a failed result leaves the banner layout as it was. setBanners is
     * still called when the list is null or empty, after the layout is hidden.
     */
    private fun onBannerResult(result: InfoResult<*>) {
        if (result.isSuccess()) {
            val data = result.data as List<com.lorneno.merchant.api.Banner>?
            if (!data.isNullOrEmpty()) {
                delegate.viewBinding.bannerLayout.visibility = View.VISIBLE
            } else {
                delegate.viewBinding.bannerLayout.visibility = View.GONE
            }
            delegate.bannerFacade.setBanners(data)
        }
    }

    /**
     * On success a non-null list replaces the brand adapter items and selects position 0, and
     * brandId becomes that first brand's code. When the list is empty, brandId keeps its previous
     * value. The reload runs even for an empty or null list, and it is what loads the goods list
     * after dispatchCreate, since dispatchCreate itself never calls refreshGoodsList.
     */
    private fun onBrandResult(result: InfoResult<List<Brand>>) {
        if (result.isSuccess()) {
            val list = result.data
            list?.also {
                with(delegate.leftCategoryAdapter) {
                    items = it
                    selectedPosition = 0
                    notifyDataSetChanged()
                }
            }
            if (!list.isNullOrEmpty()) {
                delegate.viewBinding.brandLayout.visibility = View.VISIBLE
                brandId = list[0].brandCode
            } else {
                delegate.viewBinding.brandLayout.visibility = View.GONE
            }
            refreshGoodsList()
        }
    }

    /**
     * Only swaps the adapter items; the current selectedPosition is kept even if it now points
     * past the new list.
     */
    private fun onTypeListResult(result: InfoResult<List<Category>>) {
        if (result.isSuccess()) {
            delegate.twoLevelTypeAdapter.let { adapter ->
                adapter.items = result.data
                adapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Each merchant is wrapped as a Category(id, name) so the three-level adapter can show it;
     * three merchants give three rows. A non-empty result opens the filter panel at once, because
     * onFilterClick requests this data only when the panel was not already cached.
     */
    private fun onStockMerchantResult(result: InfoResult<List<StockMerchants>>) {
        if (result.isSuccess()) {
            val merchants = result.data
            if (!merchants.isNullOrEmpty()) {
                var list:MutableList<Category> = ArrayList()
                for (data in merchants) {
                    list.add(Category(data.id, data.name))
                }
                delegate.setSortPanelVisible(true)
                delegate.threeLevelTypeAdapter.let { adapter ->
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                }
            } else {
                ToastHelper.showToast(activity, getString(R.string.str_not_find_data_displacement))
            }
        }
    }

    /**
     * Reloads brands and the type tree and nulls the cached merchant data in place. Setting a
     * field on the current value does not notify observers, so the only effect is that the next
     * onFilterClick sees null and fetches again.
     */
    private fun onRefreshEvent(it: Boolean) {
        loadBrands()
        loadCars(parentId = CategoryTypeEnum.PARTS.id, level = "2")
        categoryModel.stockMerchants.value?.data = null
    }

    /**
     * Requires a type to be picked; otherwise it shows a toast and keeps the panel open.
     */
    private fun onTypeConfirmClick(view: View) {
        // 判断品类是否选择
        if (delegate.twoLevelTypeAdapter.selectedPosition < 0) {
            ToastHelper.showToast(activity, getString(R.string.str_choose_type_first_filter))
            return
        }
        // When a type is picked but no item is returned, nothing happens: the panel stays
        // open and no reload runs.
        delegate.twoLevelTypeAdapter.getItem(delegate.twoLevelTypeAdapter.selectedPosition)?.also {
            delegate.setFilterPanelVisible(false)
            delegate.bindTypeName(it)
            typeId = it.id
            refreshGoodsList()
        }
    }

    /**
     * Closes the filter panel on ACTION_UP when the touched view is a LinearLayout. Returning
     * false leaves the event unconsumed, so taps still reach child views.
     */
    private fun onFilterTouch(view: View, event: MotionEvent): Boolean {
        if (view is LinearLayout && event.action == MotionEvent.ACTION_UP) {
            delegate.setSortPanelVisible(false)
        }
        return false
    }

    /**
     * Toggles the filter panel. When merchant data is already cached, it opens the panel if the
     * data is non-empty, or shows a toast if it is empty. Only when nothing is cached does it call
     * vehicleList, and onStockMerchantResult then opens the panel.
     */
    private fun onFilterClick(view: View) {
        if (delegate.viewBinding.filterPanel.visibility == View.VISIBLE) {
            delegate.setSortPanelVisible(false)
        } else {
            val flatMap = categoryModel.stockMerchants.value?.data
            if (flatMap != null) {
                if (flatMap.isNotEmpty()) {
                    delegate.setSortPanelVisible(true)
                } else {
                    ToastHelper.showToast(activity, getString(R.string.str_not_find_data_displacement))
                }
                return
            }
            categoryModel.vehicleList("", "")
        }
    }

    private fun onTypeResetClick(view: View) {
        delegate.setFilterPanelVisible(false)
        delegate.bindTypeName(null)
        delegate.twoLevelTypeAdapter.selectedPosition = -1
        delegate.twoLevelTypeAdapter.notifyDataSetChanged()
        typeId = ""
        refreshGoodsList()
    }

    /**
     * Toggles the type panel the same way. If the tree has not loaded yet, it only requests it;
     * onTypeListResult fills the adapter without opening the panel, so the panel opens on a later
     * tap.
     */
    private fun onTypeClick(view: View) {
        if (delegate.viewBinding.typePanel.visibility == View.VISIBLE) {
            delegate.setFilterPanelVisible(false)
        } else {
            val flatMap = categoryModel.categoryTree.value?.data
            if (flatMap != null) {
                if (flatMap.isNotEmpty()) {
                    delegate.setFilterPanelVisible(true)
                } else {
                    ToastHelper.showToast(activity, getString(R.string.str_not_find_data_displacement))
                }
                return
            }
            loadCars(parentId = CategoryTypeEnum.PARTS.id, level = "2")
        }
    }

    private fun onTypeTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (view is LinearLayout) {
                    delegate.setFilterPanelVisible(false)
                }
            }
        }
        return false
    }


    /**
     * Cycles null → ASC → DESC → ASC, so once a sort is chosen it never returns to null.
     */
    private fun onPriceSortClick(view: View) {
        priceSort = when (priceSort) {
            GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
            GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
            null -> GoodsPriceSortEnum.ASC
        }

        delegate.updatePriceSortArrows(priceSort)
        delegate.setFilterPanelVisible(false)
        refreshGoodsList()
    }

    /**
     * Same flow as onTypeConfirmClick for the merchant list, but it writes categoryId instead of
     * typeId.
     */
    private fun onFilterConfirmClick(view: View) {
        // 判断置换品牌是否选择
        if (delegate.threeLevelTypeAdapter.selectedPosition < 0) {
            ToastHelper.showToast(activity, getString(R.string.str_choose_type_first_filter))
            return
        }
        delegate.threeLevelTypeAdapter.getItem(delegate.threeLevelTypeAdapter.selectedPosition)?.also {
            delegate.setSortPanelVisible(false)
            delegate.bindCategoryName(it)
            categoryId = it.id
            refreshGoodsList()
        }
    }

    override fun getDelegateClass(): Class<CategoryPartsDelegate> =
        CategoryPartsDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()
        with(delegate.viewBinding.refreshLayout){
            // Pull-to-refresh and load-more are both disabled on this layout.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        delegate.viewBinding.recyclerView.addOnItemTouchListener(CategoryPartsClickListener(this))
        this.delegate.setClickListeners({ onTypeConfirmClick(it) }, R.id.tvTypeConfirm)
        this.delegate.setClickListeners({ onTypeResetClick(it) }, R.id.tvTypeReset)
        this.delegate.setClickListeners({ onTypeClick(it) }, R.id.llType)
        this.delegate.viewBinding.typePanel.setOnTouchListener { v, event -> onTypeTouch(v, event) }
        this.delegate.setClickListeners({ onPriceSortClick(it) }, R.id.llPrice)
        this.delegate.setClickListeners({ onFilterConfirmClick(it) }, R.id.tvFilterConfirm)
        this.delegate.setClickListeners({ onFilterResetClick(it) }, R.id.tvFilterReset)
        this.delegate.viewBinding.filterPanel.setOnTouchListener { v, event -> onFilterTouch(v, event) }
        this.delegate.setClickListeners({ onFilterClick(it) }, R.id.llFilter)

        delegate.updatePriceSortArrows(priceSort)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are registered again on the next dispatchCreate.
        categoryModel.brandsByCategory.observe(viewLifecycleOwner, ::onBrandResult)
        categoryModel.categoryTree.observe(viewLifecycleOwner, ::onTypeListResult)
        categoryModel.stockMerchants.observe(viewLifecycleOwner, ::onStockMerchantResult)
        commonModel.bannerListResult.observe(viewLifecycleOwner, ::onBannerResult)
        // BooleanStateLiveData is shared, so refresh events raised elsewhere reload this screen
        // too.
        BooleanStateLiveData.observe(viewLifecycleOwner, ::onRefreshEvent)

        // Touch the lazy property so the goods list fragment is created and attached
        goodsListFragment
        // The first load requests; their results arrive through the observers registered above.
        loadBrands()
        loadCars(parentId = CategoryTypeEnum.PARTS.id, level = "2")
    }

    /**
     * Every start closes both panels, so a panel left open before the fragment stopped is hidden
     * on return.
     */
    override fun dispatchStart() {
        super.dispatchStart()
        delegate.setFilterPanelVisible(false)
        delegate.setSortPanelVisible(false)
    }


    private fun loadCars(
        parentId: String,
        level: String,
    ) {
        // The first argument is always the CAR type id; only parentId and level vary between
        // callers.
        categoryModel.categoryTree(CategoryTypeEnum.CAR.id, parentId, level)
    }

    private fun loadBrands() {
        categoryModel.brandList(CategoryTypeEnum.PARTS.id)
    }

    /**
     * Hides the keyboard and then reloads goods with all current filters. The first argument is
     * always "", the four nulls are fixed, and the sort field is always "s.wholesale_price_min",
     * with priceSort as the direction (null until the first sort click).
     */
    fun refreshGoodsList() {
        AppUtils.hideKeyboard(activity)
        goodsListFragment.loadGoods(
            "",
            seriesId,
            modelId,
            categoryId,
            brandId,
            typeId,
            null,
            null,
            null,
            null,
            "s.wholesale_price_min",
            priceSort
        )
    }

}
