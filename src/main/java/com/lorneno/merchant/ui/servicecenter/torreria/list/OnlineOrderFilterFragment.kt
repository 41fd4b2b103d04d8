/*
 * Hosts a filter bar above a child online-order list and pushes the chosen filters into it.
 * onReady wires a read-type dropdown, a price sort toggle and a start/end date panel. Each
 * committed choice calls refreshList, which copies readTypeEnum, the dates and the sort fields
 * onto the child and asks it for a fresh first page. The filter state lives here, and the child
 * sees it only on refresh. Opening the type list hides the date panel and vice versa.
 */
package com.lorneno.merchant.ui.servicecenter.torreria.list

import android.os.Bundle
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorneno.merchant.R
import app.ui.base.BaseFragment
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.model.ReadTypeEnum
import app.util.DateUtils

class OnlineOrderFilterFragment : BaseFragment<TorreRiaFilterDelegate>() {
    private val billingTypeEnum by lazy {
        // A missing or null argument makes this cast throw on first access.
        requireArguments().getSerializable("billingTypeEnum") as BillingTypeEnum
    }

    /**
     * Null means that filter is not applied; sortField and sortType are set only by the price
     * toggle.
     */
    var sortField: String? = null
    var sortType: Int? = null
    var priceSortEnum: GoodsPriceSortEnum? = null
    var readTypeEnum: ReadTypeEnum? = null
    var startDate: String? = null
    var endDate: String? = null

    /**
     * First access reuses a restored child list fragment or else creates it and commits it into
     * frameLayout, so touching this property has a side effect and must happen only once per view.
     */
    private val goodsListFragment by lazy {
        // Read once here so the new child receives this fragment's enum through its own arguments.
        val billingTypeEnum = billingTypeEnum
        // The tag lookup reuses a child the manager restored after recreation instead of adding a
        // duplicate.
        childFragmentManager.findFragmentByTag("GoodsListFragment-online") as? OnlineOrderListFragment ?: OnlineOrderListFragment().apply {
            val args = Bundle()
            args.putSerializable("billingTypeEnum", billingTypeEnum)
            arguments = args
            val fm = this@OnlineOrderFilterFragment.childFragmentManager
            // commit is asynchronous, so the child is attached on a later pass rather than
            // immediately.
            fm.beginTransaction().add(R.id.frameLayout, this, "GoodsListFragment-online")
                     .commit()
        }
    }

    override fun onReady() {
        super.onReady()

        delegate.updateSortArrows(priceSortEnum)

        // 读取类型筛选
        delegate.readTypeAdapter.apply {
            // Choosing a read type closes the dropdown, shows its label, stores the choice and
            // reloads right away.
            selectionListener={
                delegate.setListVisible(false)
                delegate.viewBinding.typeLabel.setText(it.state)
                readTypeEnum = it
                refreshList()
            }
        }

        // 类型
        delegate.setClickListeners({
            val visible = delegate.viewBinding.typeList.isVisible
            delegate.setListVisible(!visible)
            // The date panel is always hidden when the type list is toggled, so only one is open
            // at a time.
            delegate.setDateFilterVisible(false)
        }, R.id.llType)
        // Returning false lets the list still handle the touch; a release after a tap, not a scroll, hides it.
        delegate.viewBinding.typeList.setOnTouchListener { view, event ->
            if (view is RecyclerView && event.action == MotionEvent.ACTION_UP && view.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                delegate.setListVisible(false)
            }
            false
        }

        //价格排序
        delegate.setClickListeners({
            // Cycles null -> ASC -> DESC -> ASC; it never returns to null, so this control cannot
            // clear price sorting.
            priceSortEnum = when (priceSortEnum) {
                null -> GoodsPriceSortEnum.ASC
                GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
                GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
            }
            delegate.updateSortArrows(priceSortEnum)

            // The sort field is fixed to the receivable amount; only the direction comes from the
            // enum.
            sortField = "receivable_amount"
            sortType = priceSortEnum?.type
            refreshList()
        }, R.id.llPrice)

        // 日期选择
        delegate.setClickListeners({
            delegate.setListVisible(false)
            val visible = delegate.viewBinding.dateFilterLayout.isVisible
            delegate.setDateFilterVisible(!visible)
        }, R.id.llDateFilter)
        // An ACTION_UP delivered to the panel itself closes it, and returning false leaves normal
        // touch handling intact.
        delegate.viewBinding.dateFilterLayout.setOnTouchListener { view, event ->
            if (view is LinearLayout && event.action == MotionEvent.ACTION_UP) {
                delegate.setDateFilterVisible(false)
            }
            false
        }

        delegate.setClickListeners({
            activity?.let { activity ->
                delegate.showTimePicker(activity) { date, _ ->
                    startDate = DateUtils.formatDate(date, "yyyy-MM-dd")
                    delegate.viewBinding.startDate.text = startDate
                }
            }
        }, R.id.tvStartDate)
        delegate.setClickListeners({
            activity?.let { activity ->
                delegate.showTimePicker(activity) { date, _ ->
                    endDate = DateUtils.formatDate(date, "yyyy-MM-dd")
                    delegate.viewBinding.endDate.text = endDate
                }
            }
        }, R.id.tvEndDate)
        delegate.setClickListeners({
            // Reset clears both dates, hides the panel and reloads at once.
            startDate = null
            endDate = null
            delegate.viewBinding.startDate.text = ""
            delegate.viewBinding.endDate.text = ""
            delegate.setDateFilterVisible(false)
            refreshList()
        }, R.id.tvDateReset)
        delegate.setClickListeners({
            // Confirm reloads with whatever dates are set, even if only one or neither was picked.
            refreshList()
            delegate.setDateFilterVisible(false)
        }, R.id.tvDateConfirm)

        // Reading the property forces the child list to be found or created during setup.
        goodsListFragment
    }

    /**
     * Always nulls minAmount and maxAmount, so this screen never filters by amount; readType is
     * null until a type is chosen.
     */
    fun refreshList() {
        goodsListFragment.apply {
            this.readType = readTypeEnum?.type
            this.minAmount = null
            this.maxAmount = null
            this.startDate = this@OnlineOrderFilterFragment.startDate
            this.endDate = this@OnlineOrderFilterFragment.endDate
            this.sortField = this@OnlineOrderFilterFragment.sortField
            this.sortType = this@OnlineOrderFilterFragment.sortType
            loadFirstPage()
        }
    }

    override fun getDelegateClass(): Class<TorreRiaFilterDelegate> {
        return TorreRiaFilterDelegate::class.java
    }
}
