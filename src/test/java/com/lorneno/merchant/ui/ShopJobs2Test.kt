package com.lorneno.merchant.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import com.lorneno.merchant.model.OrderModel
import com.lorneno.merchant.ui.category.CategoryGoodsListFragment
import com.lorneno.merchant.ui.category.car.CategoryCarFragment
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

/** Shop (issue 5): goods search and list, keyword history, the category catalogue, receipt and trace, the Home tab. */
@RunWith(RobolectricTestRunner::class)
class ShopJobs2Test {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        Host.signIn(PHONE)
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

        goods.window.decorView.findViewById<View>(R.id.llType).performClick()
        Host.run(300)
        goods.delegate.binding.typeList.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        Host.run(1500)
        assertEquals("会员商品", goods.window.decorView.findViewById<TextView>(R.id.tvType).text.toString())
        goods.window.decorView.findViewById<View>(R.id.llPrice).performClick()
        Host.run(1500)
        assertEquals(listOf("风驰 前刹车片", "安途 全盔 AT-H01", "行云 XY-150T 踏板车"), names(rv))

        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(rv.height > 0 && row.height > 0)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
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

        search.setText(null)
        search.requestFocus()
        Host.run(1000)
        val chips = goods.delegate.keywordsFragment.delegate.binding.flowLayout
        assertTrue(goods.delegate.keywordsFragment.isVisible)
        assertEquals(1, chips.childCount)
        assertEquals("全盔", (chips.getChildAt(0) as TextView).text.toString())
        chips.getChildAt(0).performClick()
        Host.run(1500)
        assertEquals("全盔", search.text.toString())
        assertEquals(listOf("安途 全盔 AT-H01"), names(list.delegate.viewBinding.goodsList))
    }

    @Test
    fun categoryCarCatalogueListsTheFirstBrandAndFiltersByDisplacement() {
        val main = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(2000)
        main.switchTab(1)
        Host.run(1000)
        val car = main.supportFragmentManager.fragments.filterIsInstance<CategoryMultipleFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<CategoryCarFragment>().single()
        val list = car.childFragmentManager.findFragmentByTag("CategoryGoodsListFragment-Car") as CategoryGoodsListFragment
        // Brand 行云 is selected first, so sorting by price lists only its vehicle.
        car.requireView().findViewById<View>(R.id.llPrice).performClick()
        Host.run(1500)
        assertEquals(listOf("行云 XY-150T 踏板车"), list.delegate.goodsListAdapter.items!!.map { (it as Goods).goodsName })

        car.requireView().findViewById<View>(R.id.llFilter).performClick()
        Host.run(1000)
        val vb = car.delegate.viewBinding
        assertTrue(vb.filterLayout.isShown)
        vb.rvFilter.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        car.requireView().findViewById<View>(R.id.tvFilterConfirm).performClick()
        Host.run(1500)
        assertEquals("251cc~400cc", vb.filterText.text.toString())
        assertEquals("暂无数据", list.requireView().findViewById<TextView>(R.id.tv_empty).text.toString())
    }

    @Test
    fun shippedOrderShowsItsTraceAndConfirmsReceipt() {
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", "W2")).setup().get()
        Host.run(1000)
        val root = detail.window.decorView
        assertEquals("PO20240601002", root.findViewById<TextView>(R.id.tvOrderNo).text.toString())
        assertTrue(root.findViewById<View>(R.id.clHandleReceive).isShown)
        val parcel = detail.supportFragmentManager.fragments.filterIsInstance<OrderDetailWaitReceiveView.LogisticsFragment>().single()
        assertEquals("运输中", parcel.requireView().findViewById<TextView>(R.id.tvState).text.toString())
        parcel.requireView().findViewById<View>(R.id.content).performClick()

        val trace = Robolectric.buildActivity(LogisticsActivity::class.java, started()).setup().get()
        Host.run(300)
        val tb = trace.delegate.viewBinding
        assertEquals("示例快递", tb.tvShipperCompany.text.toString())
        assertEquals("EX1000001", tb.tvLogisticCode.text.toString())
        assertEquals(2, tb.rvTraceList.adapter!!.itemCount)
        assertEquals("已揽收", tb.rvTraceList.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvAcceptStation).text.toString())
        trace.window.decorView.findViewById<View>(R.id.llCopy).performClick()
        val clipboard = trace.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("EX1000001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        root.findViewById<View>(R.id.btnReceive).performClick()
        Host.run(2500)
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
        main.switchTab(0)
        Host.run(500)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val adapter = home.delegate.homeAdapter
        assertEquals(View.VISIBLE, home.delegate.viewBinding.roundBanner.visibility)
        assertEquals(listOf("行云", "风驰", "安途"), adapter.groups[adapter.brandGroup]!!.map { (it as Brand).brandName })
        assertEquals(listOf("G2", "G3", "G5"), adapter.groups[adapter.discountGoodsGroup]!!.map { (it as Goods).goodsId })
        assertEquals(listOf("G1", "G3", "G6"), adapter.groups[adapter.vipGoodsGroup]!!.map { (it as Goods).goodsId })
        // Position 0 is the brand header, 1 the first brand.
        val rv = home.delegate.viewBinding.recyclerView
        rv.scrollToPosition(1)
        Host.run(300)
        assertEquals("行云", rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvBrandName).text.toString())
        // The banner's goods link opens that goods' detail.
        Host.clickableImage(home.delegate.viewBinding.roundBanner)!!.performClick()
        val opened = started()
        assertEquals(GoodsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("G1", opened.getStringExtra("goodsId"))
    }


    private fun names(rv: RecyclerView) = (rv.adapter as DiscountGoodsAdapter).items!!.map { it.goodsName }

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private companion object {
        const val PHONE = "13800000001"
    }
}
