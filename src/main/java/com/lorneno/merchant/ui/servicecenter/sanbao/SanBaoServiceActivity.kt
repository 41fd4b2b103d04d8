/*
 * Hosts the three-package service list and turns the screen's filter bar into list queries. A
 * state dropdown and a price-sort toggle each update the activity's fields and then call
 * applyFilters, which passes sortField, sortType and stateFilter to the list fragment. The
 * fragment is added lazily, or found again by its tag.
 */
package com.lorneno.merchant.ui.servicecenter.sanbao

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import com.lorneno.merchant.R
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.model.SanBaoStateEnum
import com.lorneno.merchant.ui.servicecenter.sanbao.list.ThreeBaoServiceListFragment

class SanBaoServiceActivity : BaseActivity<SanBaoServiceDelegate>() {

    var sortField: String? = null
    var sortType: Int? = null
    var priceSort: GoodsPriceSortEnum? = null
    var stateFilter: SanBaoStateEnum? = null

    override fun getDelegateClass(): Class<SanBaoServiceDelegate> {
        return SanBaoServiceDelegate::class.java
    }

    override fun onReady() {
        super.onReady()
        delegate.setPriceSortIndicator(priceSort)
        // Choosing a state closes the dropdown, shows the state's text and reloads with it.
        delegate.typeAdapter.typeChangeListener = {
            delegate.setFilterVisible(false)
            delegate.binding.typeText.text = it.desc
            stateFilter = it
            applyFilters()
        }
        delegate.setClickListeners(View.OnClickListener {
            // Flips the dropdown open or closed based on its current visibility.
            delegate.setFilterVisible(!(delegate.binding.typeList.visibility == View.VISIBLE))
        }, R.id.llType)
        // onListTouched returns false, so the list still gets the touch for scrolling and item
        // clicks.
        delegate.binding.typeList.setOnTouchListener { v, event -> onListTouched(v, event) }
        delegate.setClickListeners(View.OnClickListener {
            // Cycles null to ASC, ASC to DESC and DESC back to ASC, so once it is pressed the sort
            // never returns to null.
            val newPriceSort = when (priceSort) {
                null -> GoodsPriceSortEnum.ASC
                GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
                GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
            }
            priceSort = newPriceSort
            delegate.setPriceSortIndicator(newPriceSort)
            sortField = "create_time"
            sortType = priceSort?.type
            applyFilters()
        }, R.id.llPrice)
        // Touching the lazy property adds the list fragment to the layout
        threeBaoListFragment
    }

    /**
     * Reuses the fragment that the fragment manager restored under the tag, so no second copy is
     * stacked in the frame.
     */
    private val threeBaoListFragment: ThreeBaoServiceListFragment by lazy {
        val restored = supportFragmentManager.findFragmentByTag("ThreeBaoServiceListFragment") as? ThreeBaoServiceListFragment
        if (restored != null) return@lazy restored
        val fragment = ThreeBaoServiceListFragment()
        fragment.arguments = Bundle()
        supportFragmentManager
            .beginTransaction()
            .add(R.id.frameLayout, fragment, "ThreeBaoServiceListFragment")
            .commit()
        fragment
    }

    fun onListTouched(v: View, event: MotionEvent): Boolean {
        // Only a lifted finger on a list that isn't scrolling closes the dropdown, so a scroll
        // gesture leaves it open.
        if (v is RecyclerView && event.action == MotionEvent.ACTION_UP && v.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            delegate.setFilterVisible(false)
        }
        return false
    }

    /**
     * Reading the lazy property here also creates the fragment if onReady has not run yet.
     */
    fun applyFilters() {
        threeBaoListFragment.loadFilters(sortField, sortType, stateFilter)
    }
}
