/*
 * Covers goods detail and add to cart, the cart tab's quantity, delete and checkout, order
 * submission and the order list, order cancel, and how server errors are shown, all under
 * Robolectric against the signed-in local test backend. The expected badges, totals and order
 * counts come from the backend's seed, whose cart starts with two rows holding twelve items. Each
 * started activity is rebuilt from its recorded intent, and server state is confirmed through a
 * fresh OrderModel where the screen alone would not show it.
 */
package com.lorneno.merchant.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.MerchantBackend
import com.lorneno.merchant.R
import com.lorneno.merchant.api.WholesaleOrdersRequest
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.OrderCreateTypeEnum
import com.lorneno.merchant.model.OrderModel
import com.lorneno.merchant.model.OrderStateEnum
import com.lorneno.merchant.ui.cart.CartFragment
import com.lorneno.merchant.ui.goods.detail.GoodsDetailActivity
import com.lorneno.merchant.ui.goods.detail.attr.GoodsAttributeDialog
import com.lorneno.merchant.ui.order.OrderActivity
import com.lorneno.merchant.ui.order.detail.OrderDetailActivity
import com.lorneno.merchant.ui.order.list.OrderListFragment
import com.lorneno.merchant.ui.order.submit.OrderSubmitActivity
import com.lorneno.merchant.ui.order.submit.OrderSubmitSuccessActivity
import com.lorneno.merchant.ui.tab.MainTabActivity
import com.lorneno.merchant.util.LocalStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.Serializable

/** Shop: goods list and detail, the cart tab, order submit and my orders, against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        Host.signIn(PHONE)
        assertNotNull(LocalStorage.getString("key_token"))
    }

    @After
    fun tearDown() = MerchantBackend.stop()

    @Test
    fun goodsDetailAddToCartRaisesTheCartCount() {
        // As the goods list opens it for a tapped row (ShopJobs2Test taps one).
        val opened = Intent().putExtra("goodsId", "G3")
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, opened).setup().get()
        Host.run(1500)
        assertEquals("安途 全盔 AT-H01", detail.delegate.viewBinding.goodsName.text.toString())
        Host.tap(detail.window.decorView.findViewById(R.id.tv_add_cart))
        Host.run(300)
        val dialog = detail.supportFragmentManager.findFragmentByTag("GoodsAttributeDialog") as GoodsAttributeDialog
        val sizes = dialog.delegate.viewBinding.attributesLayout.findViewById<ViewGroup>(R.id.fl)
        Host.tap(sizes.getChildAt(1)) // L码
        val addCart = dialog.delegate.viewBinding.addCartText
        assertTrue(addCart.isEnabled)
        // One L-size unit is added, so the seed cart's 12 items become 13.
        Host.tap(addCart)
        Host.run(1500)
        // The chosen spec then shows on the detail page.
        assertEquals("L码", detail.window.decorView.findViewById<TextView>(R.id.tvSpecs).text.toString())
        // The badge comes from the server's cart count after the add.
        assertEquals("13", detail.delegate.viewBinding.cartBadge.text.toString())
    }

    @Test
    fun cartTabChangesQuantityAndDeletesToTheEmptyView() {
        val (main, cart) = openCart()
        // The badge lives in tab 3's custom view, so it can still be checked after the cart
        // empties.
        val badge = main.delegate.viewBinding.tabLayout.getTabAt(3)!!.customView!!.findViewById<TextView>(R.id.tvCartNum)
        val vb = cart.delegate.viewBinding
        assertEquals("12", badge.text.toString())
        assertEquals("共2件商品", vb.tvTotalNumber.text.toString())

        // The first row's quantity is read before the tap, so the expected text is derived rather
        // than fixed.
        val number = cart.delegate.cartAdapter.getItem(0).number
        val row = vb.rv.findViewHolderForAdapterPosition(0)!!.itemView
        Host.tap(row.findViewById(R.id.ivPlus))
        Host.run(1500)
        assertEquals("${number + 1}", vb.rv.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.tvNumber).text.toString())
        // 12 + 1 = 13: the tab badge follows the server's cart count.
        assertEquals("13", badge.text.toString())

        // v_right turns the footer button from checkout into delete, as its text 删除(2) shows once
        // all rows are selected.
        Host.tap(cart.requireView().findViewById(R.id.v_right))
        Host.tap(vb.cbAll)
        assertEquals("删除(2)", vb.btnDone.text.toString())
        Host.tap(vb.btnDone)
        Host.run(1500)
        // btnCategory belongs to the empty-cart view, so its presence means both rows are gone,
        // and the badge hides at zero.
        assertNotNull(cart.requireView().findViewById<View>(R.id.btnCategory))
        assertFalse(badge.isShown)
    }

    @Test
    fun cartCheckoutSubmitsOrdersThatMyOrdersList() {
        val (_, cart) = openCart()
        val vb = cart.delegate.viewBinding
        Host.tap(vb.cbAll)
        // Selecting all in checkout mode gives 结算(2), one per row.
        assertEquals("结算(2)", vb.btnDone.text.toString())
        Host.tap(vb.btnDone)

        // Checkout starts OrderSubmitActivity, which is rebuilt here from that intent.
        val submit = Robolectric.buildActivity(OrderSubmitActivity::class.java, started()).setup().get()
        Host.run(1500)
        // Seed cart: 2 × 600.00 + 10 × 28.00 at the wholesale price.
        assertEquals("¥1480.00", submit.viewDelegate.viewBinding.finalPayAmount.text.toString())
        assertEquals("张店长", submit.viewDelegate.viewBinding.receiver.text.toString())
        Host.tap(submit.window.decorView.findViewById(R.id.btnSubmit))
        Host.run(1500)
        // This started() takes the launch after the submit screen's, which must be the success
        // screen.
        assertEquals(OrderSubmitSuccessActivity::class.java.name, started().component!!.className)

        // The order list fragments are told apart by their orderStateEnum argument; the
        // WaitWriteOff one is picked below.
        val orders = Robolectric.buildActivity(OrderActivity::class.java,
            Intent().putExtra("orderStateEnum", OrderStateEnum.WaitWriteOff)).setup().get()
        Host.run(1500)
        val waitWriteOff = orders.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            .first { it.arguments!!.getSerializable("orderStateEnum") == OrderStateEnum.WaitWriteOff }
        // One order per cart row, ahead of the seed's W3.
        assertEquals(3, waitWriteOff.delegate.orderListAdapter.itemCount)
        // The cart fragment from the first screen holds no rows after the checkout.
        assertTrue(cart.delegate.cartAdapter.items.isNullOrEmpty())
    }

    @Test
    fun orderDetailCancelClosesTheOrder() {
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("id", "W3")).setup().get()
        Host.run(1000)
        assertEquals("PO20240605003", detail.window.decorView.findViewById<TextView>(R.id.tvOrderNo).text.toString())
        Host.tap(detail.window.decorView.findViewById(R.id.btnCancel))
        Host.run(2000)
        // After cancelling, the screen offers delete, and a fresh OrderModel must read the state
        // closed from the server.
        assertNotNull(detail.window.decorView.findViewById<View>(R.id.btnDelete))
        val model = OrderModel()
        model.detail("W3")
        Host.run(500)
        assertEquals("closed", model.orderDetail.value!!.data!!.state)
    }

    @Test
    fun failuresShowTheServersMessage() {
        // An unknown goodsId makes the server answer with an error whose message the page shows in
        // tv_error.
        val detail = Robolectric.buildActivity(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", "NOPE")).setup().get()
        Host.run(1000)
        assertEquals("商品不存在: NOPE", detail.window.decorView.findViewById<TextView>(R.id.tv_error).text.toString())

        // A direct order with one entry, FC250S-RD:99, which the server rejects with a message
        // naming FC250S-RD.
        val over = Intent().putExtra("type", OrderCreateTypeEnum.Direct)
            .putExtra("wholesaleOrder", arrayListOf(WholesaleOrdersRequest("D0", listOf("FC250S-RD:99"))) as Serializable)
        val submit = Robolectric.buildActivity(OrderSubmitActivity::class.java, over).setup().get()
        Host.run(1000)
        assertEquals("库存不足: FC250S-RD", submit.window.decorView.findViewById<TextView>(R.id.tv_error).text.toString())
    }

    /**
     * Starts the tabs, waits for the first loads, taps tab 3 and returns the activity with its
     * single CartFragment.
     */
    private fun openCart(): Pair<MainTabActivity, CartFragment> {
        val main = Robolectric.buildActivity(MainTabActivity::class.java, Intent()).setup().get()
        Host.run(2000)
        Host.tap(main.delegate.viewBinding.tabLayout.getTabAt(3)!!.view)
        Host.run(300)
        return main to main.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
    }

    /**
     * Each call takes the next recorded launch off the queue, or null when none is left.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private companion object {
        const val PHONE = "13800000001"
    }
}
