/*
 * Keeps the goods list screen's view binding and switches what that screen shows: whether the
 * category filter list is open, which price sort arrow is highlighted, whether the keyword history
 * fragment is shown, and whether the clear icon and search text are visible. The binding and the
 * fragment are looked up lazily on first use. handleIntent then puts the screen into its starting
 * state. priceSort and keywordsVisible record the last values set, so callers can read the current
 * state back.
 */
package com.lorneno.merchant.ui.goods

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.GoodsActivityBinding
import app.goods.touch.GoodsFilterTypeAdapter
import app.ui.base.BaseSimplePage
import com.lorneno.merchant.R
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.ui.goods.history.KeywordsFragment

class GoodsDelegate : BaseSimplePage() {
    // Reuses the binding cached on the page, otherwise binds the first child of the content view
    val binding: GoodsActivityBinding by lazy {
        // The static bind(View) method is found by reflection and called with a null receiver.
        // When this is first read, the content view must already hold the inflated goods_activity
        // layout as its first child.
        pendingData as GoodsActivityBinding?
            ?: (GoodsActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, contentView.getChildAt(0)) as GoodsActivityBinding).also { pendingData = it }
    }
    val keywordsFragment by lazy {
        // The hosting activity must be a GoodsActivity whose layout contains fragmentKeywords, or
        // the cast throws; the first read happens in toggleKeywordsFragment from handleIntent.
        getActivity<GoodsActivity>().supportFragmentManager.findFragmentById(R.id.fragmentKeywords) as KeywordsFragment
    }
    val goodsTypeAdapter by lazy {
        // The adapter attaches itself to typeList with a LinearLayoutManager on first access, so
        // typeList has no adapter until goodsTypeAdapter is read.
        GoodsFilterTypeAdapter(getActivity()).apply {
            binding.typeList.layoutManager = LinearLayoutManager(context)
            binding.typeList.adapter = this
        }
    }

    /**
     * Holds the last value passed to toggleKeywordsFragment.
     */
    var keywordsVisible: Boolean = false
    var priceSort: GoodsPriceSortEnum? = null
        /**
         * The setter is private, so only setPriceSort changes this value, which keeps the field
         * and the arrow icons in step.
         */
        private set


    // 分类显示状态
    fun setFilterExpanded(expanded: Boolean) {
        binding.typeList.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.typeIcon.setImageResource(
            if (expanded) R.drawable.goods_list_filter_arrow_up
            else R.drawable.goods_list_filter_arrow_down
        )
    }

    // 价格排序
    fun setPriceSort(sort: GoodsPriceSortEnum?) {
        priceSort = sort
        // ASC darkens the up arrow and greys the down arrow, DESC does the opposite, and null (no
        // sort) shows both arrows dark.
        when (sort) {
            GoodsPriceSortEnum.ASC -> {
                binding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down_gray)
            }
            GoodsPriceSortEnum.DESC -> {
                binding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up_gray)
                binding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
            null -> {
                binding.priceUpIcon.setImageResource(R.drawable.goods_list_filter_arrow_up)
                binding.priceDownIcon.setImageResource(R.drawable.goods_list_filter_arrow_down)
            }
        }
    }

    fun toggleKeywordsFragment(visible: Boolean) {
        keywordsVisible = visible
        val fragmentManager = getActivity<GoodsActivity>().supportFragmentManager
        // show and hide keep the fragment instance and its state and only change its visibility;
        // commit schedules the transaction rather than running it at once.
        fragmentManager.beginTransaction()
            .apply {
                if (visible) {
                    show(keywordsFragment)
                } else {
                    hide(keywordsFragment)
                }
            }
            .commit()
    }


    // 其他状态
    fun setEmptyState(empty: Boolean) {
        // Both views always change together; passing false hides the clear icon and the search
        // text.
        binding.clearSearchIcon.visibility = if (empty) View.VISIBLE else View.GONE
        binding.searchText.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        // The order matters because the status-bar padding and style must be applied before the
        // page is shown. The page always starts with the keyword history hidden and the clear icon
        // and search text gone.
        adjustTopPadding(binding.searchLayout)
        setStatusBarStyle(getActivity())
        toggleKeywordsFragment(false)
        setEmptyState(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.goods_activity
    }
}
