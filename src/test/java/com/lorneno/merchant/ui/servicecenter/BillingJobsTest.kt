/*
 * Drives the billing screens under Robolectric against a backend that setUp starts and tearDown
 * stops. Each test opens a screen or a model, runs Host for a while, and then asserts on the texts
 * of visible views or on the codes and states the models return. openQuoteList builds
 * TorreRiaActivity on its quote tab and reaches the list fragment through the filter fragment's
 * child fragments. rowCustomers and texts then read that list's RecyclerView row by row. The
 * warranty test skips the UI: it chains suspend calls in viewModelScope and records each result in
 * order.
 */
package com.lorneno.merchant.ui.servicecenter

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import backend.MerchantBackend
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddTorreRiaRequest
import com.lorneno.merchant.api.OrderRequest
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.ui.servicecenter.torreria.TorreRiaActivity
import com.lorneno.merchant.ui.servicecenter.torreria.detail.TorreRiaDetailActivity
import com.lorneno.merchant.ui.servicecenter.torreria.list.OnlineOrderFilterFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Host

/** Billing: the online quote list (BaseListPage paging, ItemAdapter rows, filter bar), creating a quote, warranty claim states. */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {

    /**
     * Runs before every test, so each test starts with a backend that tearDown stops again
     * afterwards.
     */
    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
    }

    @After
    fun tearDown() = MerchantBackend.stop()

    /** Opens the quote tab of the billing screen; returns the list fragment's view. */
    private fun openQuoteList(): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), TorreRiaActivity::class.java)
            .putExtra("state", BillingTypeEnum.TorreRia)
        val activity = Robolectric.buildActivity(TorreRiaActivity::class.java, intent).setup().get()
        Host.run(2000)
        // single() fails the test unless exactly one OnlineOrderFilterFragment is attached once
        // Host has run, so a screen that is slow to attach its fragments fails here rather than at
        // an assertion.
        val filter = activity.supportFragmentManager.fragments.filterIsInstance<OnlineOrderFilterFragment>().single()
        // The tag picks the online list among the filter fragment's children; !! and requireView
        // throw if that fragment is missing or has no view yet.
        return filter.childFragmentManager.findFragmentByTag("GoodsListFragment-online")!!.requireView()
    }

    /**
     * Collects, depth-first and in child order, the strings of every visible TextView (EditTexts
     * included). A view that is not VISIBLE drops its whole subtree, so a hidden footer or row
     * adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The customers of every row, each row scrolled into sight as a finger would. */
    private fun rowCustomers(list: View): List<String> {
        val rows = list.findViewById<RecyclerView>(R.id.rvOrderList)
        // A RecyclerView only holds view holders for rows that are laid out, so each position is
        // scrolled in and Host is run before the lookup; without that, an off-screen row gives
        // null and the !! throws.
        return (0 until rows.adapter!!.itemCount).flatMap {
            rows.scrollToPosition(it)
            Host.run(100)
            // Only texts with the customer prefix are kept, giving one entry per row in adapter
            // order; the two seeded quotes give a two-element list.
            texts(rows.findViewHolderForAdapterPosition(it)!!.itemView)
        }.filter { it.startsWith("客户：") }
    }

    @Test
    fun quoteListShowsEachRowThroughItsBindingAndStopsAtAShortPage() {
        val list = openQuoteList()

        // seed: 2 quotes; each row's fields are set through its binding class
        assertEquals(listOf("客户：李明", "客户：周先生"), rowCustomers(list))
        // The read-state labels are checked over the whole list, so this passes as long as each
        // label appears in some row.
        assertTrue(texts(list.findViewById<RecyclerView>(R.id.rvOrderList)).containsAll(listOf("未读", "已读")))
        // a page of fewer than 10 records is the last: the footer says so
        assertTrue(texts(list.findViewById<SmartRefreshLayout>(R.id.refreshLayout)).contains("没有更多数据了"))

        // the filter bar's read-state list narrows the list to the unread quotes
        val bar = list.rootView
        // Opens the filter bar's read-state list; rvType is looked up only after the tap, once its
        // rows exist.
        Host.tap(bar.findViewById(R.id.llType))
        val types = bar.findViewById<RecyclerView>(R.id.rvType)
        Host.tap(types.findViewHolderForAdapterPosition(0)!!.itemView) // 未读
        // The narrowed list is read only after this run, so the reload caused by the pick has time
        // to land before rowCustomers scrolls it.
        Host.run(1500)
        assertEquals(listOf("客户：周先生"), rowCustomers(list))
        // The bar's label is expected to show the option that was picked, not its default text.
        assertEquals("未读", bar.findViewById<TextView>(R.id.tvType).text.toString())
    }

    @Test
    fun aCreatedQuoteShowsAtTheTopOfTheOpenList() {
        val list = openQuoteList()
        // A separate SaleManagerModel posts the quote, and the list already on screen is asserted
        // to show it without any tap on the list.
        val model = SaleManagerModel()
        val created = mutableListOf<InfoResult<String>>()
        // observeForever records every result posted to addTorreRiaData, so the one-element
        // assertion also proves that exactly one result arrived.
        model.addTorreRiaData.observeForever { created += it }

        model.addTorreRia(AddTorreRiaRequest("王五", null, "13900000077", "tiktok", "1",
            listOf(OrderRequest("1", "1", 0.0, 0.0, listOf("ATH01-M:2")))))
        Host.run(2500)

        assertEquals(listOf("200"), created.map { it.code })
        // The new quote is expected first, ahead of the two seeded rows, whose order stays the
        // same.
        assertEquals(listOf("客户：王五", "客户：李明", "客户：周先生"), rowCustomers(list))

        // its row opens its detail, which names where the customer came from
        val rows = list.findViewById<RecyclerView>(R.id.rvOrderList)
        rows.scrollToPosition(0)
        Host.run(100)
        // The tap only records the started intent. The detail activity is then built by hand from
        // nextStartedActivity, so it gets whatever extras the row put on it.
        Host.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val detail = Robolectric.buildActivity(TorreRiaDetailActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        Host.run(1500)
        // The "tiktok" source sent in the request is expected to come back in the detail as its
        // displayed source label.
        assertTrue(texts(detail.window.decorView).contains("客户来源：抖音"))
    }

    @Test
    fun warrantyClaimApplyAndCancelChangeItsStateAndAWithdrawnClaimCantBeCancelled() {
        val model = SanBaoModel()
        val steps = mutableListOf<String>()
        // All the calls run one after another in a single coroutine, so each sees the state the
        // previous one left. Apply moves SB1 to agent_review, cancel moves it to
        // retailer_withdrawal, and the second cancel is refused.
        model.viewModelScope.launch {
            steps += "apply " + model.apply("SB1").code
            steps += model.detail("SB1").data?.state.orEmpty()
            steps += "cancel " + model.cancel("SB1").code
            steps += model.detail("SB1").data?.state.orEmpty()
            // The refusal is recorded by its message, not its code, because the server's reason is
            // what the assertion checks.
            steps += model.cancel("SB1").msg
        }
        // Nothing awaits the coroutine. steps is complete only if the whole chain finishes within
        // this run; otherwise the list comes up short.
        Host.run(3000)

        assertEquals(listOf("apply 200", "agent_review", "cancel 200", "retailer_withdrawal", "三包单当前状态不能撤销"), steps)
    }
}
