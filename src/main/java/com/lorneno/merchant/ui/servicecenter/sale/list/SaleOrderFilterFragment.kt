/*
 * Puts a filter bar above a child sale order list. The bar has three controls: an order type
 * dropdown, a price sort toggle and a date range panel. Three enums from the arguments, written by
 * newInstance, are passed on unchanged to the child SaleOrderListFragment. The filter values live
 * in private fields and reach the child only through refreshList, which runs on a price click, a
 * date confirm or a date reset. Opening either dropdown closes the other.
 */
package com.lorneno.merchant.ui.servicecenter.sale.list

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import app.util.DateUtils
import com.lorneno.merchant.R
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.GoodsPriceSortEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.OrderFollowTypeEnum

class SaleOrderFilterFragment : BaseFragment<SaleOrderFilterDelegate>() {
    /**
     * requireArguments throws if no arguments are set, and each cast throws if its key is missing
     * or holds another type.
     */
    private val billingType by lazy { requireArguments().getSerializable("billingTypeEnum") as BillingTypeEnum }
    private val orderFollowType by lazy { requireArguments().getSerializable("orderFollowTypeEnum") as OrderFollowTypeEnum }
    private val orderFollowEntry by lazy { requireArguments().getSerializable("orderFollowEntryEnum") as OrderFollowEntryEnum }
    /**
     * The first access reuses a restored list fragment or else creates it and commits it into
     * frameLayout. It is touched at the end of dispatchCreate, and refreshList would create it too
     * if it ran earlier.
     */
    private val listFragment by lazy {
        (childFragmentManager.findFragmentByTag("SaleOrderListFragment-sale") as? SaleOrderListFragment)?.let { return@lazy it }
        val type = billingType
        val enum = orderFollowType
        val followEntry = orderFollowEntry
        // The child gets the same three enums under the same keys that this fragment reads.
        val fragment = SaleOrderListFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("billingTypeEnum", type)
            putSerializable("orderFollowTypeEnum", enum)
            putSerializable("orderFollowEntryEnum", followEntry)
        }
        // The transaction is committed, not run at once, so the returned fragment is attached to
        // frameLayout later.
        childFragmentManager.beginTransaction()
            .add(R.id.frameLayout, fragment, "SaleOrderListFragment-sale")
            .commit()
        fragment
    }
    /**
     * startDate and endDate are yyyy-MM-dd strings from the picker; null means that bound is open.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var sortField: String? = null
    private var sortType: Int? = null
    /**
     * priceSort is null until the first price click; after that it only alternates between ASC and
     * DESC.
     */
    private var priceSort: GoodsPriceSortEnum? = null

    override fun dispatchCreate() {
        super.dispatchCreate()
        // priceSort is still null here on first create, so both arrows are drawn dark.
        delegate.updatePriceSortArrows(priceSort)

        // Selecting an order type triggers no further action here
        delegate.orderTypeAdapter.typeChangeListener = { checkedFilterType: OrderFollowTypeEnum ->
        }
        delegate.setClickListeners({
            onTypeClick(it)
        }, R.id.llType)
        // Returning false leaves the touch unconsumed, so the list still scrolls and its items
        // still get clicks; an ACTION_UP that ends a tap, not a scroll, closes the panel.
        delegate.binding.typeList.setOnTouchListener { view, event ->
            if (view is RecyclerView && event.action == MotionEvent.ACTION_UP && view.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                delegate.setTypeFilterVisible(false)
            }
            false
        }
        delegate.setClickListeners({
            onPriceClick(it)
        }, R.id.llPrice)
        delegate.setClickListeners({
            onDateFilterClick(it)
        }, R.id.llDateFilter)
        // A ViewGroup's touch listener fires only for touches that no child took, so a tap on the
        // panel's backdrop closes it. Returning false keeps the panel's own handling.
        delegate.binding.layoutDateFilter.setOnTouchListener { view, event ->
            if (view is LinearLayout && event.action == MotionEvent.ACTION_UP) {
                delegate.setDateFilterVisible(false)
            }
            false
        }
        delegate.setClickListeners({
            onStartDateClick(it)
        }, R.id.tvStartDate)
        delegate.setClickListeners({
            onEndDateClick(it)
        }, R.id.tvEndDate)
        delegate.setClickListeners({
            onDateReset(it)
        }, R.id.tvDateReset)
        delegate.setClickListeners({
            onDateConfirm(it)
        }, R.id.tvDateConfirm)
        // Reading listFragment finds the restored child by its tag or creates and commits a new
        // one.
        listFragment
    }

    fun onTypeClick(v: View?) {
        // Any state other than VISIBLE counts as closed, so the click opens the list; the date
        // panel is then closed so only one dropdown shows.
        val newState = delegate.binding.typeList.visibility != View.VISIBLE
        delegate.setTypeFilterVisible(newState)
        delegate.setDateFilterVisible(false)
    }

    fun onPriceClick(v: View?) {
        // Successive clicks go null → ASC → DESC → ASC.
        priceSort = when (priceSort) {
            GoodsPriceSortEnum.ASC -> GoodsPriceSortEnum.DESC
            GoodsPriceSortEnum.DESC -> GoodsPriceSortEnum.ASC
            null -> GoodsPriceSortEnum.ASC
        }
        delegate.updatePriceSortArrows(priceSort)

        // The sort column is fixed; sortType comes from the enum's type value, and the list
        // reloads at once.
        sortField = "wo.pay_amount"
        sortType = priceSort?.type
        refreshList()
    }

    fun onDateFilterClick(v: View?) {
        // The type list is closed before the date panel is toggled, which mirrors onTypeClick.
        delegate.setTypeFilterVisible(false)
        val newState = delegate.binding.layoutDateFilter.visibility != View.VISIBLE
        delegate.setDateFilterVisible(newState)
    }

    fun onStartDateClick(v: View?) {
        activity?.apply {
            // The picked date is formatted and shown, but the list does not reload until
            // tvDateConfirm is clicked.
            delegate.showTimePicker(this) { date, _ ->
                val str = DateUtils.formatDate(date, "yyyy-MM-dd")
                startDate = str
                delegate.binding.tvStartDate.text = str
            }
        }
    }

    fun onEndDateClick(v: View?) {
        activity?.apply {
            delegate.showTimePicker(this) { date, _ ->
                val str = DateUtils.formatDate(date, "yyyy-MM-dd")
                endDate = str
                delegate.binding.tvEndDate.text = str
            }
        }
    }

    fun onDateReset(v: View?) {
        // Both bounds are cleared and the list reloads at once, unlike picking a date.
        startDate = null
        endDate = null
        delegate.binding.tvStartDate.text = ""
        delegate.binding.tvEndDate.text = ""
        delegate.setDateFilterVisible(false)
        refreshList()
    }

    fun onDateConfirm(v: View?) {
        // The list reloads with the current dates and sort values even if nothing changed since
        // the last load.
        refreshList()
        delegate.setDateFilterVisible(false)
    }

    fun refreshList() {
        // Reading listFragment here creates and commits the child if dispatchCreate has not done
        // so yet.
        val listFragment = listFragment
        val startDate = startDate
        val endDate = endDate
        val sortField = sortField
        val sortType = sortType
        // The price bounds are always cleared on each refresh.
        listFragment.minPrice = null
        listFragment.maxPrice = null
        listFragment.startDate = startDate
        listFragment.endDate = endDate
        listFragment.keyword = sortField
        listFragment.pageSize = sortType
        listFragment.refreshList()
    }

    override fun getDelegateClass(): Class<SaleOrderFilterDelegate> = SaleOrderFilterDelegate::class.java

    companion object {
        @JvmStatic
        fun newInstance(billingTypeEnum: BillingTypeEnum, orderFollowTypeEnum: OrderFollowTypeEnum, orderFollowEntryEnum: OrderFollowEntryEnum): SaleOrderFilterFragment {
            val fragment = SaleOrderFilterFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("billingTypeEnum", billingTypeEnum)
                putSerializable("orderFollowTypeEnum", orderFollowTypeEnum)
                putSerializable("orderFollowEntryEnum", orderFollowEntryEnum)
            }
            return fragment
        }
    }
}
