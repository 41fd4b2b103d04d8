/*
 * Drives the equipment category screen. It loads the category tree, shows the first category's
 * goods in a child CategoryGoodsListFragment, and reloads those goods when the filter type, the
 * price sort or the brand and price filter changes. dispatchCreate wires click and touch handlers
 * through the delegate and observes LiveData from CategoryModel, CommonModel and
 * BooleanStateLiveData; results flow back into the delegate's views and into goodsListFragment.
 * Filter state lives in this fragment's fields, and loadGoodsList reads it each time it builds a
 * query. Brands are fetched only on the first filter tap, and the dialog opens when the brands
 * LiveData delivers.
 */
package com.lorneno.merchant.ui.category.equ

import app.state.flags.BooleanStateLiveData
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Banner
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Category
import com.lorneno.merchant.base.framework.InfoResult
import app.ui.base.BaseFragment
import f.w.a.m.e.category.equ.CategoryEquClickListener
import app.goods.filter.BrandPriceFilterDialog
import com.lorneno.merchant.model.CategoryModel
import com.lorneno.merchant.model.CategoryTypeEnum
import com.lorneno.merchant.model.CommonModel
import com.lorneno.merchant.model.GoodsFilterTypeEnum
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import app.util.AndroidUtils

class CategoryEquFragment : BaseFragment<CategoryEquDelegate>() {

    val categoryModel by lazy { AndroidUtils.getViewModel(this, CategoryModel::class.java) }

    val commonModel by lazy { AndroidUtils.getViewModel(this, CommonModel::class.java) }

    /**
     * The child is found by tag first, so a fragment the manager already holds is reused rather
     * than a second copy being added. Otherwise a new one is added to the goodsListFragment
     * container; commit runs later, not before this returns.
     */
    val goodsListFragment by lazy {
        (childFragmentManager.findFragmentByTag("CategoryGoodsListFragment-Equ") as? CategoryGoodsListFragment)?.let { return@lazy it }
        val fragment = CategoryGoodsListFragment.newInstance(CategoryTypeEnum.EQUIPMENT.id)
        childFragmentManager.beginTransaction()
            .add(R.id.goodsListFragment, fragment, "CategoryGoodsListFragment-Equ")
            .commit()
        fragment
    }

    var categoryId: String? = null
    var brandId: String? = null
    var subCategoryId: String? = null
    /**
     * Copied from the child fragment just before each load.
     */
    var goodsListKey: String? = null
    var priceSort: GoodsPriceSortEnum? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    var filterType = GoodsFilterTypeEnum.PLATFORM_RECOMMEND
    /**
     * Sent to the brand dialog, and joined with commas for loading: ["a","b"] becomes "a,b", and
     * an empty list becomes "".
     */
    var checkedBrandCodes: ArrayList<String> = arrayListOf()

    override fun getDelegateClass(): Class<CategoryEquDelegate> = CategoryEquDelegate::class.java

    override fun dispatchCreate() {
        super.dispatchCreate()

        // Pull-to-refresh and load-more are switched off on this layout.
        delegate.viewBinding.refreshLayout.setEnableRefresh(false)
        delegate.viewBinding.refreshLayout.setEnableLoadMore(false)
        delegate.viewBinding.leftList.addOnItemTouchListener(CategoryEquClickListener(this))
        // Choosing a type closes the dropdown, updates the label, stores the type and reloads the
        // goods.
        delegate.goodsTypeAdapter.onItemSelected = { _type ->
            delegate.setFilterVisible(false)
            delegate.viewBinding.typeText.setText(_type.descRes)
            filterType = _type
            loadGoodsList()
        }
        delegate.setClickListeners(
            { onFilterTypeClick(it) }, R.id.llType
        )
        delegate.viewBinding.typeList.setOnTouchListener { v, event ->
            onListTouch(v, event)
        }
        delegate.setClickListeners(
            { onPriceClick(it) }, R.id.llPrice
        )
        delegate.setClickListeners(
            { onBrandFilterClick(it) }, R.id.llFilter
        )
        categoryModel.brands.observe(viewLifecycleOwner) { onBrandResult(it) }
        // The filter type is reset, and the adapter selection, label and sort arrows are synced to
        // the fields before the first load.
        filterType = GoodsFilterTypeEnum.PLATFORM_RECOMMEND
        delegate.goodsTypeAdapter.setSelectedType(filterType)
        delegate.viewBinding.typeText.setText(filterType.descRes)
        delegate.updatePriceSortIcon(priceSort)

        categoryModel.categoryTree.observe(viewLifecycleOwner) { onCategoryResult(it) }
        commonModel.bannerListResult.observe(viewLifecycleOwner) { onBannerResult(it) }
        // Any refresh signal reloads the categories; the Boolean value is ignored.
        BooleanStateLiveData.observe(viewLifecycleOwner) { onRefreshRequested(it) }

        // Reading the lazy property adds the child fragment now, so it exists before
        // onCategoryResult calls it.
        goodsListFragment
        loadCategories()
    }

    /**
     * The dropdown is closed each time the page starts.
     */
    override fun dispatchStart() {
        super.dispatchStart()
        delegate.setFilterVisible(false)
    }

    /**
     * An empty or null list hides the banner, but setBanners is still called with it. A failed
     * result leaves the banner as it was.
     */
    private fun onBannerResult(it: InfoResult<List<Banner>>) {
        if (it.isSuccess) {
            val data = it.data
            if (data.isNullOrEmpty()) {
                delegate.viewBinding.banner.visibility = View.GONE
            } else {
                delegate.viewBinding.banner.visibility = View.VISIBLE
            }
            delegate.bannerFacade.setBanners(data)
        }
    }

    private fun onBrandResult(it: InfoResult<List<Brand>>) {
        // Dismissed on success and on failure, pairing with showProgress in onBrandFilterClick.
        delegate.dismissProgress()
        if (it.isSuccess) {
            showBrandFilterDialog(it.data)
        } else {
            delegate.showToast(it.msg)
        }
    }

    /**
     * The adapter gets the whole list with row 0 selected, and that first category becomes
     * subCategoryId and is passed to the child. With an empty list the adapter is cleared but the
     * child keeps its old category. Null data or a failed result changes nothing.
     */
    private fun onCategoryResult(it: InfoResult<List<Category>>) {
        if (it.isSuccess) {
            val data = it.data
            if (data != null) {
                delegate.leftCategoryAdapter.items = data
                delegate.leftCategoryAdapter.setSelectedPosition(0)
            }
            if (!it.data.isNullOrEmpty()) {
                val item = it.data!![0]
                subCategoryId = item.id
                goodsListFragment.setCategory(item.id, item.childList)
            }
        }
    }

    private fun onRefreshRequested(b: Boolean?) {
        loadCategories()
    }

    fun onFilterTypeClick(view: View) {
        delegate.setFilterVisible(delegate.viewBinding.typeList.visibility != View.VISIBLE)
    }

    /**
     * Closes the dropdown on finger lift only when the list is idle, so ending a scroll does not
     * close it. It returns false so the list still handles the event.
     */
    private fun onListTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && v is RecyclerView && v.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            delegate.setFilterVisible(false)
        }
        return false
    }

    private fun onPriceClick(view: View) {
        // Clicks cycle null→ASC→DESC→ASC→DESC, so after the first click the sort never goes back
        // to null.
        val sort = when (priceSort) {
            null -> {
                GoodsPriceSortEnum.ASC
            }
            GoodsPriceSortEnum.ASC -> {
                GoodsPriceSortEnum.DESC
            }
            GoodsPriceSortEnum.DESC -> {
                GoodsPriceSortEnum.ASC
            }
        }
        priceSort = sort
        delegate.updatePriceSortIcon(sort)
        delegate.setFilterVisible(false)
        loadGoodsList()
    }

    private fun onBrandFilterClick(view: View) {
        delegate.setFilterVisible(false)
        // Brands already held by the LiveData are reused. Otherwise a spinner shows and a request
        // is made, and onBrandResult opens the dialog.
        val data = categoryModel.brands.value?.data
        if (data.isNullOrEmpty()) {
            delegate.showProgress(null)
            categoryModel.brandList()
        } else {
            showBrandFilterDialog(data)
        }
    }

    private fun loadCategories() {
        categoryModel.categoryTree(
            CategoryTypeEnum.EQUIPMENT.id,
            CategoryTypeEnum.EQUIPMENT.id,
            "2"
        )
    }

    /**
     * Hides the keyboard and refreshes goodsListKey from the child before loading. The priceSort
     * field is passed as the last argument, and the order string is chosen just before it.
     */
    fun loadGoodsList() {
        AndroidUtils.hideKeyBoard(requireActivity())
        goodsListKey = goodsListFragment.goodsListKey
        goodsListFragment.loadGoods(
            "",
            categoryId,
            brandId,
            null,
            checkedBrandCodes.joinToString(","),
            subCategoryId,
            goodsListKey,
            null,
            minPrice,
            maxPrice,
            when (filterType) {
                // With PLATFORM_RECOMMEND and no price sort the order is "<type> desc"; any price
                // sort switches it to "s.wholesale_price_min".
                GoodsFilterTypeEnum.PLATFORM_RECOMMEND,
                GoodsFilterTypeEnum.NEW_RECOMMEND,
                -> {
                    if (priceSort == null) {
                        "${filterType.type} desc"
                    } else {
                        "s.wholesale_price_min"
                    }
                }
                // DISCOUNT and VIP send "" unless a price sort is set. Every other type always
                // sends "".
                GoodsFilterTypeEnum.DISCOUNT,
                GoodsFilterTypeEnum.VIP,
                -> {
                    if (priceSort == null) {
                        ""
                    } else {
                        "s.wholesale_price_min"
                    }
                }
                else -> ""
            },
            priceSort
        )
    }

    /**
     * The current price range and checked brands are sent as arguments so the dialog opens with
     * the existing selection. The list, empty when there is none, is copied into an ArrayList,
     * and the dialog is added to the activity's fragment manager, not to this fragment's.
     */
    private fun showBrandFilterDialog(list: List<Brand>?) {
        val host = requireActivity()
        val dialog = BrandPriceFilterDialog()
        dialog.arguments = Bundle().apply {
            putString("minPrice", minPrice)
            putString("maxPrice", maxPrice)
            putStringArrayList("checkedBrandCodeList", checkedBrandCodes)
            putSerializable("brandList", ArrayList(list.orEmpty()))
        }
        host.supportFragmentManager
            .beginTransaction()
            .add(dialog, "BrandPriceFilterDialog")
            .commit()
    }
}
