/*
 * Runs a goods promotion screen with a search field, product-type and material-type dropdowns, and
 * a list fragment below them. Every search action, clear and dropdown pick ends in applyFilters,
 * which copies searchKeyword, productType and materialType into the fragment and asks it to load.
 * The two dropdowns exclude each other: opening one closes the other, and a pick or a plain tap on
 * an open list closes it.
 */
package com.lorneno.merchant.ui.servicecenter.marketing

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.util2.AppUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.model.MaterialTypeEnum
import com.lorneno.merchant.model.ProductTypeEnum
import com.lorneno.merchant.ui.servicecenter.marketing.list.MarketingExtensionListFragment

class MarketingExtensionActivity : BaseActivity<MarketingExtensionDelegate>() {
    /**
     * Reuses a restored list fragment or adds one to flGoodsListFragment on first access; onReady reads it once so the
     * fragment exists before any filter is applied.
     */
    private val goodsListFragment by lazy {
        (supportFragmentManager.findFragmentByTag("MarketingExtensionListFragment") as? MarketingExtensionListFragment)
            ?: MarketingExtensionListFragment().apply fragment@{
            supportFragmentManager.beginTransaction().apply {
                add(R.id.flGoodsListFragment, this@fragment, "MarketingExtensionListFragment")
                commit()
            }
        }
    }

    /**
     * applyFilters passes this value rather than the search field's text; this class never assigns
     * it.
     */
    var searchKeyword: String? = null
    /**
     * Both types start at All and change only through their adapter's selection callback.
     */
    var productType = ProductTypeEnum.All
    var materialType = MaterialTypeEnum.All
    override fun onReady() {
        super.onReady()

        viewDelegate.viewBinding.etSearch.run {
            addTextChangedListener(MarketingSearchTextWatcher(this@MarketingExtensionActivity))
            setOnEditorActionListener(::onSearchEditorAction)
        }
        viewDelegate.setClickListeners({ onClearSearchClick(viewDelegate.viewBinding.etSearch, it)},
            R.id.vClearSearch)
        viewDelegate.setClickListeners(::onSearchClick,
            R.id.tvSearch)
        // The field is set before applyFilters because applyFilters reads the field, not the type
        // passed here; the dropdown closes and its label shows type.desc first.
        viewDelegate.productTypeAdapter.onTypeSelected = { type ->
            viewDelegate.setProductListVisible(false)
            viewDelegate.viewBinding.productText.text = type.desc
            productType = type
            applyFilters()
        }
        viewDelegate.setClickListeners(::onProductFilterClick,
            R.id.llProduct
        )
        viewDelegate.viewBinding.typeList.setOnTouchListener { v, event -> onProductListTouch(v, event) }

        viewDelegate.materialTypeAdapter.onTypeSelected = { type ->
            viewDelegate.setMaterialListVisible(false)
            viewDelegate.viewBinding.materialText.text = type.desc
            materialType = type
            applyFilters()
        }
        viewDelegate.setClickListeners(::onMaterialFilterClick,
            R.id.llMaterial
        )
        viewDelegate.viewBinding.materialTypeList.setOnTouchListener { v, event -> onMaterialListTouch(v, event) }

        // Create and attach the list fragment
        goodsListFragment

    }

    /**
     * Hides the keyboard and drops focus from the search field. The fragment's keyword,
     * productType and materialType are set before loadNext(true), so anything it reads from them
     * already holds the new values, and showLoading puts up the loading view first.
     */
    fun applyFilters() {
        AppUtils.hideKeyboard(this)
        viewDelegate.viewBinding.etSearch.clearFocus()
        goodsListFragment.apply {
            keyword = searchKeyword
            productType = this@MarketingExtensionActivity.productType
            materialType = this@MarketingExtensionActivity.materialType
            delegate.showLoading()
            pageWrapper.loadNext(true)
        }
    }

    override fun getDelegateClass(): Class<MarketingExtensionDelegate> {
        return MarketingExtensionDelegate::class.java
    }

    private fun onProductFilterClick(v: View) {
        // Toggles: an open product list closes, a closed one opens; the material list is always
        // closed, so at most one dropdown is open after this click.
        viewDelegate.setProductListVisible(viewDelegate.viewBinding.typeList.visibility != View.VISIBLE)
        viewDelegate.setMaterialListVisible(false)
    }

    /**
     * Closes the product dropdown when a tap, not a scroll, ends on the list; returning false lets the item
     * click still happen.
     */
    fun onProductListTouch(v: View, event: MotionEvent): Boolean {
        if (v is RecyclerView && event.action == MotionEvent.ACTION_UP && v.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            viewDelegate.setProductListVisible(false)
        }
        return false
    }

    private fun onMaterialFilterClick(v: View) {
        // Mirrors the product toggle: opens or closes the material list and always closes the
        // product list.
        viewDelegate.setMaterialListVisible(viewDelegate.viewBinding.materialTypeList.visibility != View.VISIBLE)
        viewDelegate.setProductListVisible(false)
    }

    fun onMaterialListTouch(v: View, event: MotionEvent): Boolean {
        // An ACTION_UP while the list is SCROLL_STATE_IDLE counts as a tap and closes the list; an
        // up that ends a drag sees another scroll state and leaves it open. Returning false keeps
        // the item click.
        if (v is RecyclerView && event.action == MotionEvent.ACTION_UP && v.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            viewDelegate.setMaterialListVisible(false)
        }
        return false
    }

    /**
     * Consumes only the keyboard's search action, which runs applyFilters; other actions return
     * false.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applyFilters()
            return true
        }
        return false
    }

    private fun onClearSearchClick(etSearch: EditText, v: View) {
        // 清空输入框
        etSearch.setText(null)
        applyFilters()
    }

    private fun onSearchClick(v: View) {
        applyFilters()
    }
}
