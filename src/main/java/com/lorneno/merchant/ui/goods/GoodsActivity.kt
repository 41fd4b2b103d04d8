/*
 * Hosts the goods list screen: a search box, a filter-type menu, a price sort toggle and a
 * brand/price filter sheet, all feeding one GoodsListFragment. Each control updates fields on this
 * activity and then calls applyFilters. applyFilters hides the keyboard and passes the combined
 * state to the fragment's filterBy. onReady wires listeners on GoodsDelegate's views, observes
 * GoodsModel's brand list and seeds the initial filter from intent extras before the fragment is
 * created.
 */
package com.lorneno.merchant.ui.goods

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.goods.filter.BrandPriceFilterDialog
import app.goods.touch.SearchTextWatcher
import app.ui.base.BaseActivity
import app.util.AndroidUtils
import app.util2.AppUtils
import base.lifecycle.InfoResultObserver
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.GoodsFilterTypeEnum
import com.lorneno.merchant.model.GoodsModel
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.goods.list.GoodsListFragment

class GoodsActivity : BaseActivity<GoodsDelegate>() {

    // The search box text, kept up to date by SearchTextWatcher
    var categoryId: String? = null
    private var brandCode: String? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    private var priceSortType: GoodsPriceSortEnum? = null

    /**
     * Each intent extra is read on first access and then cached by its lazy.
     */
    private val brandCodeLazy = lazy { intent.getStringExtra("brandCode") }
    private val microCategoryIdLazy = lazy { intent.getStringExtra("microCategoryId") }
    private val filterTypeLazy =
        lazy { intent.getSerializableExtra("filterType") as GoodsFilterTypeEnum? }
    private val fromSearchLazy = lazy { intent.getBooleanExtra("fromSearch", false) }

    /**
     * This default holds until onReady reads the "filterType" extra. The fragment copies the value
     * only when it is first created.
     */
    private var filterType = GoodsFilterTypeEnum.PLATFORM_RECOMMEND
    // Brand codes checked in the brand filter sheet
    var keywords = ArrayList<String>()

    private val goodsModelLazy = lazy { AndroidUtils.getViewModel(this, GoodsModel::class.java) }
    val goodsModel: GoodsModel by goodsModelLazy

    /**
     * After recreation the fragment manager already holds the tagged fragment, which is reused
     * with its original arguments. Otherwise a new fragment is built from the current brandCode,
     * microCategoryId and filterType, so these must be set before the first access.
     */
    private val goodsListFragmentLazy = lazy {
        (supportFragmentManager.findFragmentByTag("GoodsListFragment") as? GoodsListFragment)?.let { return@lazy it }
        val fragment = GoodsListFragment()
        val bundle = Bundle()
        bundle.putString("brandCode", brandCode)
        bundle.putString("microCategoryId", microCategoryIdLazy.value)
        bundle.putSerializable("filterType", filterType)
        fragment.arguments = bundle
        supportFragmentManager.commit {
            add(R.id.flGoodsListFragment, fragment, "GoodsListFragment")
        }
        return@lazy fragment
    }

    override fun getDelegateClass(): Class<GoodsDelegate> {
        return GoodsDelegate::class.java
    }

    private fun triggerSearch() {
        applyFilters()
    }

    /**
     * Runs when the brand request started by onBrandFilterClick completes. The progress always
     * closes; then the sheet opens with the fetched brands on success, or the error message is
     * shown otherwise.
     */
    private fun onBrandListResult(result: InfoResult<List<Brand>>) {
        delegate.dismissProgress()
        if (result.isSuccess) {
            BrandPriceFilterDialog.showBrandPriceFilter(
                this, minPrice, maxPrice, keywords, result.data
            )
        } else {
            delegate.showToast(result.msg)
        }
    }

    private fun focusSearchBox(etSearch: EditText) {
        etSearch.requestFocus()
        // The keyboard is shown 200 ms after focus is requested, which gives the focused field
        // time to settle before AppUtils.showKeyboard runs.
        etSearch.postDelayed({ showSoftInput(etSearch) }, 200)
    }

    private fun showSoftInput(etSearch: EditText) {
        AppUtils.showKeyboard(this, etSearch)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun toggleTypeMenu(v: View) {
        // Opens the type menu when it is hidden and closes it when it is visible.
        delegate.setFilterExpanded(delegate.binding.typeList.visibility != View.VISIBLE)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onRecyclerTouch(v: View, event: MotionEvent): Boolean {
        // An ACTION_UP while the list is idle is a tap rather than the end of a drag, so only then
        // does the menu collapse. Returning false lets the list still handle the touch.
        if (v is RecyclerView && event.action == MotionEvent.ACTION_UP && v.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            delegate.setFilterExpanded(false)
        }
        return false
    }

    private fun togglePriceSort(v: View) {
        // Cycles null → ASC → DESC → ASC, so once a sort is chosen it never goes back to unsorted.
        priceSortType = when (priceSortType) {
            null -> GoodsPriceSortEnum.ASC
            GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
            GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
        }
        delegate.setPriceSort(priceSortType)
        applyFilters()
    }

    private fun onBrandFilterClick(v: View) {
        val brandListResult = goodsModel.brandList.value
        // The cached brand list is used only when it holds at least one brand. Otherwise a request
        // is made, and onBrandListResult opens the sheet when the result arrives.
        if (brandListResult != null && !brandListResult.data.isNullOrEmpty()) {
            BrandPriceFilterDialog.showBrandPriceFilter(
                this, minPrice, maxPrice, keywords, brandListResult.data
            )
        } else {
            delegate.showProgress(null)
            goodsModel.brandList()
        }
    }

    private fun onSearchFocusChange(v: View, hasFocus: Boolean) {
        // Focusing the search box shows the keyword suggestions, and losing focus hides them.
        delegate.toggleKeywordsFragment(hasFocus)
    }

    private fun onSearchAction(v: TextView, actionId: Int, event: KeyEvent?)
            : Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applyFilters()
            return true
        }

        return false
    }

    private fun onClearSearchClick(etSearch: EditText, v: View) {
        etSearch.setText(null)
        // While suggestions are showing, clearing the text does not search. The search runs later
        // through a keyword tap, the keyboard's search action or the search button.
        if (!delegate.keywordsVisible) {
            applyFilters()
        }
    }

    private fun onSearchClick(v: View) {
        applyFilters()
    }

    override fun onReady() {
        super.onReady()
        delegate.setClickListeners(::onBackClick, R.id.vBack)
        val etSearch = delegate.binding.searchInput
        etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                onSearchFocusChange(v, hasFocus)
            }
        etSearch.addTextChangedListener(SearchTextWatcher(this))
        etSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
        delegate.setClickListeners({ onClearSearchClick(etSearch, it) }, R.id.vClearSearch)
        delegate.setClickListeners(::onSearchClick, R.id.tvSearch)
        // Choosing a type closes the menu, shows the type's label and searches at once with the
        // new type.
        delegate.goodsTypeAdapter.onItemSelected = { filter ->
            delegate.setFilterExpanded(false)
            delegate.binding.typeText.setText(filter.descRes)
            filterType = filter
            applyFilters()
        }
        delegate.setClickListeners(::toggleTypeMenu, R.id.llType)
        delegate.binding.typeList.setOnTouchListener { v, event -> onRecyclerTouch(v, event) }
        delegate.setClickListeners(::togglePriceSort, R.id.llPrice)
        delegate.setClickListeners(::onBrandFilterClick, R.id.llFilter)
        // Picking a suggestion fills the box, moves the cursor to the end and searches.
        delegate.keywordsFragment.keywordClickListener = { text ->
            etSearch.setText(text)
            etSearch.setSelection(text.length)
            triggerSearch()
        }
        goodsModel.brandList.observe(
            this,
            InfoResultObserver(this, Observer<InfoResult<List<Brand>>> { onBrandListResult(it) })
        )
        // A missing "filterType" extra falls back to PLATFORM_RECOMMEND. An incoming brand code
        // becomes the first checked brand in keywords.
        filterType = filterTypeLazy.value ?: GoodsFilterTypeEnum.PLATFORM_RECOMMEND
        brandCode = brandCodeLazy.value
        brandCode?.let { keywords.add(it) }
        delegate.goodsTypeAdapter.setSelectedType(filterType)
        delegate.binding.typeText.setText(filterType.descRes)
        delegate.setPriceSort(priceSortType)
        // This first access adds the list fragment, or picks up a restored one, so it has to come
        // after filterType and brandCode are set.
        val goodsListFragment = goodsListFragmentLazy.value
        if (fromSearchLazy.value) {
            // Posting the call makes focusing wait until the view has been laid out.
            etSearch.post { focusSearchBox(etSearch) }
        }
    }

    fun applyFilters() {
        AppUtils.hideKeyboard(this)
        // Clearing focus also fires the focus listener, which hides the keyword suggestions.
        delegate.binding.searchInput.clearFocus()
        // Brand codes are joined with commas, so ["A1","B2"] becomes "A1,B2" and an empty list
        // becomes "".
        goodsListFragmentLazy.value.filterBy(
            filterType, categoryId, keywords.joinToString(","), minPrice, maxPrice, priceSortType
        )
    }

    override fun onBackPressed() {
        // Back closes the keyword suggestions first. Only a press made while they are hidden
        // finishes the activity.
        if (delegate.keywordsVisible) {
            delegate.toggleKeywordsFragment(false)
            AppUtils.hideKeyboard(this)
            delegate.binding.searchInput.clearFocus()
        } else {
            finish()
        }
    }
}
