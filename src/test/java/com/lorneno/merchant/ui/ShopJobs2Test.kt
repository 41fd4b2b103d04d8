/*
 * Exercises the goods list and search screen, the keyword history, the category catalogues, the
 * order detail with its parcel trace, and the Home tab under Robolectric. Each test runs signed in
 * against the local test backend, whose seed data supplies the ids, labels and counts asserted.
 * Most tests start MainTabActivity or GoodsActivity, let queued work run through Host.run, tap
 * views, then read adapters, view bindings or started intents. Results the server keeps, such as
 * cart contents and order state, are read back through a fresh CartModel or OrderModel call rather
 * than from the screen alone.
 */
package com.lorneno.merchant.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.keyword.DatabaseHolder
import app.home.discount.DiscountGoodsAdapter
import backend.MerchantBackend
import category.list.CategoryMultipleFragment
import com.lorneno.merchant.R
import com.lorneno.merchant.api.Brand
import com.lorneno.merchant.api.Goods
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.CartModel
import com.lorneno.merchant.model.OrderModel
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import com.lorneno.merchant.ui.category.car.CategoryCarFragment
import com.lorneno.merchant.ui.category.equ.CategoryEquFragment
import com.lorneno.merchant.ui.goods.GoodsActivity
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import com.lorneno.merchant.ui.goods.list.GoodsListFragment
import com.lorneno.merchant.ui.home.HomeFragment
import com.lorneno.merchant.ui.order.detail.OrderDetailActivity
import com.lorneno.merchant.ui.order.detail.widget.OrderDetailWaitReceiveView
import com.lorneno.merchant.ui.order.logistics.LogisticsActivity
import com.lorneno.merchant.ui.tab.MainTabActivity
import com.lorneno.merchant.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Host

/** Shop: goods search and list, keyword history, the category catalogue, receipt and trace, the Home tab. */
@RunWith(RobolectricTestRunner::class)
class ShopJobs2Test {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        Host.signIn(PHONE)
        // Fails setUp at once if sign-in left no token, so a failed sign-in is not mistaken for a
        // failing screen.
        assertNotNull(LocalStorage.getString("key_token"))
        // The keyword history is an app database that outlives the per-test app.
        Thread { DatabaseHolder.database.clearAllTables() }.apply { start(); join() }
    }

    @After
    fun tearDown() = MerchantBackend.stop()

    @Test
    fun goodsListFiltersByTypeSortsByPriceAndOpensTheTappedRow() {
        val goods = Robolectric.buildActivity(GoodsActivity::class.java, Intent()).setup().get()
        Host.run(1500)
        val list = goods.supportFragmentManager.findFragmentByTag("GoodsListFragment") as GoodsListFragment
        val rv = list.delegate.viewBinding.goodsList
        // Platform recommend: newest first.
        assertEquals(6, rv.adapter!!.itemCount)
        assertEquals("风驰 前刹车片", names(rv).first())

        Host.tap(goods.window.decorView.findViewById(R.id.llType))
        Host.run(300)
        // Position 3 in the type list is the type labelled 会员商品, as the next check confirms.
        Host.tap(goods.delegate.binding.typeList.findViewHolderForAdapterPosition(3)!!.itemView)
        Host.run(1500)
        assertEquals("会员商品", goods.window.decorView.findViewById<TextView>(R.id.tvType).text.toString())
        Host.tap(goods.window.decorView.findViewById(R.id.llPrice))
        Host.run(1500)
        // With the type filter still applied, the price sort shows only these three goods, in this
        // order.
        assertEquals(listOf("风驰 前刹车片", "安途 全盔 AT-H01", "行云 XY-150T 踏板车"), names(rv))

        // Row 1 of the sorted list is the goods with id G3, so the detail intent must carry that
        // id.
        Host.tap(rv.findViewHolderForAdapterPosition(1)!!.itemView)
        val opened = started()
        assertEquals(GoodsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("G3", opened.getStringExtra("goodsId"))
    }

    @Test
    fun searchedKeywordIsSavedAndTappingItSearchesAgain() {
        val goods = Robolectric.buildActivity(GoodsActivity::class.java, Intent()).setup().get()
        Host.run(1500)
        val list = goods.supportFragmentManager.findFragmentByTag("GoodsListFragment") as GoodsListFragment
        val search = goods.window.decorView.findViewById<EditText>(R.id.etSearch)
        search.setText("不存在的商品")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1500)
        // No result: the empty view, and the keyword is not kept.
        assertEquals("暂无数据", list.requireView().findViewById<TextView>(R.id.tv_empty).text.toString())
        search.setText("全盔")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1500)
        assertEquals(listOf("安途 全盔 AT-H01"), names(list.delegate.viewBinding.goodsList))

        // Clearing the text and tapping the field brings up the keywords fragment with the stored
        // history.
        search.setText(null)
        Host.tap(search)
        Host.run(1000)
        val chips = goods.delegate.keywordsFragment.delegate.binding.flowLayout
        assertTrue(goods.delegate.keywordsFragment.isVisible)
        // One chip only: the search with no hits was not stored, while the one that found goods
        // was.
        assertEquals(1, chips.childCount)
        assertEquals("全盔", (chips.getChildAt(0) as TextView).text.toString())
        Host.tap(chips.getChildAt(0))
        Host.run(1500)
        // Tapping a chip puts its keyword back in the search box and runs the search again, giving
        // the same single result.
        assertEquals("全盔", search.text.toString())
        assertEquals(listOf("安途 全盔 AT-H01"), names(list.delegate.viewBinding.goodsList))
    }

    @Test
    fun categoryCarCatalogueListsTheFirstBrandAndFiltersByDisplacement() {
        val car = categoryTab().childFragmentManager.fragments.filterIsInstance<CategoryCarFragment>().single()
        // Each catalogue tab holds its goods list under its own tag, here the Car one.
        val list = car.childFragmentManager.findFragmentByTag("CategoryGoodsListFragment-Car") as CategoryGoodsListFragment
        // Brand 行云 is selected first, so sorting by price lists only its vehicle.
        Host.tap(car.requireView().findViewById(R.id.llPrice))
        Host.run(1500)
        assertEquals(listOf("行云 XY-150T 踏板车"), list.delegate.goodsListAdapter.items!!.map { (it as Goods).goodsName })

        Host.tap(car.requireView().findViewById(R.id.llFilter))
        Host.run(1000)
        val vb = car.delegate.viewBinding
        assertTrue(vb.filterLayout.isShown)
        // Filter row 1 is the 251cc~400cc range, as filterText shows after confirming. The first
        // brand has nothing in that range, so the list falls back to its empty view.
        Host.tap(vb.rvFilter.findViewHolderForAdapterPosition(1)!!.itemView)
        Host.tap(car.requireView().findViewById(R.id.tvFilterConfirm))
        Host.run(1500)
        assertEquals("251cc~400cc", vb.filterText.text.toString())
        assertEquals("暂无数据", list.requireView().findViewById<TextView>(R.id.tv_empty).text.toString())
    }

    @Test
    fun catalogueRowPlusPutsTheChosenSizeInTheCart() {
        val catalogues = categoryTab()
        // Tab 2 switches to CategoryEquFragment, which single then requires to exist exactly once.
        Host.tap(catalogues.viewDelegate.viewBinding.tabLayout.getTabAt(2)!!.view)
        Host.run(1500)
        val equ = catalogues.childFragmentManager.fragments.filterIsInstance<CategoryEquFragment>().single()
        val list = equ.childFragmentManager.findFragmentByTag("CategoryGoodsListFragment-Equ") as CategoryGoodsListFragment
        val row = list.delegate.viewBinding.rvGoodsList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("安途 全盔 AT-H01", row.findViewById<TextView>(R.id.tvGoodsName).text.toString())
        // The row's plus opens attributeDialog to choose a spec, rather than adding to the cart at
        // once.
        Host.tap(row.findViewById(R.id.ivPlus))
        Host.run(1000)
        val dialog = list.delegate.attributeDialog!!.requireDialog().window!!.decorView
        // The size chip is found by its text anywhere in the dialog's view tree.
        Host.tap(all(dialog).first { it is TextView && it.text.toString() == "L码" })
        // The amount starts at 0 for the chosen spec; one plus raises it to 1 once the server
        // answers.
        assertEquals("0", dialog.findViewById<TextView>(R.id.tv_amount).text.toString())
        Host.tap(dialog.findViewById(R.id.iv_plus))
        Host.run(1500)
        assertEquals("1", dialog.findViewById<TextView>(R.id.tv_amount).text.toString())
        // A fresh CartModel asks the server for page 1 with 10 rows, so the check reads what the
        // server stored, not what the dialog shows.
        val cart = CartModel()
        cart.cartList(1, 10)
        Host.run(500)
        // single on specCode ATH01-L requires exactly one cart row for that spec, and its number
        // must be 1.
        assertEquals(1, cart.cartPage.value!!.data!!.records!!.single { it.specCode == "ATH01-L" }.number)
    }

    @Test
    fun shippedOrderShowsItsTraceAndConfirmsReceipt() {
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", "W2")).setup().get()
        Host.run(1000)
        val root = detail.window.decorView
        assertEquals("PO20240601002", root.findViewById<TextView>(R.id.tvOrderNo).text.toString())
        assertTrue(root.findViewById<View>(R.id.clHandleReceive).isShown)
        // The parcel panel is a LogisticsFragment; tapping its content starts LogisticsActivity,
        // which is rebuilt below from the started intent.
        val parcel = detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailWaitReceiveView.LogisticsFragment>().single()
        assertEquals("运输中", parcel.requireView().findViewById<TextView>(R.id.tvState).text.toString())
        Host.tap(parcel.requireView().findViewById(R.id.content))

        val trace = Robolectric.buildActivity(LogisticsActivity::class.java, started()).setup().get()
        Host.run(300)
        val tb = trace.delegate.viewBinding
        assertEquals("示例快递", tb.tvShipperCompany.text.toString())
        assertEquals("EX1000001", tb.tvLogisticCode.text.toString())
        // The seed parcel has two trace entries; only the first row's text is checked.
        assertEquals(2, tb.rvTraceList.adapter!!.itemCount)
        assertEquals("已揽收", tb.rvTraceList.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvAcceptStation).text.toString())
        // llCopy copies the tracking number to the system clipboard, read back as the first item
        // of the primary clip.
        Host.tap(trace.window.decorView.findViewById(R.id.llCopy))
        val clipboard = trace.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("EX1000001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The detail screen built earlier is still held, so receipt is confirmed on it after the
        // trace screen has been checked.
        val receive = root.findViewById<View>(R.id.btnReceive)
        receive.requestRectangleOnScreen(Rect(0, 0, receive.width, receive.height), true) // scrolled to, as a finger does
        Host.tap(receive)
        Host.run(2500)
        // After receipt the screen offers delete, and a fresh OrderModel must read the state
        // complete from the server.
        assertNotNull(root.findViewById<View>(R.id.btnDelete))
        val model = OrderModel()
        model.detail("W2")
        Host.run(500)
        assertEquals("complete", model.orderDetail.value!!.data!!.state)
    }

    @Test
    fun homeTabLoadsBannersBrandsAndGoods() {
        val main = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(2000)
        Host.tap(main.delegate.viewBinding.tabLayout.getTabAt(0)!!.view)
        Host.run(500)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val adapter = home.delegate.homeAdapter
        assertEquals(View.VISIBLE, home.delegate.viewBinding.roundBanner.visibility)
        // adapter.groups is keyed by the group ids the adapter holds; each group's items are cast
        // to the row type it holds.
        assertEquals(listOf("行云", "风驰", "安途"), adapter.groups[adapter.brandGroup]!!.map { (it as Brand).brandName })
        assertEquals(listOf("G2", "G3", "G5"), adapter.groups[adapter.discountGoodsGroup]!!.map { (it as Goods).goodsId })
        // G3 sits in both the discount and the VIP groups.
        assertEquals(listOf("G1", "G3", "G6"), adapter.groups[adapter.vipGoodsGroup]!!.map { (it as Goods).goodsId })
        // Position 0 is the brand header, 1 the first brand.
        val rv = home.delegate.viewBinding.recyclerView
        // Scrolled first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        rv.scrollToPosition(1)
        Host.run(300)
        assertEquals("行云", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvBrandName).text.toString())
        // The banner's goods link opens that goods' detail.
        Host.tap(Host.clickableImage(home.delegate.viewBinding.roundBanner)!!)
        val opened = started()
        assertEquals(GoodsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("G1", opened.getStringExtra("goodsId"))
    }


    /** Starts the tabs and taps 分类, as a user does; returns the catalogues it shows. */
    private fun categoryTab(): CategoryMultipleFragment {
        val main = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(2000)
        Host.tap(main.delegate.viewBinding.tabLayout.getTabAt(1)!!.view)
        Host.run(1000)
        return main.supportFragmentManager.fragments.filterIsInstance<CategoryMultipleFragment>().single()
    }

    /**
     * Lists the view and all its descendants depth first, each parent before its children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Reads the adapter's items rather than bound rows, so rows scrolled off screen count too;
     * both goods lists use DiscountGoodsAdapter.
     */
    private fun names(rv: RecyclerView) = (rv.adapter as DiscountGoodsAdapter).items!!.map { it.goodsName }

    /**
     * Each call takes the next recorded launch off the queue, or null when none is left.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private companion object {
        const val PHONE = "13800000001"
    }
}
