/*
 * Runs the scanning screens under Robolectric. Each test starts a backend through Host and signs
 * in as the OWNER account, and each test checks both the text on screen and the resulting server
 * state. Small helpers drive the views: scan and outboundSheet type a code and press search,
 * dialog finds a DialogFragment's window by tag, tap goes through Host.tapInSight, and Host.run
 * lets queued work and server replies settle. Server state is read back through fresh models
 * (unit, saleOrderDetail) rather than from screens. Rotation is simulated by recreating the
 * controller that screen returns. Moves between activities are followed by launching the intent
 * that the shadow recorded as started.
 */
package com.lorneno.merchant.ui.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.MerchantBackend
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.huawei.hms.hmsscankit.RemoteView
import com.lorneno.merchant.R
import com.lorneno.merchant.api.AddSaleOrderRequest
import com.lorneno.merchant.api.StockOutCarRequest
import com.lorneno.merchant.api.StockScanQuery
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.model.StockOperationEnum
import com.lorneno.merchant.model.StockOrderSaleType
import com.lorneno.merchant.ui.scan.common.QrCodeCommonActivity
import com.lorneno.merchant.ui.scan.list.ScanGoodsDetailActivity
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import com.lorneno.merchant.ui.scan.ob.follow.OutBoundOrderFollowActivity
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.OnlineOrderFollowV2Activity
import com.lorneno.merchant.ui.servicecenter.verification.DiscountVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Host

/** Scanning and outbound: the warehouse scanner's sheets, the pending lists, the outbound scanner and follow-up, the generic scanner. */
@RunWith(RobolectricTestRunner::class)
class ScanJobsTest {

    /**
     * The backend must be running before signIn. The camera permission is granted on the
     * application shadow before any scanner is built.
     */
    @Before
    fun setUp() {
        Host.dropNestedMainLoop()
        Host.startBackend()
        Host.signIn(OWNER)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Stops the backend that setUp started for this test.
     */
    @After
    fun tearDown() = MerchantBackend.stop()

    @Test
    fun anAvailableUnitIsStockedOutBoundToAnOrderAndConfirmedOut() {
        // screen rather than launch keeps the controller, which the rotation below needs.
        val screen = screen<QrCodeActivity>(Intent().putExtra("stockOperationEnum", StockOperationEnum.OB))
        var scanner = screen.get()
        assertTrue(scanner.window.decorView.findViewById<View>(R.id.llTitle).paddingTop > 0) // the title sits below the status bar
        scan(scanner, "SC0005") // 安途 全盔 AT-H01 M, available at A区-02
        // After recreate, the old activity and its views are gone, so the sheet is found again by
        // tag on the new instance.
        scanner = screen.recreate().get() // the unit's sheet stays open through a rotation
        Host.run(500)
        val sheet = dialog(scanner, "ScanGoodsCodeDialog")
        assertShows(sheet, "安途 全盔 AT-H01", scanner.getString(R.string.service_center_product_location, "A区-02"))
        tap(sheet.findViewById(R.id.btnOutBound))
        Host.run(1000)
        // Robolectric only records started activities, so the test builds the pending list from
        // the intent the sheet's button started.
        val pending = launch<ScanGoodsDetailActivity>(shadowOf(scanner).nextStartedActivity)
        Host.run(1000)
        val root = pending.window.decorView
        assertShows(root, "安途 全盔 AT-H01")

        // Unsold goods go out bound to a customer's order: 王芳's R3 asks for one AT-H01 M.
        val select = openOrdersOf(pending, "王芳")
        // openOrdersOf leaves the order list as the top dialog; its first row is the order picked
        // here.
        val orders = Host.openDialog(pending).findViewById<RecyclerView>(R.id.rv)
        tapRow(orders.getChildAt(0))
        tap(select.findViewById(R.id.tvConfirm))
        Host.run(1500)
        // After binding, the unit is no longer among the unsold pending goods.
        assertFalse("安途 全盔 AT-H01" in texts(root))

        // The checkbox switches the list from unsold to sold goods, where the bound unit now
        // appears.
        tap(pending.delegate.viewBinding.orderTypeCheckBox) // the sold list
        Host.run(1500)
        assertShows(root, "安途 全盔 AT-H01")

        // Bound now, the unit's sheet opens the sold list, whose button says what a tap does: it goes out.
        tap(scan(scanner, "SC0005").findViewById(R.id.btnOutBound))
        val sold = launch<ScanGoodsDetailActivity>(shadowOf(scanner).nextStartedActivity)
        Host.run(1500)
        val soldRoot = sold.window.decorView
        assertShows(soldRoot, "安途 全盔 AT-H01")
        val confirm = soldRoot.findViewById<TextView>(R.id.btnConfirm)
        // The sold list's confirm label is the outbound confirmation string, compared through the
        // resource.
        assertEquals(sold.getString(R.string.service_center_stock_scan_confirm_outbound), confirm.text.toString())
        tap(soldRoot.findViewById(R.id.cbAll))
        tap(confirm)
        Host.run(1500)
        assertFalse("安途 全盔 AT-H01" in texts(soldRoot))
        // unit() queries the server again, so this checks the stored state, not the screen.
        assertEquals("out", unit("SC0005").state)
    }

    @Test
    fun aMerchantsOrderIsOfferedForStockOut() {
        // An agent account's customers are merchants; the billing pickers send a merchant's distributorId.
        AuthModel().changeDistributorType("agent")
        Host.run(500)
        Host.signIn(OWNER)
        // Creates a retail order for merchant DMC2 with one XYP01-STD item in goods category 3.
        SaleManagerModel().retailOrderCreate(Gson().fromJson("""{"orderType":"retailOrder","merchantId":"DMC2","phone":"",
            "retailOrders":[{"goodsCategory":"3","items":["XYP01-STD:1"]}]}""", AddSaleOrderRequest::class.java))
        Host.run(800)
        // Puts SC0007 in the outbound pending list directly through the model, so the list has a
        // unit to bind.
        QrCodeModel().stockOutCar(StockOutCarRequest("SC0007"))
        Host.run(500)
        // These extras open the unsold outbound list for goods category 3, the same category as
        // the order.
        val pending = launch<ScanGoodsDetailActivity>(Intent().putExtra("stockOperationEnum", StockOperationEnum.OB)
            .putExtra("orderSaleType", StockOrderSaleType.NoSold).putExtra("categoryType", "3"))
        Host.run(1500)
        openOrdersOf(pending, "城西摩配")
        // After the merchant is picked, its order list holds exactly one order.
        assertEquals(1, Host.openDialog(pending).findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun anOccupiedUnitShowsItsOrderAndCustomer() {
        // Even in a warehousing scan, an occupied unit's sheet shows its order's customer and
        // phone.
        val scanner = launch<QrCodeActivity>(Intent().putExtra("stockOperationEnum", StockOperationEnum.WH))
        val sheet = scan(scanner, "SC0003") // 行云 XY-150T 踏板车, bound to 李明's R1
        assertShows(sheet, "行云 XY-150T 踏板车", scanner.getString(R.string.service_center_customer_name_s, "李明"),
            scanner.getString(R.string.equipment_detail_charge_phone_value, "13900000001"))
        tap(sheet.findViewById(R.id.btnOutBound))
        val opened = shadowOf(scanner).nextStartedActivity
        // For an occupied unit, the out-bound button opens the pending list as Sold.
        assertEquals(ScanGoodsDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(StockOrderSaleType.Sold, opened.getSerializableExtra("orderSaleType"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the buttons' words
    fun pendingListSelectsAllAndDeletesToTheEmptyView() {
        // Two units enter the unsold pending list through stockOutCar before the list is opened.
        val model = QrCodeModel()
        model.stockOutCar(StockOutCarRequest("SC0007"))
        Host.run(500)
        model.stockOutCar(StockOutCarRequest("SC0010"))
        Host.run(500)
        val pending = launch<ScanGoodsDetailActivity>(Intent().putExtra("stockOperationEnum", StockOperationEnum.OB)
            .putExtra("orderSaleType", StockOrderSaleType.NoSold).putExtra("categoryType", "3"))
        Host.run(1500)
        val root = pending.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, list.adapter!!.itemCount)
        val all = root.findViewById<CompoundButton>(R.id.cbAll)
        val delete = root.findViewById<View>(R.id.btnClear)
        tap(list.getChildAt(0).findViewById<View>(R.id.cb))
        listOf(R.id.btnScan, R.id.btnClear, R.id.btnConfirm).forEach { Host.checkReadable(root.findViewById(it)) }
        // One ticked row out of two leaves select-all unchecked but enables delete.
        assertFalse(all.isChecked)
        assertTrue(delete.isEnabled)
        tap(all)
        Host.run(100)
        // checks only sees rows that are attached as children of the RecyclerView.
        assertTrue(checks(list).all { it.isChecked })
        tap(all)
        Host.run(100)
        assertTrue(checks(list).none { it.isChecked })
        // Unticking select-all clears every row and disables delete again.
        assertFalse(delete.isEnabled)

        tap(list.getChildAt(0).findViewById<View>(R.id.cb))
        tap(delete)
        Host.run(1500)
        // Deleting the one ticked row leaves the other.
        assertEquals(1, list.adapter!!.itemCount)
        tap(all)
        tap(delete)
        Host.run(1500)
        // Removing the last unit shows the outbound empty-state text.
        assertShows(root, pending.getString(R.string.service_center_stock_scan_no_out_info))
        // A unit deleted from the pending list is available again on the server.
        assertEquals("available", unit("SC0007").state)
    }

    @Test
    fun goodsScannedFromThePendingListShowThereOnReturn() {
        val pending = launch<ScanGoodsDetailActivity>(Intent().putExtra("stockOperationEnum", StockOperationEnum.WH))
        Host.run(1000)
        val root = pending.window.decorView
        // The warehousing equipment tab starts empty.
        tap(root.findViewById(R.id.rbEquipment))
        Host.run(1000)
        assertShows(root, pending.getString(R.string.service_center_stock_scan_no_info))
        tap(root.findViewById(R.id.flScan))
        // The pending list starts the scanner for a result; its recorded intent is replayed into a
        // real scanner.
        val forScan = shadowOf(pending).nextStartedActivityForResult
        val scanner = launch<QrCodeActivity>(forScan.intent)
        val sheet = scan(scanner, "SC0006") // in transit
        val locations = sheet.findViewById<RecyclerView>(R.id.rv)
        // tapRow picks the B区-01 location row in the sheet before confirm is tapped.
        tapRow(row(find(locations, "B区-01")))
        tap(sheet.findViewById(R.id.btnConfirm))
        Host.run(1000)
        scanner.finish()
        // The scanner returns RESULT_CANCELED with no data, yet the list on return shows the
        // scanned unit and an equipment count of 1.
        shadowOf(pending).receiveResult(forScan.intent, Activity.RESULT_CANCELED, null)
        Host.run(1500)
        assertShows(root, "安途 全盔 AT-H01", pending.getString(R.string.category_tab_equipment_count, 1))
    }

    @Test
    fun outboundScannerBindsThenShipsForOneOrder() {
        val detail = SaleManagerModel()
        detail.saleOrderDetail("R3", "retailOrder")
        Host.run(800)
        // The id of R3's category-3 sub-order, used by both the follow-up and the scanner.
        val partsOrderId = detail.saleOrderDetailData.value!!.data!!.orders!!.first { it.goodsCategory == "3" }.id
        // The follow-up the scanner is opened from, as the warehouse order list opens it on R3's parts.
        val follow = launch<OnlineOrderFollowV2Activity>(Intent().putExtra("orderType", "retailOrder").putExtra("orderId", "R3")
            .putExtra("partsOrderId", partsOrderId).putExtra("selectIndex", 1).putExtra("permissionForDeal", true)
            .putExtra("orderFollowEntryEnum", OrderFollowEntryEnum.SalesOrderFollow))
        Host.run(1500)
        // Before any shipment, the deliver count reads 0.
        assertShows(follow.window.decorView, follow.getString(R.string.cart_deliver_number, "0"))
        // Kept as a controller so the scanner can be recreated mid-flow.
        val scannerScreen = screen<OutboundScanActivity>(Intent().putExtra("orderId", partsOrderId)
            .putExtra("orderFollowEntryEnum", OrderFollowEntryEnum.SalesOrderFollow))
        var scanner = scannerScreen.get()
        val input = scanner.window.decorView.findViewById<EditText>(R.id.etContent)
        assertTrue(scanner.window.decorView.findViewById<View>(R.id.llTitle).paddingTop > 0) // the title sits below the status bar

        // An unknown code: the server's reason in the error dialog, which resumes scanning.
        input.setText("SC9999")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1000)
        val error = Host.openDialog(scanner)
        // The error dialog shows the server's message for an unknown code.
        assertShows(error, "未找到该库存码: SC9999")
        tap(error.findViewById(R.id.tvConfirm))
        Host.run(300)

        // An available unit can only be bound ...
        var sheet = outboundSheet(scanner, input, "SC0007") // 行云 火花塞
        // An available unit's sheet hides the bind-and-outbound button, leaving only bind.
        assertFalse(sheet.findViewById<View>(R.id.btnBindAndBound).isShown)
        tap(sheet.findViewById(R.id.btnBind))
        Host.run(1000)
        var result = dialog(scanner, "ScanGoodsOutboundResultDialog")
        assertShows(result, scanner.getString(R.string.service_center_product_add_success_tips))
        tap(result.findViewById(R.id.tvConfirm)) // continue scanning
        Host.run(300)
        // Continuing clears the search field for the next code.
        assertEquals("", input.text.toString())

        // ... and, bound now, shipped, the sheet having stayed open through a rotation.
        outboundSheet(scanner, input, "SC0007")
        scanner = scannerScreen.recreate().get()
        Host.run(500)
        // After the rotation, the outbound sheet is found again by tag.
        sheet = dialog(scanner, "ScanGoodsOutboundDialog")
        tap(sheet.findViewById(R.id.btnBindAndBound))
        Host.run(1000)
        result = dialog(scanner, "ScanGoodsOutboundResultDialog")
        assertShows(result, scanner.getString(R.string.service_center_product_outbound_success_tips))
        tap(result.findViewById(R.id.tvExit))
        // Exit finishes the scanner after a shipment.
        assertTrue(scanner.isFinishing)
        assertEquals("out", unit("SC0007").state)
        // Back on the follow-up, its list has reloaded with the shipped unit.
        Host.run(1000)
        assertShows(follow.window.decorView, follow.getString(R.string.cart_deliver_number, "1"))
    }

    @Test
    fun outboundFollowUpTabsListOrdersAndConfirmOutShipsOne() {
        // The tabs screen is kept so its wait-stock-out page can be checked after the shipment.
        val (tabs, follow) = openFollowUp()
        tap(follow.window.decorView.findViewById(R.id.btnStockOut))
        Host.run(1500)
        // Confirming stock-out finishes the follow-up and marks R1's unit SC0003 as out.
        assertTrue(follow.isFinishing)
        assertEquals("out", unit("SC0003").state)
        Host.run(1000)
        // After the shipment, R1's customer no longer appears on the wait-stock-out page.
        assertFalse(tabs.getString(R.string.online_order_list_customer, "李明") in texts(page(tabs, 2)))
    }

    @Test
    fun rejectingAnOrderNeedsAReason() {
        val (_, follow) = openFollowUp()
        tap(follow.window.decorView.findViewById(R.id.btnOrderReject))
        Host.run(500)
        val reject = dialog(follow, "OrderRejectDialog")
        tap(reject.findViewById(R.id.btnConfirm))
        // An empty reason is refused with the hint toast, and nothing is sent.
        assertEquals(follow.getString(R.string.online_order_reject_hint), ShadowToast.getTextOfLatestToast())
        reject.findViewById<EditText>(R.id.etContent).setText("客户取消购买")
        Host.run(600) // past the buttons' repeat-click guard
        tap(reject.findViewById(R.id.btnConfirm))
        Host.run(1500)
        assertTrue(follow.isFinishing)
        val check = SaleManagerModel()
        check.saleOrderDetail("R1", "retailOrder")
        Host.run(800)
        // The reject reaches the server as R1's order state.
        assertEquals("reject", check.saleOrderDetailData.value!!.data!!.state)
    }

    @Test
    fun commonScannerReturnsItsTextToTheCaller() {
        val callerScreen = screen<DiscountVerificationActivity>(Intent())
        var caller = callerScreen.get()
        Host.run(1000)
        // The right title button starts the common scanner for a result.
        tap(caller.window.decorView.findViewById(R.id.v_right))
        val forScan = shadowOf(caller).nextStartedActivityForResult
        val scanner = launch<QrCodeCommonActivity>(forScan.intent)
        // The screen holds exactly one RemoteView; delivering text to it finishes the scanner with
        // that text in the "result" extra.
        assertTrue(all(scanner.window.decorView).filterIsInstance<RemoteView>().single().deliver("QR-CN0001"))
        assertTrue(scanner.isFinishing)
        val answer = shadowOf(scanner)
        assertEquals("QR-CN0001", answer.resultIntent.getStringExtra("result"))

        // The scanner's result is handed back to the caller by the test, since Robolectric does
        // not route it.
        shadowOf(caller).receiveResult(forScan.intent, answer.resultCode, answer.resultIntent)
        Host.run(1500)
        assertShows(dialog(caller, "DiscountVerificationResultDialog"), caller.getString(R.string.sale_manager_discount_verification_success))
        caller = callerScreen.recreate().get() // the result stays on screen through a rotation
        Host.run(300)
        assertShows(dialog(caller, "DiscountVerificationResultDialog"), caller.getString(R.string.sale_manager_discount_verification_success))
    }

    /** The warehouse follow-up opened as the service center does, then its wait-stock-out tab's order R1. */
    private fun openFollowUp(): Pair<OutBoundOrderFollowActivity, OnlineOrderFollowV2Activity> {
        // Page 0 lists R1's customer, and R2's only after scrolling; tab 2 holds R1 but not the
        // complete R2.
        val tabs = launch<OutBoundOrderFollowActivity>(Intent().putExtra("billingTypeEnum", BillingTypeEnum.SaleBilling))
        Host.run(1500)
        val customer = tabs.getString(R.string.online_order_list_customer, "李明")
        val other = tabs.getString(R.string.online_order_list_customer, "城东车行") // R2, complete
        assertShows(page(tabs, 0), customer)
        scrollToEnd(page(tabs, 0))
        assertShows(page(tabs, 0), other)
        tap(tabs.window.decorView.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.view) // wait stock-out
        Host.run(1000)
        val root = page(tabs, 2)
        assertShows(root, customer)
        assertFalse(other in texts(root))
        // Climbs from the customer text to its row and then to the list holding it; the tap finds
        // the row again within that list.
        val list = row(find(root, customer)).parent as RecyclerView
        tapRow(row(find(list, customer)))
        Host.run(1000)
        val follow = launch<OnlineOrderFollowV2Activity>(shadowOf(tabs).nextStartedActivity)
        Host.run(1500)
        return tabs to follow
    }

    /** Scrolls the page's list to its last row, as a finger would. */
    private fun scrollToEnd(page: View) {
        // A page may hold several lists, so only the first one shown is scrolled.
        val list = all(page).filterIsInstance<RecyclerView>().first { it.isShown }
        // With an empty adapter, the position would be −1.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Host.run(100)
    }

    /**
     * requireView throws when the fragment returned by getItem has no view.
     */
    private fun page(tabs: OutBoundOrderFollowActivity, index: Int): View =
        (tabs.window.decorView.findViewById<ViewPager>(R.id.vp).adapter as FragmentPagerAdapter).getItem(index).requireView()

    /** Types a code into the warehouse scanner and returns its result sheet. */
    private fun scan(scanner: QrCodeActivity, code: String): View {
        // The search-key path is the same one a keyboard search triggers in QrCodeActivity.
        val input = scanner.window.decorView.findViewById<EditText>(R.id.etContent)
        input.setText(code)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 1500 ms covers the query reply and the dialog showing; dialog fails if no sheet with
        // that tag exists.
        Host.run(1500)
        return dialog(scanner, "ScanGoodsCodeDialog")
    }

    private fun outboundSheet(scanner: OutboundScanActivity, input: EditText, code: String): View {
        input.setText(code)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1000)
        return dialog(scanner, "ScanGoodsOutboundDialog")
    }

    /**
     * A fresh model keeps this check apart from any screen's model. data!! fails on an error
     * reply.
     */
    private fun unit(code: String): StockScanQuery {
        val check = QrCodeModel()
        check.stockOutCarUniqueCode(code)
        Host.run(800)
        return (check.stockOutCarUniqueCodeResultData.value as InfoResult<StockScanQuery>).data!!
    }

    /**
     * Only attached row views are included, not rows outside the laid-out children.
     */
    private fun checks(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<CompoundButton>(R.id.cb) }

    /**
     * Fails when no fragment has the tag or its dialog has not been created.
     */
    private fun dialog(activity: FragmentActivity, tag: String): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    private fun tap(view: View) = Host.tapInSight(view)

    /** Ticks every pending unit, confirms, picks the party in the binding sheet and opens its orders; returns the sheet. */
    private fun openOrdersOf(pending: ScanGoodsDetailActivity, party: String): View {
        tap(pending.window.decorView.findViewById(R.id.cbAll))
        tap(pending.window.decorView.findViewById(R.id.btnConfirm))
        Host.run(300)
        val select = Host.openDialog(pending)
        tap(select.findViewById(R.id.flSelectObject))
        Host.run(1000)
        tapRow(row(find(Host.openDialog(pending).findViewById<RecyclerView>(R.id.rv), party)))
        tap(select.findViewById(R.id.llBindOrder))
        Host.run(1000)
        return select
    }

    /** Taps a list row or a view inside it, past the lists' 500 ms repeat-tap guard. */
    private fun tapRow(view: View) {
        tap(view)
        Host.run(600)
    }

    /**
     * launch drops the controller; use screen when a test needs to recreate.
     */
    private inline fun <reified T : Activity> launch(intent: Intent): T = screen<T>(intent).get()

    private inline fun <reified T : Activity> screen(intent: Intent) =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup()

    /**
     * Climbs parents until the view is a direct child of a RecyclerView; the cast fails if there
     * is no such ancestor.
     */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /**
     * Matches the exact full text and returns the first match in depth-first order; throws when
     * nothing matches.
     */
    private fun find(root: View, text: String): View = all(root).first { it is TextView && it.text.toString() == text }

    /**
     * Depth-first pre-order list, starting with the root itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun assertShows(root: View, vararg wanted: String) {
        // The failure message lists every text that was shown, to make a mismatch readable.
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(wanted.toList()))
    }

    /**
     * Only shown, non-blank TextViews count, and EditTexts are left out so typed input never
     * passes as displayed text.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private companion object {
        /**
         * The phone number used to sign in for every test.
         */
        const val OWNER = "13800000001"
    }
}
