/*
 * Runs the billing screens under Robolectric against the backend that Host.startBackend brings up
 * before each test. Each step taps a view through its window, then calls Host.run with a number of
 * milliseconds so answers and screen updates can arrive. A screen is reached in one of two ways:
 * it is built from a hand-made Intent, or it is launched from the intent the previous screen
 * recorded as started. Results are checked on screen and also by reading fresh data through new
 * models (orders, detail, claims, claim). Some tests recreate an activity while a dialog is open,
 * to check that the dialog's fragment comes back. tearDown resets the role flag that some tests
 * switch off.
 */
package com.lorneno.merchant.ui.servicecenter

import android.Manifest
import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.lorneno.merchant.ui.scan.ob.OutboundScanActivity
import com.lorneno.merchant.ui.servicecenter.torreria.add.simple.SimpleSalesBillingActivity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.lorneno.merchant.api.SanBaoDetail
import com.lorneno.merchant.api.StockOutCarRequest
import com.lorneno.merchant.model.OrderFollowEntryEnum
import com.lorneno.merchant.model.QrCodeModel
import com.lorneno.merchant.model.SanBaoModel
import com.lorneno.merchant.ui.servicecenter.sale.list.SaleOrderFilterFragment
import com.lorneno.merchant.ui.servicecenter.authorize.AuthorizeActivity
import com.lorneno.merchant.ui.servicecenter.sanbao.SanBaoServiceActivity
import com.lorneno.merchant.ui.servicecenter.sanbao.add.SanBaoAddActivity
import com.lorneno.merchant.ui.servicecenter.sanbao.detail.SanBaoDetailActivity
import com.lorneno.merchant.ui.servicecenter.torreria.detail.TorreRiaDetailActivity
import com.lorneno.merchant.ui.servicecenter.torreria.detail_v2.TorreRiaDetailV2Activity
import com.lorneno.merchant.ui.servicecenter.torreria.follow_v2.OnlineOrderFollowV2Activity
import com.lorneno.merchant.ui.servicecenter.torreria.sales.follow.SalesOrderFollowActivity
import com.lorneno.merchant.widget.CommonEditLayout
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.state.flags.DistributorRoleFlag
import backend.MerchantBackend
import com.lorneno.merchant.R
import com.lorneno.merchant.api.RetailOrderListResponse
import com.lorneno.merchant.api.SaleOrderDetail
import com.lorneno.merchant.base.api.PageResponse
import com.lorneno.merchant.base.framework.InfoResult
import com.lorneno.merchant.model.AuthModel
import com.lorneno.merchant.model.BillingTypeEnum
import com.lorneno.merchant.model.SaleManagerModel
import com.lorneno.merchant.ui.servicecenter.torreria.add.TorreRiaAddActivity
import com.lorneno.merchant.widget.CommonLableLayout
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
import org.robolectric.shadows.ShadowToast
import testsupport.Host

/** Billing: sales bills by form and by scan, order detail and follow-up, warranty claims, tapped as a finger does. */
@RunWith(RobolectricTestRunner::class)
class BillingJobs2Test {

    @Before
    fun setUp() {
        // Before each test, in this order: the nested main loop is dropped, the backend is
        // started, and the OWNER phone number from the companion object is signed in.
        Host.dropNestedMainLoop()
        Host.startBackend()
        Host.signIn(OWNER)
    }

    @After
    fun tearDown() {
        // Set back to true after every test, because the merchant sale test and the agent test set
        // it to false.
        DistributorRoleFlag.value = true // the retail flag is a process-wide object
        MerchantBackend.stop()
    }

    @Test
    fun aSaleBillForAPickedMerchantOpensTheGoodsPickerWithItsList() {
        DistributorRoleFlag.value = false // sale billing to merchants (the service center's SalesBilling entry)
        // The controller is kept so the screen can be recreated later. `bill` is a var because
        // recreate replaces the activity instance.
        val billScreen = screen<TorreRiaAddActivity>(Intent().putExtra("type", BillingTypeEnum.SaleBilling))
        var bill = billScreen.get()
        pickParty(bill, R.id.itemCustomerName, "城东车行")

        assertFalse(bill.view<View>(R.id.etBareCarCost).isShown) // retail fees are not a merchant's
        tap(bill.view<View>(R.id.llAddCar))
        Host.run(1500)
        bill = billScreen.recreate().get() // the open picker keeps working through a rotation
        Host.run(1500)
        // The picker is found by its fragment tag on the recreated activity, so finding it shows
        // that the fragment manager restored the dialog.
        val picker = dialog(bill, "GoodsSelectDialog")
        val goods = picker.findViewById<RecyclerView>(R.id.rv)
        rowWith(goods, "风驰 FC-250S 街车") // the picker's list arrives
        tap(rowWith(goods, "行云 XY-150T 踏板车").findViewById(R.id.ivPlus)) // 珍珠白, two in stock
        tap(picker.findViewById<View>(R.id.tvConfirm))
        // After one tap on the plus button, the total and the receivable are both 12800.00, with
        // no retail fees added.
        assertShows(bill.window.decorView, "行云 XY-150T 踏板车", "合计：¥12800.00", "应收：¥12800.00")
    }

    @Test
    fun aQuoteIsTurnedIntoAnOrderFromItsDetailAndTheOrderIsCancelled() {
        val quote = launch<TorreRiaDetailActivity>(Intent().putExtra("billingTypeEnum", BillingTypeEnum.TorreRia).putExtra("id", "Q1"))
        Host.run(1000)
        tap(quote.view<View>(R.id.btnBilling))
        // The bill form is built from the intent the detail recorded, so it gets exactly the
        // extras that the bill button sent.
        val bill = launch<TorreRiaAddActivity>(shadowOf(quote).nextStartedActivity)
        Host.run(1500)
        // The customer field is filled in from the quote.
        assertEquals("李明", bill.view<CommonLableLayout>(R.id.itemCustomerName).value)
        bill.view<EditText>(R.id.etDrivingTestCost).setText("12.5") // a car fee with decimals
        tap(bill.view<View>(R.id.btnConfirm))
        Host.run(1500)
        // The success message is compared with the app's own string resource, read from the latest
        // toast.
        assertEquals(bill.getString(R.string.common_save_success), ShadowToast.getTextOfLatestToast())
        // The new order is taken as the first record in the sale-billing list, so this relies on
        // the newest order being listed first.
        val order = orders(BillingTypeEnum.SaleBilling).first()
        // Checks the customer, the bare car price and the 12.5 fee together. single() throws
        // unless the detail holds exactly one sub-order.
        assertEquals(Triple("李明", 12600.0, 12.5), detail(order.orderId!!, "retailOrder").orders!!.single()
            .let { Triple(order.merchantName, it.bareCarPrice, it.drivingTestFee) })

        // The new order is reopened as SaleBilling with orderType retailOrder, the same type that
        // detail() reads it with.
        val shown = launch<TorreRiaDetailActivity>(Intent().putExtra("billingTypeEnum", BillingTypeEnum.SaleBilling)
            .putExtra("id", order.orderId).putExtra("orderType", "retailOrder"))
        Host.run(1000)
        tap(shown.view<View>(R.id.btnSaleCancel))
        Host.run(1000)
        assertEquals(shown.getString(R.string.online_order_cancel_success), ShadowToast.getTextOfLatestToast())
        // A successful cancel closes the detail screen, and the backend then reports the state
        // cancel.
        assertTrue(shown.isFinishing)
        assertEquals("cancel", detail(order.orderId!!, "retailOrder").state)
    }

    @Test
    fun aSimpleSaleIsBilledByScanningItsGoods() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val bill = launch<SimpleSalesBillingActivity>(Intent().putExtra("type", BillingTypeEnum.RetailOrder))
        pickParty(bill, R.id.itemCustomer, "李明")
        tap(bill.view<View>(R.id.cbEquipment))
        tap(bill.view<View>(R.id.llAddEqu))
        // The form starts the scanner for a result. The recorded request is used to build the
        // scanner and, later, to hand its result back.
        val scan = shadowOf(bill).nextStartedActivityForResult
        val scannerScreen = screen<OutboundScanActivity>(scan.intent)
        var scanner = scannerScreen.get()
        val input = scanner.view<EditText>(R.id.etContent)
        input.setText("SC0005")
        // Entering the code and sending the search editor action submits it without a camera.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1000)
        scanner = scannerScreen.recreate().get() // the sheet stays open through a rotation
        Host.run(500)
        tap(dialog(scanner, "SimpleScanGoodsDialog").findViewById<View>(R.id.btnConfirm))
        // Robolectric does not pass results between activities on its own. The scanner's result
        // code and intent are delivered by hand, matched to the original request.
        shadowOf(bill).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        Host.run(300)
        // One scanned item gives a receivable of 699.00.
        assertShows(bill.window.decorView, "应收：¥699.00")

        tap(bill.view<View>(R.id.btnConfirm))
        Host.run(1500)
        assertTrue(bill.isFinishing) // it closes on success
        val order = orders(BillingTypeEnum.SaleBilling).first()
        // The simple sale appears under SaleBilling. The pair checks the customer and that the
        // order's only item carries spec code ATH01-M; single() throws on any other count.
        assertEquals("李明" to "ATH01-M", order.merchantName to detail(order.orderId!!, "retailOrder").orders!!.single().items.single().specCode)
    }

    @Test
    fun anAfterSalesBillIsEditedInPlace() {
        val add = launch<TorreRiaAddActivity>(Intent().putExtra("type", BillingTypeEnum.AfterSalesBilling))
        pickParty(add, R.id.itemCustomerName, "李明") // parts are preset for an after-sales bill
        tap(add.view<View>(R.id.llAddParts))
        Host.run(1500)
        val picker = dialog(add, "GoodsSelectDialog")
        val parts = picker.findViewById<RecyclerView>(R.id.rv)
        tap(rowWith(parts, "行云 火花塞").findViewById(R.id.ivPlus))
        tap(picker.findViewById<View>(R.id.tvConfirm))
        // 1.5 hours at 120 per hour. The edit below changes only the hours.
        add.view<EditText>(R.id.etWorkingHours).setText("1.5")
        add.view<EditText>(R.id.etWorkingHoursPrice).setText("120")
        tap(add.view<View>(R.id.btnConfirm))
        Host.run(1500)
        assertTrue(add.isFinishing)
        // The list is kept so the edit can later be shown not to create another order.
        val created = orders(BillingTypeEnum.AfterSalesBilling)
        val id = created.first().orderId!!

        // No detail screen offers 编辑 for an after-sales bill (it shows 扫码出库): the editor is opened
        // with the extras the detail's edit button sends.
        val edit = launch<TorreRiaAddActivity>(Intent().putExtra("type", BillingTypeEnum.AfterSalesBilling)
            .putExtra("orderId", id).putExtra("orderType", "afterSalesOrder"))
        Host.run(1500)
        assertEquals("120.00", edit.view<EditText>(R.id.etWorkingHoursPrice).text.toString()) // the price per hour
        // Only the hours change. The loaded 120.00 price must survive the save.
        edit.view<EditText>(R.id.etWorkingHours).setText("2")
        tap(edit.view<View>(R.id.btnConfirm))
        Host.run(1500)
        assertTrue(edit.isFinishing)
        // The count is the same before and after, so the save updated the order instead of adding
        // one.
        assertEquals(created.size, orders(BillingTypeEnum.AfterSalesBilling).size)
        assertEquals(2.0 to 120.0, detail(id, "afterSalesOrder").orders!!.single().let { it.workingHours to it.workingHoursPrice })
    }

    @Test
    fun followUpTabsListOrdersByStateAndAnOrderIsStockedOutFromItsDetail() {
        val follow = launch<SalesOrderFollowActivity>(Intent().putExtra("billingTypeEnum", BillingTypeEnum.SaleBilling))
        Host.run(1500)
        val tabs = follow.view<TabLayout>(R.id.tabLayout)
        // Tab titles are read from each tab's custom view, in tab order.
        assertEquals(listOf("全部", "待核销", "待发货", "待出库", "已收货", "已关闭", "已完成", "已拒绝"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTab).text.toString() })
        // One order list per filter page, found through the page's child fragment tag. requireView
        // throws unless every page's list fragment already has its view. The indexes below assume
        // the pages come in tab order.
        val pages = follow.supportFragmentManager.fragments.filterIsInstance<SaleOrderFilterFragment>()
            .map { it.childFragmentManager.findFragmentByTag("SaleOrderListFragment-sale")!!.requireView().findViewById<RecyclerView>(R.id.rvOrderList) }
        // The first tab lists all three customers. Tabs 1 and 3 each narrow the list to one.
        assertEquals(listOf("客户：李明", "客户：城东车行", "客户：王芳"), customers(pages[0]))
        tap(tabs.getTabAt(1)!!.view)
        assertEquals(listOf("客户：王芳"), customers(pages[1]))
        tap(tabs.getTabAt(3)!!.view)
        assertEquals(listOf("客户：李明"), customers(pages[3]))

        // The row is tapped rather than the text. followFrom then taps handle on the detail and
        // returns the follow-up screen.
        tap(row(find(pages[3], "客户：李明")))
        val handle = followFrom(launch(shadowOf(follow).nextStartedActivity))
        tap(handle.view<View>(R.id.btnStockOut))
        Host.run(1000)
        assertTrue(handle.isFinishing)
        // The stock-out completes order R1 in the backend.
        assertEquals("complete", detail("R1", "retailOrder").state)
    }

    @Test
    fun anAcceptedItemGetsItsGoodsAddedByScanAndShips() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The model is used directly, outside any screen, to put the code on the stock-out list
        // before the order is handled.
        val scanned = QrCodeModel()
        scanned.stockOutCar(StockOutCarRequest("SC0005")) // the helmet waits on the stock-out list
        Host.run(600)
        val accept = followFrom(launch(detailV2("R3")))
        tap(row(find(accept.window.decorView, "安途 全盔 AT-H01")).findViewById(R.id.btnConfirm))
        // After accepting, the helmet row no longer shows its confirm button.
        assertFalse(row(find(accept.window.decorView, "安途 全盔 AT-H01")).findViewById<View>(R.id.btnConfirm).isShown)

        val ship = followFrom(launch(detailV2("R3"))) // the order as the detail now loads it
        tap(row(find(ship.window.decorView, "安途 全盔 AT-H01")).findViewById(R.id.btnAddProduct))
        // The scanner is built from the intent that the row's add button started.
        val scanner = launch<OutboundScanActivity>(shadowOf(ship).nextStartedActivity)
        val input = scanner.view<EditText>(R.id.etContent)
        input.setText("SC0005")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Host.run(1000)
        // Binding the scanned goods happens in the scanner's sheet, before the stock-out.
        tap(dialog(scanner, "ScanGoodsOutboundDialog").findViewById(R.id.btnBind))
        Host.run(1000)
        // Only the visible stock-out button is tapped.
        tap(shown(ship, R.id.btnStockOut))
        Host.run(1000)
        assertTrue(ship.isFinishing)
        // Only the sub-order with goodsCategory "1" is checked; first throws if there is none.
        assertEquals("complete", detail("R3", "retailOrder").orders!!.first { it.goodsCategory == "1" }.state)
        // The list is reloaded after the stock-out, and the shipped code must be gone from it.
        scanned.stockOutCarPageList(null, 0, 1, 50)
        Host.run(600)
        assertFalse(scanned.stockOutPageResultData.value!!.data!!.records!!.any { it.goodsStockCode == "SC0005" }) // shipped, off the list
    }

    @Test
    fun anOrderIsRejectedOnlyWithAReason() {
        val scanned = QrCodeModel()
        scanned.stockOutCar(StockOutCarRequest("SC0003")) // R1's car waits on the stock-out list
        Host.run(600)
        val detail = launch<TorreRiaDetailV2Activity>(detailV2("R1"))
        val reject = followFrom(detail)
        tap(shown(reject, R.id.btnOrderReject))
        val sheet = dialog(reject, "OrderRejectDialog")
        // Confirming with the reason left empty shows the hint toast and leaves the sheet open.
        tap(sheet.findViewById<View>(R.id.btnConfirm))
        assertEquals(reject.getString(R.string.online_order_reject_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(sheet.isShown) // no reason, no rejection
        sheet.findViewById<EditText>(R.id.etContent).setText("客户改约")
        tap(sheet.findViewById<View>(R.id.btnConfirm))
        Host.run(1500)
        assertTrue(reject.isFinishing)
        // The detail screen that is still open under the follow-up now shows the reason.
        assertShows(detail.window.decorView, "客户改约")
        // This read passes 1 as its second argument, where the stock-out test passes 0. The
        // released code must no longer be listed.
        scanned.stockOutCarPageList(null, 1, 1, 50)
        Host.run(600)
        assertFalse(scanned.stockOutPageResultData.value!!.data!!.records!!.any { it.goodsStockCode == "SC0003" }) // back in stock, off the list
    }

    @Test
    fun aWarrantyClaimIsCreatedWithAPickedVehicleAndPartThenEdited() {
        val claims = launch<SanBaoServiceActivity>(Intent())
        Host.run(1500)
        tap(claims.view<View>(R.id.btnAdd))
        val authorize = launch<AuthorizeActivity>(shadowOf(claims).nextStartedActivity) // the customer proves it by SMS
        authorize.view<EditText>(R.id.etPhone).setText("13900000001")
        tap(authorize.view<View>(R.id.tvCode))
        // The SMS code is read from the backend after tvCode has requested one, so this line must
        // come after that tap.
        authorize.view<EditText>(R.id.etCode).setText(MerchantBackend.lastCode("13900000001"))
        tap(authorize.view<View>(R.id.vNext))
        // The controller is kept so the form can be recreated while its picker is open.
        val addScreen = screen<SanBaoAddActivity>(shadowOf(authorize).nextStartedActivity)
        var add = addScreen.get()
        Host.run(800)
        // The contact field is filled in with the customer who authorised.
        assertEquals("李明", add.view<CommonEditLayout>(R.id.linkmanItem).editText.text.toString())
        tap(add.view<View>(R.id.llAddCar))
        Host.run(1500)
        add = addScreen.recreate().get() // the open vehicle picker keeps working through a rotation
        Host.run(1500)
        val vehicles = dialog(add, "VehicleSelectDialog").findViewById<RecyclerView>(R.id.recyclerView)
        // The first vehicle in the picker is picked, and its engine number fills the form.
        tap(vehicles.getChildAt(0))
        assertEquals("E150A0099", add.view<TextView>(R.id.engineNoText).text.toString())
        // The region picker is confirmed as it opens, without turning any wheel.
        tap(add.view<View>(R.id.cllRegion))
        Host.run(800)
        tap(find(add.window.decorView, add.getString(R.string.address_detail_area_pick_confirm)))

        tap(add.view<View>(R.id.llChooseParts))
        Host.run(1500)
        // The parts sheet is found under the same VehicleSelectDialog tag as the vehicle picker.
        val partsSheet = dialog(add, "VehicleSelectDialog")
        val parts = partsSheet.findViewById<RecyclerView>(R.id.recyclerView)
        tap(rowWith(parts, "行云 火花塞").findViewById(R.id.ivPlus))
        assertEquals("1", rowWith(parts, "行云 火花塞").findViewById<TextView>(R.id.tvNumber).text.toString())
        tap(partsSheet.findViewById<View>(R.id.tvConfirm))
        Host.run(300)
        assertEquals("XYP01-STD", add.view<EditText>(R.id.etPartsCode).text.toString())
        tap(add.view<View>(R.id.tvFaultAdd)) // a second fault row; its add-photo button opens one album
        val secondRow = add.view<RecyclerView>(R.id.rvFault).getChildAt(1)
        tap(secondRow.findViewById<RecyclerView>(R.id.rvFaultPhoto).getChildAt(0).findViewById(R.id.btnAdd))
        // Drains every start recorded on the form and counts them. nextStartedActivity returns
        // null once none are left, which ends the sequence, so exactly one album must have been
        // opened.
        assertEquals(1, generateSequence { shadowOf(add).nextStartedActivity }.count())
        tap(add.view<View>(R.id.btnSave))
        Host.run(1500)
        assertTrue(add.isFinishing)
        // The first claim in a fresh list is taken as the new one.
        val id = claims().first()
        // The first fault carries the picked part's code, the added second fault carries an empty
        // one, and the saved draft's state is pending_verification.
        assertEquals(listOf("XYP01-STD", "") to "pending_verification", claim(id).let { it.faults.map { f -> f.accessoryCode } to it.state })

        val shown = launch<SanBaoDetailActivity>(Intent().putExtra("orderId", id))
        Host.run(1000)
        assertTrue(shown.view<View>(R.id.btnSubmit).isShown) // a saved draft can be submitted and edited
        tap(shown.view<View>(R.id.btnEdit))
        // The editor is built from the intent the edit button started, with the controller kept
        // for the rotation.
        val editScreen = screen<SanBaoAddActivity>(shadowOf(shown).nextStartedActivity)
        var edit = editScreen.get()
        Host.run(1500)
        tap(edit.view<View>(R.id.llChooseParts))
        Host.run(1500)
        edit = editScreen.recreate().get() // the parts picker is shown again after a rotation
        Host.run(1500)
        val restored = dialog(edit, "VehicleSelectDialog")
        // rowWith throws if the part is not listed, so this line is the check.
        rowWith(restored.findViewById(R.id.recyclerView), "行云 火花塞")
        // The picker is closed without changing anything, so the saved parts stay.
        tap(restored.findViewById<View>(R.id.ivClose))
        edit.view<CommonEditLayout>(R.id.addressItem).editText.setText("示例路20号")
        tap(edit.view<View>(R.id.btnSubmit))
        Host.run(1500)
        assertTrue(edit.isFinishing)
        assertEquals(Triple("示例路20号", "agent_review", "B1"), claim(id).let { Triple(it.address, it.state, it.brandId) }) // the vehicle's brand stays
    }

    @Test
    fun anAgentApprovesOneClaimAndRejectsAnother() {
        DistributorRoleFlag.value = false // the agent's role
        val model = SanBaoModel()
        // A call on claim SB1 is launched in the model's own scope before any screen opens, and
        // Host.run gives it time to finish.
        model.viewModelScope.launch { model.apply("SB1") }
        Host.run(800)
        val approve = launch<SanBaoDetailActivity>(Intent().putExtra("orderId", "SB2"))
        Host.run(1000)
        // The agent's submit on SB2 approves it and closes the screen.
        tap(approve.view<View>(R.id.btnSubmit))
        Host.run(1000)
        assertTrue(approve.isFinishing)

        val reject = launch<SanBaoDetailActivity>(Intent().putExtra("orderId", "SB1"))
        Host.run(1000)
        tap(reject.view<View>(R.id.btnReject))
        Host.run(300)
        // The confirmation is taken as the last DialogFragment on the screen. `!!` throws if it
        // has no dialog or window yet.
        tap(reject.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
            .findViewById<View>(R.id.tvConfirm))
        Host.run(1000)
        assertTrue(reject.isFinishing)
        // On approval SB2 moves to factory_review, and on rejection SB1 moves to agent_rejection.
        assertEquals(listOf("factory_review", "agent_rejection"), listOf(claim("SB2").state, claim("SB1").state))
    }

    // ---- helpers ----

    private fun detailV2(id: String) = Intent().putExtra("billingTypeEnum", BillingTypeEnum.SaleBilling)
        .putExtra("orderFollowEntryEnum", OrderFollowEntryEnum.SalesOrderFollow).putExtra("id", id).putExtra("orderType", "retailOrder")

    /** Taps "handle" on an order's detail (v2) and opens the follow-up screen it starts. */
    private fun followFrom(detail: TorreRiaDetailV2Activity): OnlineOrderFollowV2Activity {
        // Waits for the detail to load before tapping handle, then waits for the follow-up screen
        // to load its order.
        Host.run(1000)
        tap(detail.view<View>(R.id.btnSaleHandle))
        val follow = launch<OnlineOrderFollowV2Activity>(shadowOf(detail).nextStartedActivity)
        Host.run(1500)
        return follow
    }

    /**
     * Collects the customer texts of every row, scrolling through the whole adapter, so rows off
     * screen count too.
     */
    private fun customers(list: RecyclerView): List<String> = rows(list).flatMap { texts(it) }.filter { it.startsWith("客户：") }.toList()

    /**
     * Reads claim ids through a fresh SanBaoModel with empty filters. `!!` throws if the list
     * LiveData is still empty after 800 ms.
     */
    private fun claims(): List<String> {
        val model = SanBaoModel()
        model.viewModelScope.launch { model.list("", null, null, 1, 50) }
        Host.run(800)
        return model.list.value!!.data!!.records!!.map { it.id }
    }

    /**
     * Loads one claim through a fresh model and waits 800 ms. The chain of `!!` throws if no
     * detail arrived.
     */
    private fun claim(id: String): SanBaoDetail {
        val model = SanBaoModel()
        model.viewModelScope.launch { model.detail(id) }
        Host.run(800)
        return model.detail.value!!.data!!
    }

    /** Picks a customer (or merchant) in the form's customer sheet. */
    private fun pickParty(screen: FragmentActivity, field: Int, name: String) {
        // Tapping the field's edit text opens the customer sheet. The row holding the exact name
        // is then tapped.
        tap(screen.view<CommonLableLayout>(field).editText)
        Host.run(1500)
        val sheet = dialog(screen, "CustomerSelectDialog")
        val list = sheet.findViewById<RecyclerView>(R.id.rv)
        tap(row(find(list, name)))
    }

    /**
     * Lists up to the first 50 orders of one billing type with empty filters, read through a fresh
     * SaleManagerModel.
     */
    private fun orders(type: BillingTypeEnum): List<RetailOrderListResponse> {
        val model = SaleManagerModel()
        model.retailOrderList(type, "", "", null, null, null, null, null, null, 1, 50)
        Host.run(800)
        // The LiveData value is cast unchecked to a page of RetailOrderListResponse.
        @Suppress("UNCHECKED_CAST")
        return (model.retailOrderListData.value as InfoResult<PageResponse<RetailOrderListResponse>>).data!!.records!!
    }

    /**
     * The type string ("retailOrder" or "afterSalesOrder") must match the kind of order the id
     * names.
     */
    private fun detail(id: String, type: String): SaleOrderDetail {
        val model = SaleManagerModel()
        model.saleOrderDetail(id, type)
        Host.run(800)
        return model.saleOrderDetailData.value!!.data!!
    }

    /**
     * Throws if no fragment has this tag or it is not a DialogFragment. `!!` throws if its dialog
     * or window has not been created yet.
     */
    private fun dialog(activity: FragmentActivity, tag: String): View =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    /** Scrolls view into sight as a finger would, taps it through the window, lets answers arrive. */
    private fun tap(view: View) {
        // Scrolls the view into its parents' visible area first, so the tap lands on it. Waits 600
        // ms afterwards for answers.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        Host.run(100)
        Host.tap(view)
        Host.run(600)
    }

    /**
     * Searches the whole window, so it finds views in any part of the activity's layout.
     */
    private fun <T : View> Activity.view(id: Int): T = window.decorView.findViewById(id)

    /** The view with this id that is on show (pages of a pager each hold one). */
    private fun shown(activity: Activity, id: Int): View = all(activity.window.decorView).first { it.id == id && it.isShown }

    /**
     * Builds the screen and returns the activity, dropping the controller, so a screen opened this
     * way cannot be recreated.
     */
    private inline fun <reified T : Activity> launch(intent: Intent): T = screen<T>(intent).get()

    /**
     * setClass points the intent at T, so an intent recorded from another screen can be replayed.
     * setup takes the activity through create, start and resume.
     */
    private inline fun <reified T : Activity> screen(intent: Intent) =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup()

    /** Each row of a list in turn, scrolled into sight as a finger would. */
    private fun rows(list: RecyclerView): Sequence<View> = (0 until list.adapter!!.itemCount).asSequence().map {
        list.scrollToPosition(it)
        Host.run(100)
        list.findViewHolderForAdapterPosition(it)!!.itemView
    }

    /**
     * Walks rows until one shows the exact text; if none does, it fails with the text in the
     * message.
     */
    private fun rowWith(list: RecyclerView, text: String): View = rows(list).firstOrNull { texts(it).contains(text) } ?: error("no row shows \"$text\"")

    /**
     * Climbs the parents to the direct child of a RecyclerView. If the window root is reached
     * first, the cast throws.
     */
    private fun row(view: View): View = if (view.parent is RecyclerView) view else row(view.parent as View)

    /**
     * Exact match against any TextView, shown or not. The error lists the visible texts.
     */
    private fun find(root: View, text: String): View =
        all(root).firstOrNull { it is TextView && it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Passes only if every wanted text is one of the visible texts exactly. The message lists what
     * is shown.
     */
    private fun assertShows(root: View, vararg wanted: String) =
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(wanted.toList()))

    /**
     * Counts only shown TextViews that are not EditTexts and are not blank, so values typed into
     * form fields never count.
     */
    private fun texts(root: View): List<String> = all(root).filter { it.isShown && it is TextView && it !is EditText }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private companion object {
        /**
         * The phone number every test here signs in with.
         */
        const val OWNER = "13800000001"
    }
}
